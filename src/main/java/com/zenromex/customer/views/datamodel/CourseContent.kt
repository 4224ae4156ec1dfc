/*
 * Describes one course stat, made of an icon, a title and an optional time in minutes. It parcels
 * as three strings, and only the third may be null. getDuration turns that time into hour and
 * minute text.
 */
package com.zenromex.customer.views.datamodel

import android.os.Parcel
import android.os.Parcelable

import com.zenromex.customer.utils.extensions.isNotNullOrEmpty

data class CourseContent(
    val mdsCourseStatIcon: String,
    val mdsCourseStatTitle: String,
    val mdsCourseStatTime: String?
) : Parcelable {
    /**
     * The third value is read without a non-null check because mdsCourseStatTime may have been
     * written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mdsCourseStatIcon)
        parcel.writeString(mdsCourseStatTitle)
        parcel.writeString(mdsCourseStatTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CourseContent> {
            override fun createFromParcel(parcel: Parcel): CourseContent {
                return CourseContent(parcel)
            }

            override fun newArray(size: Int): Array<CourseContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Formats the stat time, given in minutes, as a text in hours or minutes.
    fun getDuration(): String {
        // A null time gives an empty string rather than an error.
        if (mdsCourseStatTime == null) return ""
        if (mdsCourseStatTime.isNotNullOrEmpty()) {
            val timeInMin: Double
            val timeInHr: Int
            timeInMin = (mdsCourseStatTime.toDouble() / 60)
            // Despite its name, timeInHr holds the minutes left over after whole hours. toInt
            // needs whole-number text, so "1.5" would throw here.
            timeInHr = (mdsCourseStatTime.toInt() % 60)
            // An exact multiple of 60 gives hours only, for example "120" gives "2 Hours", and "0"
            // gives "0 Hours".
            if (timeInHr.toString().isEmpty() || timeInHr == 0) return "${timeInMin.toInt()} Hours"
            else {
                // For example, "45" gives "45 Minutes", while "90" gives "1 Hours 30
                // Minutes".
                return if (timeInMin < 1) {
                    "${timeInHr} Minutes"
                } else {
                    "${timeInMin.toInt()} Hours ${timeInHr} Minutes"
                }
            }
        } else return ""
    }
}
