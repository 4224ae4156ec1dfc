/*
 * Wraps one session title so it can be passed through an Android Parcel.
 */
package com.zenromex.customer.views.datamodel

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CourseSessionChildData(    val sessionTitle: String) : Parcelable
