/*
 * Shows one numbered button per exam question and styles each one by that question's isSelected
 * flag. Binding sets the 1-based number and picks the selected or default background and text
 * colour. A click updates the question's flag and calls ExamSelectedAnswer. A null list yields a
 * count of zero, so no row is bound.
 */
package com.zenromex.customer.views.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.zenromex.customer.R
import com.zenromex.customer.databinding.RvItemExamNumBinding
import com.zenromex.customer.views.exam_session.ExamQuestionList
import com.zenromex.customer.views.interfaces.ExamSelectedAnswer

class ExamSerialNumberAdapter(
    val context: Context?, private val examDataList: List<ExamQuestionList>?,
    private val quizSelectedAnswer: ExamSelectedAnswer
) : RecyclerView.Adapter<QuizNumAdpterVH>() {

    override fun onBindViewHolder(holder: QuizNumAdpterVH, position: Int) {
        holder.onBind(examDataList?.get(position))
        holder.binding.tvNum.text = (position+1).toString()
        // A null list or a null entry falls into the default style, because only an exact true
        // selects a row. Both branches set the background and the text colour so recycled holders
        // drop stale styling.
        if (examDataList?.get(position)?.isSelected == true) {
            holder.binding.tvNum.setBackgroundResource(R.drawable.quiz_numbers_selected)
            // context!! requires a non-null context whenever any row is bound.
            holder.binding.tvNum.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        } else {
            holder.binding.tvNum.setBackgroundResource(R.drawable.quiz_numbers)
            holder.binding.tvNum.setTextColor(ContextCompat.getColor(context!!, R.color.text_grey))
        }
        // A click only ever sets isSelected to true; nothing here clears it. The whole list is
        // then rebound so the style updates, and the listener gets the 1-based number.
        holder.itemView.setOnClickListener {
            examDataList?.get(position)?.isSelected = true
            notifyDataSetChanged()
            quizSelectedAnswer.quizSelectedSerialNumber(position + 1)
        }
        // Consumes clicks on the overlay so they do not reach the item
        holder.binding.viewOverlayExam.setOnClickListener {  }
    }

    /**
     * Inflation uses the adapter's own context rather than the parent's.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizNumAdpterVH {
        val binding: RvItemExamNumBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.rv_item_exam_num,
                parent,
                false
            )
        return QuizNumAdpterVH(binding)
    }

    override fun getItemCount(): Int {
        // The Elvis operator turns a null list into zero rows.
        return examDataList?.size ?: 0
    }
}
