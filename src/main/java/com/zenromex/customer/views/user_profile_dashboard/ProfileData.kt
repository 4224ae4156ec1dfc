/*
 * Immutable record of one enrolment's profile fields, all held as strings, including dealer,
 * programme dates and progress.
 */
package com.zenromex.customer.views.user_profile_dashboard

data class ProfileData(
    val enrolmentId:String,
    val enrolmentDate:String,
    val dealer:String,
    val dealerAddress:String,
    val status:String,
    val programeName:String,
    val programeStartDate:String,
    val programeEndDate:String,
    val programeOpted:String,
    val progress:String
)
