/*
 * Holds eight text fields for one expert coach entry and makes them Parcelable, so an instance can
 * travel through a Parcel. writeToParcel writes the fields in declaration order. The Parcel
 * constructor reads them back in that same order, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.zenromex.customer.views.datamodel

import android.os.Parcel
import android.os.Parcelable

data class ExpertCoachesModel(
    val image: String,
    val description: String,
    val name: String,
    val address: String,
    val heading: String,
    val dealerMapcode: String,
    val locCd: String,
    val msPin: String,
) : Parcelable {
    /**
     * Reads must follow the writeToParcel order exactly, since fields are matched by position. A
     * null string fails here with a NullPointerException because of the !! operator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(description)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(heading)
        parcel.writeString(dealerMapcode)
        parcel.writeString(locCd)
        parcel.writeString(msPin)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android finds it as the static CREATOR field when
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<ExpertCoachesModel> {
        override fun createFromParcel(parcel: Parcel): ExpertCoachesModel {
            return ExpertCoachesModel(parcel)
        }

        override fun newArray(size: Int): Array<ExpertCoachesModel?> {
            return arrayOfNulls(size)
        }
    }

}
