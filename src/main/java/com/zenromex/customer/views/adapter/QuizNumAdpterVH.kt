/*
 * Holds one number of the question strip. onBind sets the item, which may be null, as the layout's
 * data variable for its bindings.
 */
package com.zenromex.customer.views.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zenromex.customer.databinding.RvItemExamNumBinding
import com.zenromex.customer.views.exam_session.ExamQuestionList

/**
 * A number of the exam's question strip.
 */
class QuizNumAdpterVH(val binding: RvItemExamNumBinding) : RecyclerView.ViewHolder(binding.root) {
    fun onBind(item: ExamQuestionList?) {
        binding.data = item
    }
}
