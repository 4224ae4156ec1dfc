/*
 * Bundles the mobile number, score, session type, name, enrolment id and assessment type in one
 * value.
 */
package com.zenromex.customer.views.datamodel

data class SaveScoreAssessmentRequest (

    /**
* mobile number
*/
val mobile: String,

    val score: String,

val sessionType: String,

    /**
* user name
*/
val name: String,

val enrollId: String,

val assessType: String
)
