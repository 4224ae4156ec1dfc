/*
 * Shows numbered quiz tiles from quizDataList and marks the ones whose QuizListData.isSelected
 * flag is true. Tapping a tile sets its flag, redraws all tiles and reports the tile's 1-based
 * number to the ExamSelectedAnswer listener. The selection state lives only in the data items, so
 * it holds across rebinding and recycling. When the list is null, getItemCount returns 0 and no
 * tile is bound.
 */
package com.zenromex.customer.views.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenromex.customer.R
import com.zenromex.customer.views.datamodel.QuizListData
import com.zenromex.customer.views.interfaces.ExamSelectedAnswer

class QuizNumAdpter(val context: Context?, var quizDataList: List<QuizListData>?, private val quizSelectedAnswer: ExamSelectedAnswer) :RecyclerView.Adapter<QuizNumAdpter.QuizNumAdpterVH>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizNumAdpterVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_quiz_num, parent, false)
        return QuizNumAdpterVH(view)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so onBindViewHolder, which uses !!, is never reached for
        // it.
        return quizDataList?.size?:0
    }

    override fun onBindViewHolder(holder: QuizNumAdpterVH, position: Int) {
        val quizDataData = quizDataList!![position]
        holder.bindItem(quizDataData)
        // Tiles are numbered from 1: position 0 shows "1".
        holder.itemView.findViewById<TextView>(R.id.tvNumQuiz).text = (position + 1).toString()

// Both branches set the background and the text colour so a recycled tile drops the previous
// tile's look. A selected tile gets quiz_numbers_selected with white text, any other gets
// quiz_numbers with text_grey. context!! throws if the adapter was built with a null context.
if (quizDataList?.get(position)?.isSelected == true) {
    holder.itemView.findViewById<TextView>(R.id.tvNumQuiz).setBackgroundResource(R.drawable.quiz_numbers_selected)
    holder.itemView.findViewById<TextView>(R.id.tvNumQuiz).setTextColor(ContextCompat.getColor(context!!, R.color.white))

} else {
    holder.itemView.findViewById<TextView>(R.id.tvNumQuiz).setBackgroundResource(R.drawable.quiz_numbers)
    holder.itemView.findViewById<TextView>(R.id.tvNumQuiz).setTextColor(ContextCompat.getColor(context!!, R.color.text_grey))
}


        holder.itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // Only ever sets the flag to true. Nothing here clears it, so once several tiles
                // are tapped they all stay marked. The listener gets the 1-based number.
                quizDataList?.get(position)?.isSelected=true
                // A full refresh is used so the tapped tile is redrawn with the selected look from
                // its updated flag.
                notifyDataSetChanged()
                quizSelectedAnswer.quizSelectedSerialNumber(position + 1)
            }

        })
        // The overlay swallows clicks without doing anything
        holder.itemView.findViewById<View>(R.id.viewOverlay).setOnClickListener {
        }
    }


    inner class QuizNumAdpterVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(blogChildData: QuizListData) {

        }

    }
}
