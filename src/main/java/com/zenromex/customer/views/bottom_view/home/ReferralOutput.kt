/*
 * Holds a server reply's numeric code, status, error and message text.
 */
package com.zenromex.customer.views.bottom_view.home

data class ReferralOutput(
    val code:Int,
    val status:String,
    val error:String,
    val message:String
)
