/*
 * Assistance list with its title and summary, plus BaseResponse fields.
 */
package com.zenromex.customer.views.datamodel

data class AssistanceDataResponse(
    val CourseAssistanceList: List<AssistanceData>,
    val Title: String,
    val Summary: String):
    BaseResponse()
