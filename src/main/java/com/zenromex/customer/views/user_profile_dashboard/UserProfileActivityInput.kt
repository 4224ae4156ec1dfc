/*
 * Request payload of six strings that profileActivityData passes as is to
 * getUserProfileActivityApi.
 */
package com.zenromex.customer.views.user_profile_dashboard

data class UserProfileActivityInput(
        val parent_group: String,
        val dealer_map_cd: String,
        val loc_cd: String,
        val enrolmentId: String,
        val sessionId: String,
        val activityYn: String
)
