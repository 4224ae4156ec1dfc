/*
 * Values for a reschedule, identifying enrolment, trainer and location, with date and time as
 * plain strings.
 */
package com.zenromex.customer.views.user_profile_dashboard

data class RescheduleCalenderInput(
    val parent_group:String,
    val dealer_map_cd:String,
    val loc_cd:String,
    val enrolmentId:String,
    val trainer_id:String,
    val rescheduleDate:String,
    val rescheduleTime:String,
    val session:String
)
