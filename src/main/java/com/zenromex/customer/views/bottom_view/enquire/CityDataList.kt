/*
 * Holds a list of city entries with a response code, status, error and message.
 */
package com.zenromex.customer.views.bottom_view.enquire

data class CityDataList(
    val listItems: ArrayList<CityListItem>,
    val code: Int,
    val status: String,
    val error: String,
    val message: String
)
