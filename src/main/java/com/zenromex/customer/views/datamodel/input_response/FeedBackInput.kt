/*
 * Immutable holder for a single non-null mobile string, compared by value.
 */
package com.zenromex.customer.views.datamodel.input_response

data class FeedBackInput(
    val mobile: String
)
