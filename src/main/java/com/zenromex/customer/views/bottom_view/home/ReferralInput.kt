/*
 * Bundles the five strings sent by referralSubmitDataList, whose constructor call there is
 * positional.
 */
package com.zenromex.customer.views.bottom_view.home

data class ReferralInput
    (
    val referrerName: String,
    val Name: String,
    val email_Required:String,
    val mobile:String,
    val relationType:String
)
