/*
 * Groups a titled FAQ section and its question list with two image strings and the response's
 * code, status, error and message.
 */
package com.zenromex.customer.views.datamodel

data class FaqDataList(
    val title: String,
    val accordionTabID: String,
    val imagefirst: String,
    val imgesecond: String,
    val faqQuestionslist: List<FaqQuestionList>,
    val code: Int,
    val status: String,
    val error: String,
    val message: String
)
