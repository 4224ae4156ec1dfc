/*
 * One titled group of SessionDetails; UserProfileDashboardOutput holds a list of these groups.
 */
package com.zenromex.customer.views.user_profile_dashboard

import java.util.ArrayList

data class UserProfileDashboardData(
        val title: String,
        val sessionDetails: ArrayList<SessionDetails>
)
