/*
 * Wraps a single city string, so data class equality compares only that field.
 */
package com.zenromex.customer.views.datamodel

data class CityWisePriceRequest(val city: String)
