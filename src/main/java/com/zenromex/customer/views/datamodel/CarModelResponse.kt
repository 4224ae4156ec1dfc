/*
 * Holds a numeric code, status, error and message strings, plus a list of CarModelListModel items.
 */
package com.zenromex.customer.views.datamodel

data class CarModelResponse(
	val code: Int,
	val status: String,
	val error: String,
	val message: String,
	val listItems: List<CarModelListModel>
)
