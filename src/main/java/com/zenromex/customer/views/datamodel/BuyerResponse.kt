/*
 * Wraps a list of BuyerListModel entries with code, status, error and message.
 */
package com.zenromex.customer.views.datamodel

data class BuyerResponse(
    val code: Int,
    val status: String,
    val error: String,
    val message: String,
    val listItems: List<BuyerListModel>
)
