/*
 * Holds one quiz question with its answer options and its selected and answered flags, made
 * Parcelable by hand. writeToParcel writes the seven strings, then the two flags as ints, then the
 * option count followed by each QuizAnswer inline. CREATOR.createFromParcel must read everything
 * back in exactly that order. Nested options go through QuizAnswer's own writer and reader rather
 * than a list helper.
 */
package com.zenromex.customer.views.datamodel

import android.os.Parcel
import android.os.Parcelable

data class QuizListData(
        val qID: String,
        val qCode: String,
        val correctChoice: String,
        val qDesc: String,
        val qCategoryIdtr: String,
        val qCategory: String,
        val qImage: String,
        var isSelected: Boolean = false,
        var isAnswered: Boolean = false,
        val quizAnswer: ArrayList<QuizAnswer>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qID)
        parcel.writeString(qCode)
        parcel.writeString(correctChoice)
        parcel.writeString(qDesc)
        parcel.writeString(qCategoryIdtr)
        parcel.writeString(qCategory)
        parcel.writeString(qImage)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isAnswered) 1 else 0)
        // The count comes first so the reader knows how many options follow; three options give 3,
        // then three string and int pairs.
        parcel.writeInt(quizAnswer.size)
        for (i in quizAnswer) {
            i.writeToParcel(parcel, 0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuizListData> {
        override fun createFromParcel(parcel: Parcel): QuizListData {
            // Reads mirror the write order; any null string throws on !!.
            val qID = parcel.readString()!!
            val qCode = parcel.readString()!!
            val correctChoice = parcel.readString()!!
            val qDesc = parcel.readString()!!
            val qCategoryIdtr = parcel.readString()!!
            val qCategory = parcel.readString()!!
            val qimage = parcel.readString()!!
            val isSelected = parcel.readInt() != 0
            val isAnswered = parcel.readInt() != 0
            val quizAnswerListSize = parcel.readInt()
            // Presized to the count read; a count of 0 yields an empty list and skips the loop.
            val quizAnswerList = ArrayList<QuizAnswer>(quizAnswerListSize)
            for (i in 0 until quizAnswerListSize) {
                quizAnswerList.add(QuizAnswer.createFromParcel(parcel))
            }
            return QuizListData(qID, qCode, correctChoice, qDesc, qCategoryIdtr, qCategory, qimage, isSelected, isAnswered, quizAnswerList)
        }

        override fun newArray(size: Int): Array<QuizListData?> {
            return arrayOfNulls(size)
        }
    }


}
