/*
 * One question's answer, keyed by question id and type, kept as text.
 */
package com.zenromex.customer.views.user_profile_dashboard.rate_your_trainer

data class TrainerReviewLis(
    val questionId: String,
    val type: String,
    val answer: String
)
