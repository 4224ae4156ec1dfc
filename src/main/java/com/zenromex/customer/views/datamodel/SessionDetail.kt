/*
 * Wraps a session id as a Parcelable so it can be passed between Android components.
 */
package com.zenromex.customer.views.datamodel

import android.os.Parcel
import android.os.Parcelable

data class SessionDetail( val sessionId: String):Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(sessionId)
    }

    class Creator : Parcelable.Creator<SessionDetail> {
        override fun createFromParcel(`in`: Parcel) = with(`in`) {
            // A null read throws here instead of producing a SessionDetail with no id.
            SessionDetail(  readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SessionDetail>(size)
    }

    companion object {
        /**
         * Android looks up this static CREATOR field by name when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SessionDetail> = Creator()
    }
}
