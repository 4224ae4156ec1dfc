/*
 * Holds a mobile number, device type and device token together as one immutable value.
 */
package com.zenromex.customer.views.bottom_view.home

data class FirebaseTokenInput(
    val mobile : String,
    val device_type : String,
    val device_token : String
)
