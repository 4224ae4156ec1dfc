/*
 * Immutable record bundling a mobile string, a list of RatingAnswerList entries and a review
 * comment string.
 */
package com.zenromex.customer.views.datamodel.input_response

data class PostFeedbackInput(
    val mobile: String,
    val answers: List<RatingAnswerList>,
    val ReviewComment: String,
)
