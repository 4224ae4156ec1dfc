/*
 * Shows a list of quiz answer options, each as a row with a number badge and the option text, and
 * lets one be picked. A tap on a row passes that row's position and pagerIndex to the
 * ExamAnswerSelectListener, stores the position in rowIndex and redraws every row.
 * onBindViewHolder then styles the row whose position equals rowIndex as chosen and all the others
 * as plain. Because only one rowIndex is kept, at most one row is highlighted, and none is until
 * the first tap.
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
import com.zenromex.customer.views.datamodel.QuizAnswer
import com.zenromex.customer.views.interfaces.ExamAnswerSelectListener

import java.util.ArrayList

class QuizAnswerAdapter(val context: Context,private val optionsList: ArrayList<QuizAnswer>,private val pagerIndex: Int,private val quizSelectedAnswer :ExamAnswerSelectListener): RecyclerView.Adapter<QuizAnswerAdapter.QuizAnswerAdapterVH>() {

    // Position of the currently chosen answer, -1 when none is chosen
    private var rowIndex =-1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizAnswerAdapterVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_quiz_answer, parent, false)
        return QuizAnswerAdapterVH(view)
    }

    override fun getItemCount(): Int {
        return optionsList.size
    }

    override fun onBindViewHolder(holder: QuizAnswerAdapterVH, position: Int) {
        val quizOption = optionsList[position]
        holder.bindItem(quizOption)
        // The badge shows a 1-based number, so position 0 reads "1" and position 3 reads "4".
        holder.itemView.findViewById<TextView>(R.id.quizNum).text = (position + 1).toString()

        holder.itemView.findViewById<ConstraintLayout>(R.id.clQuizAnswer).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                quizSelectedAnswer.onAnswerSelected(position,pagerIndex)
                rowIndex = position
                // Redrawing every row, not just the tapped one, is what clears the highlight from
                // the row chosen before.
                notifyDataSetChanged()
            }

        })
       // Both branches set the background, the badge shape and the badge text colour, because a
       // recycled holder keeps whatever styling its last row had. Chosen: off_blue row with a
       // white circle and off_blue number. Otherwise: colorPrimary row with an off_blue circle and
       // a white number.
       if(rowIndex==position) {
           holder.itemView.findViewById<ConstraintLayout>(R.id.clQuizAnswer)
               .setBackgroundColor(ContextCompat.getColor(context, R.color.off_blue))
           holder.itemView.findViewById<TextView>(R.id.quizNum)
               .setBackgroundResource(R.drawable.circular_white_bck)
           holder.itemView.findViewById<TextView>(R.id.quizNum)
               .setTextColor(ContextCompat.getColor(context, R.color.off_blue))
       }else{
           holder.itemView.findViewById<ConstraintLayout>(R.id.clQuizAnswer)
               .setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
           holder.itemView.findViewById<TextView>(R.id.quizNum)
               .setBackgroundResource(R.drawable.circular_off_blue_bck)
           holder.itemView.findViewById<TextView>(R.id.quizNum)
               .setTextColor(ContextCompat.getColor(context, R.color.white))
       }

    }


    inner class QuizAnswerAdapterVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(quizOption: QuizAnswer) {
            // Only the option text is bound here; numbering and highlight are handled in
            // onBindViewHolder.
            itemView.findViewById<TextView>(R.id.quizDes).text = quizOption.option

        }

    }
}
