/*
 * Holds one assessment's name, status, completion date, score and progress, and any of these
 * fields may be null.
 */
package com.zenromex.customer.views.datamodel

data class ScoreAssessmentResponse(
        val assessment_id:String?,
        val assessment_name:String?,
        val assessment_status: String?,
        val assessment_completion_date: String?,
        val score :String?,
        val progressstatus:String?)
