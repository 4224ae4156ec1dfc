/*
 * Groups six non-nullable strings: name, programeName, enrolment date and id, mobile and email.
 */
package com.zenromex.customer.views.datamodel.output_response

data class ProfileData(
    val name : String,
    val programeName : String,
    val enrolmentDate: String,
    val mobileNo : String,
    val enrolmentId : String,
    val emailId : String
)
