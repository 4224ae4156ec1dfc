/*
 * Carries the mobile number and trainer id sent when requesting review data.
 */
package com.zenromex.customer.views.user_profile_dashboard.rate_your_trainer

data class GetReviewTrainerDataInput(val mobile: String, val tId: String)
