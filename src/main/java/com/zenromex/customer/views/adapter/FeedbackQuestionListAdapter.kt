/*
 * Lists feedback questions and writes each answer straight into its QuestionsList item, so the
 * caller's list holds the answers as the user gives them. Questions of type "r" show a rating bar,
 * and questions of type "yn" show a Yes/No button group. bindItem resets the row's widgets while
 * their listeners are removed. onBindViewHolder then attaches the listeners and restores a stored
 * Yes/No answer, and this order keeps the reset from writing blank answers back into the list.
 */
package com.zenromex.customer.views.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenromex.customer.R
import com.zenromex.customer.utils.extensions.isNotNullOrEmpty
import com.zenromex.customer.views.datamodel.output_response.QuestionsList
import kotlinx.android.synthetic.main.feedback_question_item.view.*

class FeedbackQuestionListAdapter(
    val context: Context,
    private var questionList: List<QuestionsList>
) :
    RecyclerView.Adapter<FeedbackQuestionListAdapter.QuestionListViewHolder>() {

    inner class QuestionListViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        fun bindItem(question: QuestionsList) {
            with(itemView) {

                // Rating answers are stored as strings such as "4.0", which toFloat turns back
                // into the bar's value on a later bind.
                if (question.questionType == "r") {
                    itemView.tvQuestion.visibility = View.VISIBLE
                    itemView.rbRatingAns.visibility = View.VISIBLE
                    itemView.rgButton.visibility = View.GONE
                    itemView.tvQuestion.text = question.question
                    // With no answer the bar is cleared, so it never shows a recycled row's
                    // rating. toFloat throws on a non-numeric answer.
                    itemView.rbRatingAns.onRatingBarChangeListener = null
                    if(question.answer.isNotNullOrEmpty() ) {
                        itemView.rbRatingAns.rating = question.answer!!.toFloat()
                    } else {
                        itemView.rbRatingAns.rating = 0f
                    }

                }
                if (question.questionType == "yn") {
                    itemView.tvQuestion.text = question.question
                    itemView.rgButton.visibility = View.VISIBLE
                    itemView.rbRatingAns.visibility = View.GONE
                    // Both buttons start unanswered, as in the layout; onBindViewHolder checks a
                    // stored answer again once its listener is set.
                    itemView.rgButton.setOnCheckedChangeListener(null)
                    // clearCheck runs while the listener is removed, so clearing a recycled row
                    // stores no answer for this question.
                    itemView.rgButton.clearCheck()
                    for (button in listOf(itemView.btnYes, itemView.btnNo)) {
                        // Puts both buttons in the grey style that the check listener gives to the
                        // button that was not chosen.
                        button.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.btn_bck_grey_white))
                        button.setTextColor(ContextCompat.getColor(context, R.color.darkest_grey))
                    }
                }

            }


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionListViewHolder {

        return QuestionListViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.feedback_question_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return questionList.size
    }

    override fun onBindViewHolder(holder: QuestionListViewHolder, position: Int) {
        holder.bindItem(questionList[position])

        // This is reassigned on each bind, so a recycled holder drops the previous row's listener.
        // The choice is stored as the question's answer and the buttons are restyled.
        holder.itemView.rgButton.setOnCheckedChangeListener { group, checkedId ->
            questionList[position].answer = if (holder.itemView.btnYes.isChecked) "Yes" else "No"
            // The chosen Yes gets the white background and the primary color, and No gets the grey
            // style.
            if (holder.itemView.btnYes.isChecked) {
                holder.itemView.btnYes.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.btn_background_white))
                holder.itemView.btnNo.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.btn_bck_grey_white))
                holder.itemView.btnNo.setTextColor(ContextCompat.getColor(context, R.color.darkest_grey))
                holder.itemView.btnYes.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            }
            if (holder.itemView.btnNo.isChecked) {
                // The later setTextColor calls set the final colors: blue for No and darkest grey
                // for Yes.
                holder.itemView.btnNo.setTextColor(Color.BLUE)
                holder.itemView.btnYes.setTextColor(Color.DKGRAY)
                holder.itemView.btnYes.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.btn_bck_grey_white))
                holder.itemView.btnNo.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.btn_background_white))
                holder.itemView.btnNo.setTextColor(ContextCompat.getColor(context, R.color.blue))
                holder.itemView.btnYes.setTextColor(ContextCompat.getColor(context, R.color.darkest_grey))
            }
        }

        // check fires the listener just set, which restyles the chosen button and writes the same
        // answer back. A null answer or a rating string leaves both buttons unchecked.
        when (questionList[position].answer) {
            "Yes" -> holder.itemView.rgButton.check(R.id.btnYes)
            "No" -> holder.itemView.rgButton.check(R.id.btnNo)
        }

        // Set after bindItem has restored the rating with no listener attached, so restoring does
        // not write the rating back. A user rating of 3.5 is stored as "3.5".
        holder.itemView.rbRatingAns.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                questionList[position].answer = rating.toString()

            }




    }
}
