/*
 * Carries the single username sent for a course assessment.
 */
package com.zenromex.customer.views.datamodel

data class CourseAssessmentRequest(
    val username: String
)
