/*
 * Carries a list of SurveyList entries alongside a numeric code and a message text.
 */
package com.zenromex.customer.views.datamodel

data class EnquirySurveyListResponse(
    val enquirySurveyData: List<SurveyList>,
    val code: Int,
    val message: String
)
