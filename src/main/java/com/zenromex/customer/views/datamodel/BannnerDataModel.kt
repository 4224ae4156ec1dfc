/*
 * Pairs an image URL with a popup string, and @Parcelize generates its Parcelable implementation.
 */
package com.zenromex.customer.views.datamodel

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BannnerDataModel(val imageUrl : String,
                            val Bannerpopup : String): Parcelable
