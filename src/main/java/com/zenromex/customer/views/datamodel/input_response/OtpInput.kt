/*
 * Mutable pair of a nullable Mobile string and a required OTP string, with no defaults.
 */
package com.zenromex.customer.views.datamodel.input_response

data class OtpInput(
    var Mobile: String?,
    var OTP: String
)
