/*
 * Writes a course category and its child entries into an Android Parcel and rebuilds one from it.
 * writeToParcel writes eleven strings and one int in a fixed order, then a child count and each
 * child. The Parcel constructor, reached through CREATOR, reads them back in the same order, so
 * both sides must change together.
 */
package com.zenromex.customer.views.datamodel

import android.os.Parcel
import android.os.Parcelable

data class CourseCategoryList (
        val mdsCategoryTitle: String = "",
        val mdsActiveCoursesLabel: String = "",
        val mdsEnrollmentDescription: String = "",
        val mdsEnrollmentLabel: String = "",
        val type:Int = 0,
        val mdsEnrollmentCount: String = "",
        val mdsCategorySummary: String = "",
        val mdsCategoryImage: String = "",
        val mdsCategoryCTALink: String = "",
        val mdsCategoryCTALabel: String = "",
        val mdsActiveCoursesDescription: String = "",
        val MDSCoursesBaseprice: String? = "0",
        val courseChildDataList: ArrayList<CourseChildDataList> = arrayListOf()
) : Parcelable
{
    // Each string except the base price is asserted non-null, which holds because the matching
    // properties are non-null when written.
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            kotlin.run {
                // Count followed by the children, as written by writeToParcel
                var count = parcel.readInt()
                // Sized to the written count, so adding the children does not force a resize.
                val list = ArrayList<CourseChildDataList>(count)
                // The loop runs count times. For example, 3 reads three children, and 0 gives an
                // empty list.
                while (count != 0) {
                    list.add(CourseChildDataList.CREATOR.createFromParcel(parcel))
                    count--
                }
                list
            }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mdsCategoryTitle)
        parcel.writeString(mdsActiveCoursesLabel)
        parcel.writeString(mdsEnrollmentDescription)
        parcel.writeString(mdsEnrollmentLabel)
        parcel.writeInt(type)
        parcel.writeString(mdsEnrollmentCount)
        parcel.writeString(mdsCategorySummary)
        parcel.writeString(mdsCategoryImage)
        parcel.writeString(mdsCategoryCTALink)
        parcel.writeString(mdsCategoryCTALabel)
        parcel.writeString(mdsActiveCoursesDescription)
        // The base price may be null; the reading side takes it without an assertion.
        parcel.writeString(MDSCoursesBaseprice)
        // The size precedes the children so the constructor knows how many to read back, e.g. 2
        // followed by two child records.
        parcel.writeInt(courseChildDataList.size)
        for(chlidList in courseChildDataList) {
            chlidList.writeToParcel(parcel,0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    // The name CREATOR lets Android locate it when unparcelling.
    companion object CREATOR : Parcelable.Creator<CourseCategoryList> {
        override fun createFromParcel(parcel: Parcel): CourseCategoryList {
            return CourseCategoryList(parcel)
        }

        override fun newArray(size: Int): Array<CourseCategoryList?> {
            return arrayOfNulls(size)
        }
    }
}
