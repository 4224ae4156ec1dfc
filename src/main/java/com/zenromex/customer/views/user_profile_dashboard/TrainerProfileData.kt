/*
 * Combines session details, the trainer's profile and a list of activity detail entries.
 */
package com.zenromex.customer.views.user_profile_dashboard

data class TrainerProfileData(
    val sessionDetail: ActivitySessionDetails,
    val trainerProfile: TrainerProfile,
    val activityDataDetail: List<ActivityDataDetail>
)
