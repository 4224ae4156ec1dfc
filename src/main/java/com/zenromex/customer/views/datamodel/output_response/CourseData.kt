/*
 * Immutable course record made only of strings; courseStartDate alone is nullable and defaults to
 * null when the constructor call omits it.
 */
package com.zenromex.customer.views.datamodel.output_response

data class CourseData (
    val courseId: String,
    val courseName: String,
    val courseStartDate: String? = null,
    val enrolmentId: String,
    val parentGroup: String,
    val locCd: String,
    val dealerMapCd: String,
    val programeOpted: String,
    val url: String,
    val progress: String,
    val status: String
)
