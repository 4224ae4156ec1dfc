/*
 * Data class that wraps the single string correctSAnswer, giving it value equality.
 */
package com.zenromex.customer.views.exam_session

data class CorrectAnswer(
    val correctSAnswer: String,
)
