/*
 * Holds a city code and a channel string as one immutable value.
 */
package com.zenromex.customer.views.datamodel

data class DealerModelRequest(val CityCode: String,val Channel: String) {
}
