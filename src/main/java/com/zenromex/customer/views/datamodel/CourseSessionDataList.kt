/*
 * Bundles a course stat entry's display strings with its list of child sessions.
 */
package com.zenromex.customer.views.datamodel

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The nested list can be parcelled only because CourseSessionChildData is Parcelable too.
 */
@Parcelize
data class CourseSessionDataList(
    val mdsCourseStatTitle: String,
    val sessionType: String,
    val mdsCourseStatTime: String,
    val mdsIsCourseStatActive: String,
    val mdsCourseStatIcon: String,
    val courseSessionChildData: List<CourseSessionChildData> ): Parcelable
