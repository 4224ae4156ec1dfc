/*
 * Pairs a mobile number with an enrolment id in one immutable value.
 */
package com.zenromex.customer.views.datamodel

data class SavedExamAssessmentInput (

    /**
* mobile number
*/
val mobile: String,

val enrolmentId: String
)
