/*
 * Holds a list of nearby results plus a next page token string.
 */
package com.zenromex.customer.views.user_profile_dashboard

data class ResponseNearByPlaces(

    val next_page_token:String,
    val results:List<NearByResult>
)
