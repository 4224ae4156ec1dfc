package com.zenromex.customer.views.datamodel

/**
 * Answer to saving an exam result.
 */
data class SendExamResultDataOutput(
    val code: Int,
    val status: String,
    val error: String,
    val message: String,
    val data: String
)
