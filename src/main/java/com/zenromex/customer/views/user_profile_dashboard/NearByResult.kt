/*
 * Immutable pair holding a place's name and its vicinity text.
 */
package com.zenromex.customer.views.user_profile_dashboard

data class NearByResult(
    val name:String,
    val vicinity:String
)
