/*
 * Bundles a list of ExamQuestionList items with a numeric code, status, error and message.
 */
package com.zenromex.customer.views.exam_session

 data class ExamQuestionOutput(val examQuestion: ArrayList<ExamQuestionList>, val code: Int, val status: String,
                         val error: String, val message: String)
