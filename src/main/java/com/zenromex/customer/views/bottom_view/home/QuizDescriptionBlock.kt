/*
 * Holds one quiz block's icon, title and number, all kept as strings.
 */
package com.zenromex.customer.views.bottom_view.home

data class QuizDescriptionBlock(
    val quizIcon:String,
    val quizBlockTitle:String,
    val quizBlockNumber:String
)
