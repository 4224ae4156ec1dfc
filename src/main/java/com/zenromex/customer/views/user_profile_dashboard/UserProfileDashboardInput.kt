/*
 * Request payload of five strings, including mobile, that userProfileDashboardData sends to
 * getUserProfileDashboardApi.
 */
package com.zenromex.customer.views.user_profile_dashboard

data class UserProfileDashboardInput(
        val parent_group: String,
        val dealer_map_cd: String,
        val loc_cd: String,
        val enrolmentId: String,
        val mobile: String

)
