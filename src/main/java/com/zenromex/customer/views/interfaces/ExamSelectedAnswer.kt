package com.zenromex.customer.views.interfaces

interface ExamSelectedAnswer {
    /**
     * totalScore arrives as a String, and either argument may be null.
     */
    fun onAnswerClicked(totalScore: String?, pagerIndex: Int?)
    fun quizSelectedSerialNumber(position: Int)
}
