/*
 * Holds the customer and business base URLs for the development environment.
 */
package com.zenromex.customer.views.datamodel

data class AppBaseUrlDev(
    val customer: String,
    val business: String
)
