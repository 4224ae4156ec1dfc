/*
 * Immutable holder pairing a numeric code and three status texts with a list of DealerListModel
 * entries.
 */
package com.zenromex.customer.views.datamodel

data class DealerResponse(
    val code: Int,
    val status: String,
    val error: String,
    val message: String,
    val listItems: List<DealerListModel>,
)
