/*
 * Parcelable exam question whose ids, text, category, image and correctChoice are fixed, while
 * isSelected and isAnswered default to false and stay mutable; examAnswer carries its ExamOption
 * entries.
 */
package com.zenromex.customer.views.exam_session

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExamQuestionList(
    val qId: String,
    val qCode: String,
    val correctChoice: String,
    val qDesc: String,
    val qCategoryIdtr: String,
    val qCategory: String,
    val qImage: String,
    var isSelected: Boolean = false,
    var isAnswered: Boolean = false,
    val examAnswer: ArrayList<ExamOption>
) : Parcelable
