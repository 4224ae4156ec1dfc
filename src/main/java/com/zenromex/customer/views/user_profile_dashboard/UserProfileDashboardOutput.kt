/*
 * Dashboard response: an Int code, a message, ProfileData and a list of titled session groups.
 */
package com.zenromex.customer.views.user_profile_dashboard

import java.util.ArrayList

data class UserProfileDashboardOutput(
        val code: Int,
        val message: String,
        val profileData: ProfileData,
        val data: ArrayList<UserProfileDashboardData>
)
