package com.zenromex.customer.views.user_profile_dashboard.rate_your_trainer

/**
 * Holds the code, status, error and message of a review-submission result.
 */
data class SubmitTrainerReviewOutput(
    val code: Int,
    val status: String,
    val error: String,
    val message: String
)
