/*
 * Wraps a single tId string as the only field of this input.
 */
package com.zenromex.customer.views.user_profile_dashboard

data class TrainerRatingInput(
    val tId: String
)
