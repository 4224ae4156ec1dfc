/*
 * Shows SurveyList entries in survey_list rows, each labelled with LIST_DESC50, and keeps at most
 * one row styled as selected. Tapping a row's clSurvey layout passes its entry to the click
 * callback, requests a full rebind and stores that row's position in rowIndex. On the next bind,
 * the row matching rowIndex is drawn blue with white text and every other row white with black
 * text.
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
import com.zenromex.customer.views.datamodel.SurveyList

class SurveyListAdapter(val context: Context,val surveyList:List<SurveyList>,private var click:(SurveyList)->Unit) :
    RecyclerView.Adapter<SurveyListAdapter.SurveyListViewHolder>() {

    /**
     * Position of the last tapped row; -1 matches no position, so no row is highlighted before the
     * first tap.
     */
    private var rowIndex = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyListViewHolder {
        return SurveyListViewHolder(
            LayoutInflater.from(parent.context).inflate(
                    R.layout.survey_list, parent, false)
        )
    }

    override fun getItemCount(): Int {
       return  surveyList.size
    }

    override fun onBindViewHolder(holder: SurveyListViewHolder, position: Int) {


        holder.bindItem(surveyList[position])
        holder.itemView.findViewById<TextView>(R.id.tvName).text=surveyList[position].LIST_DESC50
        holder.itemView.findViewById<ConstraintLayout>(R.id.clSurvey)
            .setOnClickListener(View.OnClickListener {
                click(surveyList[holder.adapterPosition])
                notifyDataSetChanged()
                // The rebind requested above runs on a later layout pass, so it already sees this
                // value: tapping row 3 turns row 3 blue and the previous selection back to white.
                rowIndex=position
            })
        if (rowIndex==position) {
            holder.itemView.findViewById<TextView>(R.id.tvName)
                .setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.btn_back_blue))
            holder.itemView.findViewById<TextView>(R.id.tvName)
                .setTextColor(ContextCompat.getColor(context, R.color.white))
        }else{
            holder.itemView.findViewById<TextView>(R.id.tvName)
                .setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.btn_background_white))
            holder.itemView.findViewById<TextView>(R.id.tvName)
                .setTextColor(ContextCompat.getColor(context, R.color.black))

        }




    }


    inner class SurveyListViewHolder( itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(courseData: SurveyList) {


        }

    }
}
