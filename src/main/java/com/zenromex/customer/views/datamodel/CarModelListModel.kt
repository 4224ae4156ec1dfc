/*
 * Pairs a text with a value for one car model list entry.
 */
package com.zenromex.customer.views.datamodel

data class CarModelListModel(
    val text: String,
    val value: String
)
