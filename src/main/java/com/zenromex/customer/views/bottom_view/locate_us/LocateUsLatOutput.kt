/*
 * Data class carrying the locate-us response: the searched coordinates, distance and city, the
 * dealer list, and status fields.
 */
package com.zenromex.customer.views.bottom_view.locate_us

data class LocateUsLatOutput(
        val Lat: String,
        val Long: String,
        val distance: String,
        val city: String,
        val dealerList: ArrayList<DealerList>,
        val isSuccess: Boolean,
        val code: Int,
        val status: String,
        val message: String,

        )
