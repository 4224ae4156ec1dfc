/*
 * Immutable triple of question id, type and answer, all strings; PostFeedbackInput carries a list
 * of these.
 */
package com.zenromex.customer.views.datamodel.input_response

data class RatingAnswerList(
    val questionId: String,
    val type: String,
    val answer: String
)
