/*
 * Immutable record of five non-null strings; score is held as text, not as a number.
 */
package com.zenromex.customer.views.datamodel.input_response

data class SentFeedbackOtpInput(
    val name: String,
    val email: String,
    val mobile: String,
    val score: String,
    val otp: String
)
