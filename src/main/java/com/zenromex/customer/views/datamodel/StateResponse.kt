/*
 * Carries a response's code, status, error and message alongside a list of text-value entries.
 */
package com.zenromex.customer.views.datamodel

data class StateResponse(
    val code: Int,
    val status: String,
    val error: String,
    val message: String,
    val listItems: List<StateListModel>
)
