/*
 * Quiz home screen payload: heading, description, block list, and the response's code, status,
 * error and message.
 */
package com.zenromex.customer.views.bottom_view.home

import java.util.ArrayList

data class QuizHomeScreenList(
    val quizHeading:String,
    val quizDescription:String,
    val quizDescriptionBlockData: ArrayList<QuizDescriptionBlock>,
    val code:Int,
    val status:String,
    val error:String,
    val message:String
)
