/*
 * One rating question, whose answer can change after construction.
 */
package com.zenromex.customer.views.user_profile_dashboard.rate_your_trainer

data class RateTrainerQuestionList(
    val questionId: String,
    val questionType: String,
    val question: String,
    var answer:String
)
