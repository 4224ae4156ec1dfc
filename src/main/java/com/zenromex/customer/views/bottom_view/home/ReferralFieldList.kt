/*
 * Holds one label string; equality and copy come from being a data class.
 */
package com.zenromex.customer.views.bottom_view.home

data class ReferralFieldList(
    val fieldLabel:String
)
