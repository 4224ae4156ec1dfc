/*
 * Bundles a trainee mobile number with page and limit paging values, all kept as Strings.
 */
package com.zenromex.customer.views.datamodel

data class NotificationInput(
    val traineeMobile: String,
    val page: String,
    val limit: String
)
