/*
 * Immutable record that groups a mobile string with device token and device type strings, none of
 * them nullable.
 */
package com.zenromex.customer.views.datamodel.input_response

data class MyProfileInput(
    val mobile: String,
    val device_token: String,
    val device_type: String
)
