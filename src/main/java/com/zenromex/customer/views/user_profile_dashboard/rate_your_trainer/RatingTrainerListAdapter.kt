/*
 * Lists trainer-rating questions, each row showing the question text and a RatingBar preset from
 * that question's stored answer. Rows are inflated in onCreateViewHolder and filled in
 * onBindViewHolder. Any rating the user changes is passed to the RateYourTrainerAnswer callback
 * with the row's question id, question type and whole-number rating. The adapter never writes the
 * new rating back into its list.
 */
package com.zenromex.customer.views.user_profile_dashboard.rate_your_trainer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar

import androidx.recyclerview.widget.RecyclerView

import com.zenromex.customer.R
import com.zenromex.customer.utils.extensions.isNotNullOrEmpty
import kotlinx.android.synthetic.main.feedback_question_item.view.*

class RatingTrainerListAdapter(
    val context: Context,
    private var rateTrainerQuestionList: ArrayList<RateTrainerQuestionList>,
    var rateYourTrainerAnswer: RateYourTrainerAnswer
) : RecyclerView.Adapter<RatingTrainerListAdapter.RatingTrainerViewHolder>() {


    // Assigned from the constructor argument whenever a holder is created, and RecyclerView
    // creates a holder before binding it, so the listener below can rely on it being set.
    lateinit var reviewTrainerCallback: RateYourTrainerAnswer

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingTrainerViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.feedback_question_item, parent, false)
        reviewTrainerCallback = rateYourTrainerAnswer
        return RatingTrainerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return rateTrainerQuestionList.size
    }

    override fun onBindViewHolder(holder: RatingTrainerViewHolder, position: Int) {
        holder.bindItem(rateTrainerQuestionList[position])
        val answerList = rateTrainerQuestionList[position]

        // A stored answer such as "4" becomes a 4.0 rating, and an empty answer resets the bar to
        // 0 so a recycled row drops the previous question's stars.
        if (rateTrainerQuestionList[position].answer.isNotNullOrEmpty()) {
            holder.itemView.rbRatingAns.rating = rateTrainerQuestionList[position].answer.toFloat()
        } else {
            holder.itemView.rbRatingAns.rating = 0f
        }
        // Replaced on every bind so a recycled row reports its current question; fromUser ignores
        // programmatic changes, and toInt drops fractions, so 3.5 becomes 3.
        holder.itemView.rbRatingAns.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, rating, fromUser ->

                if (fromUser) {

                    reviewTrainerCallback.onClickAnswer(
                        answerList.questionId,
                        answerList.questionType,
                        rating.toInt()
                    )
                }
            }


    }

    inner class RatingTrainerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(rateTrainerQuestionList: RateTrainerQuestionList) {
            itemView.tvQuestion.text = rateTrainerQuestionList.question
        }
    }


}
