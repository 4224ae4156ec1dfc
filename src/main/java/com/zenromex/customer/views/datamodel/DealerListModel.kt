/*
 * Pairs a display text with a value, both plain strings.
 */
package com.zenromex.customer.views.datamodel

data class DealerListModel(
        val text: String,
        val value: String
)
