/*
 * Wraps the single string given back after saving an assessment score.
 */
package com.zenromex.customer.views.datamodel

data class SaveScoreAssessmentResponse (

val data: String
)
