/*
 * Pairs iOS and Android version strings; either value may be null.
 */
package com.zenromex.customer.views.datamodel

data class AppVersion(
    val ios: String?,
    val android: String?
)
