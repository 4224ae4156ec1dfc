/*
 * Describes one city with its region and city codes, and lets Android pass it between components
 * in a Parcel as three strings.
 */
package com.zenromex.customer.views.bottom_view.enquire

import android.os.Parcel
import android.os.Parcelable

data class CityList(
    val CITY_DESC1: String,
    val REGION_CD1: String,
    val CITY_CD1: String
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the strings in declaration order, and createFromParcel reads them back in that same
     * order, so both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(CITY_DESC1)
        parcel.writeString(REGION_CD1)
        parcel.writeString(CITY_CD1)
    }

    companion object CREATOR : Parcelable.Creator<CityList> {
        override fun createFromParcel(parcel: Parcel): CityList {
            // Each read is asserted non-null, so a parcel holding a null string throws here.
            return CityList(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CityList?> {
            return arrayOfNulls(size)
        }
    }
}
