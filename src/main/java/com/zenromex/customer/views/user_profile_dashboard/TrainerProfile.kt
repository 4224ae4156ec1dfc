/*
 * Groups a trainer's id and name with a car's name and number.
 */
package com.zenromex.customer.views.user_profile_dashboard

data class TrainerProfile(
    val trainerId: String,
    val trainerName: String,
    val carName : String,
    val carNumber : String
)
