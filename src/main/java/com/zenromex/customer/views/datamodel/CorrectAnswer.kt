/*
 * Wraps a single non-null String, correctSAnswer, in an immutable value.
 */
package com.zenromex.customer.views.datamodel

data class CorrectAnswer(
    val correctSAnswer: String
)
