/*
 * Holds one entry with its text, value, and disabled and selected flags.
 */
package com.zenromex.customer.views.bottom_view.enquire

data class CityListItem(
    val disabled: Boolean,
    val selected: Boolean,
    val text: String,
    val value: String
)
