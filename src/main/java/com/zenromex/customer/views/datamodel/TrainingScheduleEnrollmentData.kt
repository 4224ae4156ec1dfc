/*
 * Pairs a numeric code and message with a ScheduleEnrollment payload.
 */
package com.zenromex.customer.views.datamodel

data class TrainingScheduleEnrollmentData(val code: Int, val message: String, val data: ScheduleEnrollment)
