/*
 * Holds one option string; @Parcelize generates the Parcelable code so it can travel in Intents or
 * Bundles.
 */
package com.zenromex.customer.views.exam_session

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExamOption(
    val option: String
) : Parcelable
