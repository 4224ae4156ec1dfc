/*
 * Reports which answer index was chosen on which pager page.
 */
package com.zenromex.customer.views.interfaces

interface ExamAnswerSelectListener {
    fun onAnswerSelected(index: Int, pagerIndex: Int)
}
