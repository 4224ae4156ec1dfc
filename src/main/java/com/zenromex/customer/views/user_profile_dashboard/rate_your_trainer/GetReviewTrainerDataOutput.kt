/*
 * Holds the server reply for the trainer rating screen: display texts, the question list, any
 * existing user review, and the code, status, error and message fields.
 */
package com.zenromex.customer.views.user_profile_dashboard.rate_your_trainer

/**
 * questionsAndAnswers is a mutable list whose items have a writable answer, so this reply's
 * contents can change after parsing.
 */
data class GetReviewTrainerDataOutput(val headingText: String,
                                      val rateTrainerBanner: String,
                                      val hedingForComment: String,
                                      val commentPlaceholder: String,
                                      val btnText: String,
                                      val questionsAndAnswers: ArrayList<RateTrainerQuestionList>,
                                      val userReview: String,
                                      val code: Int,
                                      val status: String,
                                      val error: String,
                                      val message: String
)
