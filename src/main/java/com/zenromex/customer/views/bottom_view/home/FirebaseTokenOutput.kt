/*
 * Wraps a single string code in an immutable value with generated equality.
 */
package com.zenromex.customer.views.bottom_view.home

data class FirebaseTokenOutput(
    val code: String
)
