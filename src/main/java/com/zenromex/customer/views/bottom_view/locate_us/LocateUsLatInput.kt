/*
 * Bundles a city name with latitude and longitude text, each of them nullable.
 */
package com.zenromex.customer.views.bottom_view.locate_us

data class LocateUsLatInput(val city: String?,
                            val Lat: String?,
                            val Long: String?)
