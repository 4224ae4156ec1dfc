/*
 * Immutable record pairing mobile, email and name with a numeric code, status, error and message.
 */
package com.zenromex.customer.views.datamodel.output_response

data class SignOtpOutputData(
        val mobile: String,
        val email: String,
        val name: String,
        val code: Int,
        val status: String,
        val error: String,
        val message: String)
