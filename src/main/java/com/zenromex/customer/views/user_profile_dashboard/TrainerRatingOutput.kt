/*
 * Carries a rating as a string, together with code, status, error and message fields.
 */
package com.zenromex.customer.views.user_profile_dashboard

data class TrainerRatingOutput(
    val rating: String,
    val code: Int,
    val status: String,
    val error: String,
    val message: String
)
