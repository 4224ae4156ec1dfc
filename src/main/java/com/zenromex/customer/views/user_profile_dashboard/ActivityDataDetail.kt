/*
 * Holds one activity row's data, including the topic list that fills the nested grid in
 * ActivityCarDataAdapter.
 */
package com.zenromex.customer.views.user_profile_dashboard

data class ActivityDataDetail(
    val activityYn: String,
    val acitvityDesc: String,
    val activityID: String,
    val activityName: String,
    val durationInMin: String,
    val sessionId: String,
    val sessiontype: String,
    val topics: ArrayList<TopicCoveredBy>


)
