/*
 * Holds a user record as twenty-three non-null string fields that Android can pass between
 * components through a Parcel. writeToParcel writes every field in declaration order. The nested
 * Creator, published through the static CREATOR field, rebuilds the object by reading the strings
 * back by position. Because of this, the constructor, the write list and the read list must change
 * together whenever a field is added, removed or reordered.
 */
package com.zenromex.customer.views.datamodel.output_response

import android.os.Parcel
import android.os.Parcelable

data class LoginUserDetail(
    val COMM_EMAIL_ID: String,
    val COMM_MOBILE_NO: String,
    val COMM_OFFICE: String,
    val COMM_RESIDENCE: String,
    val COURSE_COMPLETION_DATE: String,
    val CREATED_DATE: String,
    val CUSTOMER_TYPE: String,
    val DEALER_ADDRESS: String,
    val DEALER_MAP_CD: String,
    val ENQ_NUM: String,
    val ENROLLMENT_ID: String,
    val FIRST_NAME: String,
    val LAST_NAME: String,
    val LOC_CD: String,
    val MIDDLE_NAME: String,
    val MOBILE_NO: String,
    val PARENT_GROUP: String,
    val PROGRAM_NAME: String,
    val PROGRAM_OPTED: String,
    val PROG_START_DATE: String,
    val STATUS: String,
    val STATUS_DATE: String,
    val STATUS_DESC: String
) : Parcelable {

    /**
     * Writes no tags or field names, so the parcel holds only 23 strings whose meaning comes from
     * their position; flags is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(COMM_EMAIL_ID)
        parcel.writeString(COMM_MOBILE_NO)
        parcel.writeString(COMM_OFFICE)
        parcel.writeString(COMM_RESIDENCE)
        parcel.writeString(COURSE_COMPLETION_DATE)
        parcel.writeString(CREATED_DATE)
        parcel.writeString(CUSTOMER_TYPE)
        parcel.writeString(DEALER_ADDRESS)
        parcel.writeString(DEALER_MAP_CD)
        parcel.writeString(ENQ_NUM)
        parcel.writeString(ENROLLMENT_ID)
        parcel.writeString(FIRST_NAME)
        parcel.writeString(LAST_NAME)
        parcel.writeString(LOC_CD)
        parcel.writeString(MIDDLE_NAME)
        parcel.writeString(MOBILE_NO)
        parcel.writeString(PARENT_GROUP)
        parcel.writeString(PROGRAM_NAME)
        parcel.writeString(PROGRAM_OPTED)
        parcel.writeString(PROG_START_DATE)
        parcel.writeString(STATUS)
        parcel.writeString(STATUS_DATE)
        parcel.writeString(STATUS_DESC)
    }

    /**
     * Returns 0 because no field is a file descriptor, which is the only special content this
     * value can flag.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LoginUserDetail> {
        // Fields are read in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): LoginUserDetail {
            // Each !! turns a null read, such as one from a parcel holding fewer strings than
            // expected, into a NullPointerException, since every constructor parameter is
            // non-null.
            return LoginUserDetail(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        /**
         * Returns size null slots for the platform to fill when it unparcels an array of this
         * type.
         */
        override fun newArray(size: Int): Array<LoginUserDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginUserDetail> = Creator()
    }
}
