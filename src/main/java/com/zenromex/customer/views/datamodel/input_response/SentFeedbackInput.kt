/*
 * Immutable holder for a single non-null mobile string, the same shape as FeedBackInput.
 */
package com.zenromex.customer.views.datamodel.input_response

data class SentFeedbackInput(
    val mobile: String
)
