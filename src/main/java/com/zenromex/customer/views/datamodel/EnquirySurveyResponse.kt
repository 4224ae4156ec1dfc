/*
 * Holds only a numeric code and a message text, with no list of items.
 */
package com.zenromex.customer.views.datamodel

data class EnquirySurveyResponse(
    val code: Int,
    val message: String
)
