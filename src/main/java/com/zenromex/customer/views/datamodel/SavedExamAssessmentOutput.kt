/*
 * Holds a list of session details with a numeric code and three status strings, and flattens them
 * into an Android Parcel to pass between components. writeToParcel and CREATOR.createFromParcel
 * must visit the fields in the same order: session count, each session, code, status, error, then
 * Successful.
 */
package com.zenromex.customer.views.datamodel

import android.os.Parcel
import android.os.Parcelable

data class SavedExamAssessmentOutput(


        val session: ArrayList<SessionDetail>,

        val code: Int,
        val status: String,
        val error: String,
        val Successful: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(session.size)
        session.forEach{
            // Each SessionDetail writes its fields inline, and createFromParcel reads them back at
            // the same position through SessionDetail.CREATOR.
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(code)
        parcel.writeString(status)
        parcel.writeString(error)
        parcel.writeString(Successful)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SavedExamAssessmentOutput> {
        override fun createFromParcel(parcel: Parcel): SavedExamAssessmentOutput {
            // entries are written back to back after their count, without per-item markers
            var count = parcel.readInt()
            val session = ArrayList<SessionDetail>(count)
            // A count of zero skips the loop and gives an empty list.
            while (count != 0) {
                session.add(SessionDetail.CREATOR.createFromParcel(parcel))
                count--
            }
            return SavedExamAssessmentOutput(
                    session,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SavedExamAssessmentOutput?> {
            return arrayOfNulls(size)
        }
    }
}
