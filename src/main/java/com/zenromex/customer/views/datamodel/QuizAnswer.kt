/*
 * Holds one quiz option's text and whether it is selected, and makes it Parcelable so it can be
 * written to a Parcel and rebuilt from one, with the boolean carried as an int.
 */
package com.zenromex.customer.views.datamodel

import android.os.Parcel
import android.os.Parcelable

data class QuizAnswer(
        val option: String,
        var selectedPosition: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<QuizAnswer> {
        override fun createFromParcel(parcel: Parcel): QuizAnswer {
            // Reads fields in the order writeToParcel writes them; a null string throws here.
            return QuizAnswer(
                    parcel.readString()!!,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<QuizAnswer?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(option)
        parcel.writeInt(if (selectedPosition) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }


}
