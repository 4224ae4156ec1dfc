/*
 * Makes a record of four strings Parcelable by hand. writeToParcel writes imageIcon, videoUrl,
 * title and summary in that order, and the nested Creator reads them back in the same order, so
 * both must change together.
 */
package com.zenromex.customer.views.datamodel

import android.os.Parcel
import android.os.Parcelable

data class WhyChooseUsList(
    var imageIcon: String,
    var videoUrl : String,
    var title : String,
    var summary : String
) : Parcelable {
    override fun describeContents(): Int {
        return 0 // Tidak ada konten khusus
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageIcon)
        parcel.writeString(videoUrl)
        parcel.writeString(title)
        parcel.writeString(summary)
    }

    class Creator : Parcelable.Creator<WhyChooseUsList> {
        /**
         * Each value read is asserted non-null with !!, so a null string in the parcel throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): WhyChooseUsList {
            return WhyChooseUsList(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WhyChooseUsList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WhyChooseUsList> = Creator()
    }
}
