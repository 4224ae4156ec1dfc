/*
 * Wraps a single non-null courseType string in a data class compared by value.
 */
package com.zenromex.customer.views.datamodel

data class ExamQuestionInput(
    val courseType: String,
)
