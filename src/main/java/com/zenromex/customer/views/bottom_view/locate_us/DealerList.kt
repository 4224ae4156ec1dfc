/*
 * Holds one dealer row for display, with its coordinates and distance kept as nullable strings;
 * only dealerCode must be present.
 */
package com.zenromex.customer.views.bottom_view.locate_us

data class DealerList(val dealerName: String?,
                      val address: String?,
                      val distance: String?,
                      val contact: String?,
                      val Lat : String?,
                      val Long : String?,
                      val dealerCode: String
)
