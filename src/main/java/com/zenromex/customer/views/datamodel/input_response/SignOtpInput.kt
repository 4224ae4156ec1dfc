/*
 * Immutable record in which Mobile, name and email may be null, but otp must always be given.
 */
package com.zenromex.customer.views.datamodel.input_response

data class SignOtpInput(
    val Mobile: String?,
    val name: String?,
    val email: String? ,
    val otp: String
)
