/*
 * Carries two required non-null strings, Statecode and Channel, as read-only properties.
 */
package com.zenromex.customer.views.datamodel

data class CityModelRequest(
	val Statecode: String,
	val Channel: String
)
