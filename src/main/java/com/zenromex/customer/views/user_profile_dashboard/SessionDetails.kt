/*
 * Carries one session's names, ids, date, time, trainer, programme type and status between Android
 * components. It flattens all nine fields into a Parcel as strings and rebuilds them through
 * CREATOR in the same order.
 */
package com.zenromex.customer.views.user_profile_dashboard

import android.os.Parcel
import android.os.Parcelable

data class SessionDetails(
        val sessionName: String,
        val sessionType: String,
        val sessionId: String,
        val startdate: String,
        val startTime: String,
        val trainerId: String,
        val programeType:String,
        val completedSessionType:String?,
        val status:String
): Parcelable {
    companion object CREATOR : Parcelable.Creator<SessionDetails> {

        /**
         * Reads the strings back in exactly the order writeToParcel writes them. Every field
         * except completedSessionType is forced non-null, so a null written for any other field
         * throws here.
         */
        override fun createFromParcel(parcel: Parcel): SessionDetails {
            return SessionDetails(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SessionDetails>(size)

    }

    /**
     * No file descriptors or other special objects are written, so no flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionName)
        parcel.writeString(sessionType)
        parcel.writeString(sessionId)
        parcel.writeString(startdate)
        parcel.writeString(startTime)
        parcel.writeString(trainerId)
        parcel.writeString(programeType)
        parcel.writeString(completedSessionType)
        parcel.writeString(status)
    }
}
