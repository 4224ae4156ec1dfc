/*
 * Carries a single Channel string as the car model request body.
 */
package com.zenromex.customer.views.datamodel

data class CarModelRequest(
    val Channel: String
)
