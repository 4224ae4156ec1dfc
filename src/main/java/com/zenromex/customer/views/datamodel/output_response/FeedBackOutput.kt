/*
 * Immutable record of text fields, a QuestionsList list and an Int code; nothing has a default, so
 * callers must supply all thirteen values.
 */
package com.zenromex.customer.views.datamodel.output_response

data class FeedBackOutput(
    val feedbackTitle:String,
    val feedbackDescription:String,
    val optionyes:String,
    val btntext:String,
    val innertext:String,
    val optionno:String,
    val mdsTeaserSummary:String,
    val questionsAndRatings: List<QuestionsList>,
    val userFeedback:String,
    val code:Int,
    val status:String,
    val error:String,
    val message:String
)
