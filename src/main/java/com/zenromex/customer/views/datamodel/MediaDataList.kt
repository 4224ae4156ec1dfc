/*
 * Carries six string fields for one media item and makes them Parcelable: writeToParcel writes
 * them in declaration order, and the nested Creator, published as CREATOR, reads them back in that
 * same order.
 */
package com.zenromex.customer.views.datamodel

import android.os.Parcel
import android.os.Parcelable

data class MediaDataList(
    val mediaId: String,
    val mediaTitle: String,
    val mediaContent: String,
    val mediaSummary: String,
    val mediaImage: String,
    val mediaDate: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mediaId)
        parcel.writeString(mediaTitle)
        parcel.writeString(mediaContent)
        parcel.writeString(mediaSummary)
        parcel.writeString(mediaImage)
        parcel.writeString(mediaDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MediaDataList> {
        override fun createFromParcel(parcel: Parcel): MediaDataList {
            // Reads must match the write order in writeToParcel; !! throws if any string comes
            // back null.
            return MediaDataList(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MediaDataList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaDataList> = Creator()
    }
}
