/*
 * Describes one course record in which every field is a String except flag, which is an Int.
 */
package com.zenromex.customer.views.datamodel

/**
 * Progress, visibility and the start, end and enrolment dates stay strings here, so any arithmetic
 * or date comparison on them needs parsing first.
 */
data class TrainingMaterialCourseResponse(
    val id: String,
    val shortname: String,
    val fullname: String,
    val idnumber: String,
    val visible: String,
    val summary: String,
    val summaryformat: String,
    val format: String,
    val showgrades: String,
    val lang: String,
    val enablecompletion: String,
    val category: String,
    val progress: String,
    val startdate: String,
    val enddate: String,
    val enroldate: String,
    val enrolenddate: String,
    val url: String,
    val flag: Int
)
