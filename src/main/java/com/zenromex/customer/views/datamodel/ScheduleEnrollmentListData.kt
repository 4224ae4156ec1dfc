/*
 * Holds four string codes for one enrolment and writes them to a Parcel in declaration order.
 * createFromParcel reads them back by position into the same constructor slots.
 */
package com.zenromex.customer.views.datamodel

import android.os.Parcel
import android.os.Parcelable

data class ScheduleEnrollmentListData(

    val enrolmentId: String,
    val dealerMapCd: String,
    val locCd: String,
    val parentGroup: String
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
     parcel.writeString(enrolmentId)
     parcel.writeString(dealerMapCd)
     parcel.writeString(locCd)
     parcel.writeString(parentGroup)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScheduleEnrollmentListData> {
        override fun createFromParcel(parcel: Parcel): ScheduleEnrollmentListData {
            // These reads must follow the write order. A null string here throws
            // NullPointerException through !!.
            return ScheduleEnrollmentListData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ScheduleEnrollmentListData?> {
            return arrayOfNulls(size)
        }
    }
}
