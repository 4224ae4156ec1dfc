/*
 * Pairs a response code with the list of quiz questions returned.
 */
package com.zenromex.customer.views.datamodel

data class QuizResponseData(
        val code: Int,
        val QuizData: ArrayList<QuizListData>
)
