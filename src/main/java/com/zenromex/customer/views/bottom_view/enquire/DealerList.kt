/*
 * Holds one dealer's codes, parent group, name, address and full name. Every field may be null,
 * and @Parcelize generates the parcel code.
 */
package com.zenromex.customer.views.bottom_view.enquire

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DealerList(
    val LOC_CD1: String? = null,
    val DEALER_MAP_CD1: String? = null,
    val PARENT_GROUP1: String? = null,
    val DEALER_NAME: String? = null,
    val DEALER_ADDRESS1: String? = null,
    val FULL_NAME: String? = null
):Parcelable
