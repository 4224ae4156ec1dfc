/*
 * Has the same code, status, error and message shape as CarModelResponse, but lists
 * CarTypeListModel items.
 */
package com.zenromex.customer.views.datamodel

data class CarTypeResponse(
	val code: Int,
	val status: String,
	val error: String,
	val message: String,
	val listItems: List<CarTypeListModel>
)
