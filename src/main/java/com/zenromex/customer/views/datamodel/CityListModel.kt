/*
 * Pairs a text string with a value string, and CityResponse lists these in listItems.
 */
package com.zenromex.customer.views.datamodel

data class CityListModel(
	val text: String,
	val value: String
)
