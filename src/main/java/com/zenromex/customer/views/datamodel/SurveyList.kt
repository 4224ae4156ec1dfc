/*
 * Holds one entry as two strings, LIST_DESC50 and LIST_CODE50.
 */
package com.zenromex.customer.views.datamodel

data class SurveyList(
    val LIST_DESC50: String,
    val LIST_CODE50: String
)
