/*
 * Holds one session's identifier, type, date and duration as plain strings.
 */
package com.zenromex.customer.views.user_profile_dashboard

data class ActivitySessionDetails(
    val sessionId: String,
    val sessionType: String,
    val sessionDate: String,
    val duration: String
)
