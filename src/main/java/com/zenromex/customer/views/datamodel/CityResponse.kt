/*
 * Has a code, status, error and message, plus a list of CityListModel entries.
 */
package com.zenromex.customer.views.datamodel

data class CityResponse(
	val code: Int,
	val status: String,
	val error: String,
	val message: String,
	val listItems: List<CityListModel>
)
