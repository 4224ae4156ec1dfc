/*
 * Groups six page strings with an integer code and status, error and message strings into one
 * immutable value.
 */
package com.zenromex.customer.views.bottom_view.home

data class GetWebViewApiList(
    val aboutUs: String,
    val contactUs: String,
    val termAndUse: String,
    val policies: String,
    val complaints: String,
    val careers: String,
    val code: Int,
    val status: String,
    val error: String,
    val message: String
)
