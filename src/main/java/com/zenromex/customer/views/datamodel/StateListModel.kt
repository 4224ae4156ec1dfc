/*
 * Holds one list entry as a display text string paired with a value string.
 */
package com.zenromex.customer.views.datamodel

data class StateListModel(
    val text: String,
    val value: String
)
