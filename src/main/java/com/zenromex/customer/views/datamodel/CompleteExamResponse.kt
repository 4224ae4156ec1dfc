/*
 * Holds a numeric code, a message and a non-null CompleteExamData payload.
 */
package com.zenromex.customer.views.datamodel

data class CompleteExamResponse(
    val code: Int,
    val message: String,
    val data: CompleteExamData
)
