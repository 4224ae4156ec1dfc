/*
 * Pairs a list of ExamInstruction items with a numeric code and three status texts.
 */
package com.zenromex.customer.views.datamodel

data class ExamInstructionList(
    val examInstructions: List<ExamInstruction>,
    val code: Int,
    val status: String,
    val error: String,
    val message: String,
)
