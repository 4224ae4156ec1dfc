/*
 * Profile activity response: a string code and message, and a TrainerProfileData payload.
 */
package com.zenromex.customer.views.user_profile_dashboard

data class UserProfileActivityOutput(
        val code: String,
        val message: String,
        val data: TrainerProfileData
)
