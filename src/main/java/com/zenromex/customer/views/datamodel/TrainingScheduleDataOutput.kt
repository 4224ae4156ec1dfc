/*
 * Pairs a numeric code and message with a ScheduleList payload.
 */
package com.zenromex.customer.views.datamodel

data class TrainingScheduleDataOutput(val code: Int, val message: String, val data: ScheduleList)
