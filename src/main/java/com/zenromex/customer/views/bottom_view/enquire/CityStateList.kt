/*
 * Wraps CityList entries with a code, status and message. It parcels them as a count, then each
 * city in turn, then the code, status and message.
 */
package com.zenromex.customer.views.bottom_view.enquire

import android.os.Parcel
import android.os.Parcelable

data class CityStateList(
    val listItems: ArrayList<CityList>,
    val code: Int,
    val status: String,
    val message: String
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count prefix tells the reader how many CityList records come before the code. For
        // example, a count of 2 means six strings, then the int code.
        parcel.writeInt(listItems.size)
        listItems.forEach {
            it.writeToParcel(parcel,0)
        }
        parcel.writeInt(code)
        parcel.writeString(status)
        parcel.writeString(message)
    }
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CityStateList> {
        override fun createFromParcel(parcel: Parcel): CityStateList {
            val arrayListSize = parcel.readInt()
            val list=ArrayList<CityList>(arrayListSize)
            // Reads the cities in the order they were written, so indexes 0 up to size minus one
            // fill the list in sequence.
            for (value in 0 until  arrayListSize){
                list.add(value, CityList.createFromParcel(parcel))
            }
            val code = parcel.readInt()
            // Status and message are asserted non-null, so a null in either throws here.
            val status = parcel.readString()!!
            val message = parcel.readString()!!
            return CityStateList(list, code, status, message)
        }

        override fun newArray(size: Int): Array<CityStateList?> {
            return arrayOfNulls(size)
        }
    }
}
