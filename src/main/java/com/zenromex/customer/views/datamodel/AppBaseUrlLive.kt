/*
 * Holds the customer and business base URLs for the live environment.
 */
package com.zenromex.customer.views.datamodel

data class AppBaseUrlLive(
    val customer: String,
    val business: String
)
