/*
 * Pairs an iOS and an Android app URL; either may be null.
 */
package com.zenromex.customer.views.datamodel

data class AppUrl(
    val ios: String?,
    val android: String?
)
