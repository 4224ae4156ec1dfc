/*
 * Holds one blog entry with its child items and converts it to and from an Android Parcel.
 * writeToParcel writes the eight strings, then the child count, then each child in list order. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so both sides
 * must change together.
 */
package com.zenromex.customer.views.datamodel

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class BlogData(
    val mdsBlogTitle: String,
    val mdsBlogDescription: String,
    val mdsBlog: String,
    val mdsblogName: String,
    val mdsIconImage: String,
    val mdswordLengthSummary: String,
    val mdswordLengthTitle: String,
    val styleType: String,
    val listChildItems: ArrayList<BlogChildItem>
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        arrayListOf<BlogChildItem>().apply {
            // The count tells how many child records follow: 3 reads three children, and 0 leaves
            // the list empty.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcelableCreator<BlogChildItem>().createFromParcel(parcel))
            }
        }

    )

    override fun describeContents(): Int = 0

    /**
     * Field order here must match the constructor's read order; changing one side alone shifts
     * every later value into the wrong property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mdsBlogTitle)
        dest.writeString(mdsBlogDescription)
        dest.writeString(mdsBlog)
        dest.writeString(mdsblogName)
        dest.writeString(mdsIconImage)
        dest.writeString(mdswordLengthSummary)
        dest.writeString(mdswordLengthTitle)
        dest.writeString(styleType)
        dest.writeInt(listChildItems.size)
        listChildItems.forEach {
            // Each child is written inline after the count, so the reader rebuilds it in sequence
            // with the child's creator.
            it.writeToParcel(dest,0)
        }


    }
    companion object CREATOR : Parcelable.Creator<BlogData> {
        override fun createFromParcel(parcel: Parcel): BlogData {
            return BlogData(parcel)
        }

        override fun newArray(size: Int): Array<BlogData?> {
            return arrayOfNulls(size)
        }
    }
}
