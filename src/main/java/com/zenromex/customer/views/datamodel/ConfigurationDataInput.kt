/*
 * Groups version, URL, token, map-key, cdp and encryption settings into one immutable value.
 */
package com.zenromex.customer.views.datamodel

/**
 * appVersion, appUrl and both base-URL objects are required; every String field is nullable and
 * must be null-checked.
 */
data class ConfigurationDataInput(
    val appVersion: AppVersion,
    val appUrl: AppUrl,
    val googleMapKey: String?,
    val appBaseUrlCustomer: String?,
    val appBaseUrlBusiness: String?,
    val headerTokenBusiness: String?,
    val headerTokenCustomer: String?,
    val notificationToken: String?,
    val cdpDatabase: String?,
    val cdpInfoKey: String?,
    val cdpBaseUrl: String?,
    val cdpAESKey: String?,
    val cdpAESIv: String?,
    val encryptkey: String?,
    val websiteUrl: String?,
    val appBaseURLDev:AppBaseUrlDev,
    val appBaseURLLive: AppBaseUrlLive
)
