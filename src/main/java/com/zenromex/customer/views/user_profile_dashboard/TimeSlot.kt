/*
 * Holds a time slot's code and description and lets it pass through a Parcel as two strings.
 */
package com.zenromex.customer.views.user_profile_dashboard

import android.os.Parcel
import android.os.Parcelable

data class TimeSlot(var slotCd: String, var slotDesc: String) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TimeSlot> {
        override fun createFromParcel(parcel: Parcel): TimeSlot {
            // Reads slotCd then slotDesc, matching the order in writeToParcel; a null in either
            // throws on the non-null assertion.
            return TimeSlot(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TimeSlot?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(slotCd)
        parcel.writeString(slotDesc)
    }
}
