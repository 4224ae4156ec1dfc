/*
 * Wraps one instruction string; ExamInstructionList collects these in its examInstructions list.
 */
package com.zenromex.customer.views.datamodel

data class ExamInstruction(
    val instruction: String,
)
