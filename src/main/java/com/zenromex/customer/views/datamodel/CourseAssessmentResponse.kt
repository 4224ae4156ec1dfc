/*
 * Holds an assessment reply; url, status and message may each be null.
 */
package com.zenromex.customer.views.datamodel

data class CourseAssessmentResponse(
    val url: String?,
    val status: String?,
    val message: String?
)
