/*
 * Reschedule outcome holding an integer code and a message text.
 */
package com.zenromex.customer.views.user_profile_dashboard

data class RescheduleCalenderOutput(
    val code:Int,
    val message:String
)
