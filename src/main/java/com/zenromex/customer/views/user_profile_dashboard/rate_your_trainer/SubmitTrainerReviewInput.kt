/*
 * Request body pairing a mobile number, comment and per-question answers with tId.
 */
package com.zenromex.customer.views.user_profile_dashboard.rate_your_trainer

data class SubmitTrainerReviewInput(
    val mobile: String,
    val reviewComment: String,
    val answers: ArrayList<TrainerReviewLis>,
    val tId: String
)
