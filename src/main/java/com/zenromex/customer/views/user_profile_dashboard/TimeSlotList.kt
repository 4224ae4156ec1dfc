/*
 * Carries a response code, a message and a list of time slots, and writes them into a Parcel and
 * reads them back so the whole list can be passed between Android components.
 */
package com.zenromex.customer.views.user_profile_dashboard

import android.os.Parcel
import android.os.Parcelable

data class TimeSlotList(
    val code: Int,
    val message: String,
    var slotList: ArrayList<TimeSlot>
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them: code, message, slot count, then
     * each slot. Changing the order on either side corrupts the read. A null message throws here
     * because of the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        arrayListOf<TimeSlot>().apply {
            val n = parcel.readInt()
            for (i in 0 until n) add(TimeSlot.CREATOR.createFromParcel(parcel))
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(message)
        parcel.writeInt(slotList.size)
        // Each slot writes itself with flags 0, and TimeSlot.CREATOR reads it back in the
        // constructor.
        slotList.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TimeSlotList> {
        override fun createFromParcel(parcel: Parcel): TimeSlotList = TimeSlotList(parcel)
        override fun newArray(size: Int): Array<TimeSlotList?> = arrayOfNulls(size)
    }
}
