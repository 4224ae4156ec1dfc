/*
 * Wraps an enrolment list and writes it to a Parcel as a count followed by each
 * ScheduleEnrollmentListData inline. createFromParcel reads them back in that same order.
 */
package com.zenromex.customer.views.datamodel

import android.os.Parcel
import android.os.Parcelable

data class ScheduleEnrollment(

val enrolmentList: ArrayList<ScheduleEnrollmentListData>
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // With two entries this writes the int 2 and then eight strings, four for each entry.
        parcel.writeInt(enrolmentList.size)
        enrolmentList.forEach{
            it.writeToParcel(parcel, 0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScheduleEnrollment> {
        override fun createFromParcel(parcel: Parcel): ScheduleEnrollment {
            // entries are written back to back after their count, without per-item markers
            var count = parcel.readInt()
            val enrolmentList = ArrayList<ScheduleEnrollmentListData>(count)
            // The loop reads exactly count entries, so the read position ends right after the last
            // entry.
            while (count != 0) {
                enrolmentList.add(ScheduleEnrollmentListData.CREATOR.createFromParcel(parcel))
                count--
            }
            return ScheduleEnrollment(enrolmentList)
        }

        override fun newArray(size: Int): Array<ScheduleEnrollment?> {
            return arrayOfNulls(size)
        }
    }
}
