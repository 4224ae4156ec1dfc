/*
 * Holds one course's display texts together with its content stats and session entries, and moves
 * them through an Android Parcel. The Parcel constructor reads values in exactly the order
 * writeToParcel writes them: eight strings, then a count followed by that many CourseContent
 * records, then a count followed by that many CourseSessionDataList records. CREATOR rebuilds an
 * object by passing the Parcel to that constructor.
 */
package com.zenromex.customer.views.datamodel

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class CourseChildDataList(
    val courseImage: String,
    val totalMinute: String,
    val mdsCourseTitle: String,
    val mdsIsCourseActive: String,
    val mdsCourseExploreLabel: String,
    val mdsCourseInterestedLabel: String,
    val mdsCourseEnrollmentsDone: String,
    val mdsCourseDescription: String,
    val courseContent: ArrayList<CourseContent>,
    val courseSessionDatasList: ArrayList<CourseSessionDataList>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { size ->
            ArrayList<CourseContent>(size).apply {
                // Each CourseContent is read with its own CREATOR, which takes exactly the three
                // strings its writeToParcel wrote.
                repeat(size) { add(CourseContent.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readInt().let { size ->
            ArrayList<CourseSessionDataList>(size).apply {
                // parcelableCreator obtains the Parcelable.Creator of CourseSessionDataList, which
                // must read back exactly what that class's writeToParcel wrote.
                repeat(size) { add(parcelableCreator<CourseSessionDataList>().createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(courseImage)
        parcel.writeString(totalMinute)
        parcel.writeString(mdsCourseTitle)
        parcel.writeString(mdsIsCourseActive)
        parcel.writeString(mdsCourseExploreLabel)
        parcel.writeString(mdsCourseInterestedLabel)
        parcel.writeString(mdsCourseEnrollmentsDone)
        parcel.writeString(mdsCourseDescription)
        // The size goes before the elements so the reader knows how many records follow; an empty
        // list writes 0 and reads back as an empty list.
        parcel.writeInt(courseContent.size)
        // Elements are written inline with flags 0, not through writeParcelable, so no class name
        // is stored and the reader must already know the type.
        courseContent.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(courseSessionDatasList.size)
        courseSessionDatasList.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CourseChildDataList> {
            override fun createFromParcel(parcel: Parcel): CourseChildDataList {
                return CourseChildDataList(parcel)
            }

            override fun newArray(size: Int): Array<CourseChildDataList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
