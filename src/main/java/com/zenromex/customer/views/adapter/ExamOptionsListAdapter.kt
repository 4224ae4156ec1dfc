/*
 * Shows the answer options of one exam question as a numbered list and highlights the option
 * clicked last. Each bind fills the option text and its 1-based number and attaches a click
 * listener. On a click the listener reports the 0-based option index and the page index to the
 * ExamAnswerSelectListener, stores the index in rowIndex and rebinds every row. Rebinding then
 * paints the row matching rowIndex in the selected colours and every other row in the default
 * ones, so the selection lives only in this adapter instance.
 */
package com.zenromex.customer.views.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenromex.customer.R
import com.zenromex.customer.views.exam_session.ExamOption
import com.zenromex.customer.views.interfaces.ExamAnswerSelectListener

import java.util.ArrayList

class ExamOptionsListAdapter(
    val context: Context, private val optionsList: ArrayList<ExamOption>,
    private val pagerIndex: Int,
    private val quizSelectedAnswer: ExamAnswerSelectListener
) : RecyclerView.Adapter<ExamOptionsListAdapter.QuizAnswerAdapterVH>() {
    /**
     * Index of the highlighted option; -1 matches no position, so every row is drawn unselected
     * until the first click.
     */
    private var rowIndex = -1

    inner class QuizAnswerAdapterVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(quizOption: ExamOption) {
            itemView.findViewById<TextView>(R.id.quizDes).text = quizOption.option
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizAnswerAdapterVH {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.rv_quiz_answer, parent, false)
        return QuizAnswerAdapterVH(view)
    }

    override fun getItemCount(): Int {
        return optionsList.size
    }

    override fun onBindViewHolder(holder: QuizAnswerAdapterVH, position: Int) {
        val quizOption = optionsList[position]
        holder.bindItem(quizOption)
        holder.itemView.findViewById<TextView>(R.id.quizNum).text = (position + 1).toString()

        // The lambda captures the position at bind time; notifyDataSetChanged rebinds all rows so
        // the row highlighted before the click is reset as well.
        holder.itemView.findViewById<ConstraintLayout>(R.id.clQuizAnswer).setOnClickListener {
            quizSelectedAnswer.onAnswerSelected(position, pagerIndex)
            rowIndex = position
            notifyDataSetChanged()
        }

        // Both branches set background, circle and text colour because a recycled view keeps
        // whatever the previous bind gave it.
        if (rowIndex == position) {
            holder.itemView.findViewById<ConstraintLayout>(R.id.clQuizAnswer).setBackgroundColor(ContextCompat.getColor(context, R.color.off_blue))
            holder.itemView.findViewById<TextView>(R.id.quizNum).setBackgroundResource(R.drawable.circular_white_bck)
            holder.itemView.findViewById<TextView>(R.id.quizNum).setTextColor(ContextCompat.getColor(context, R.color.off_blue))
        } else {
            holder.itemView.findViewById<ConstraintLayout>(R.id.clQuizAnswer).setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
            holder.itemView.findViewById<TextView>(R.id.quizNum).setBackgroundResource(R.drawable.circular_off_blue_bck)
            holder.itemView.findViewById<TextView>(R.id.quizNum).setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }
}
