/*
 * Shows activities as expandable rows, each with a numbered topic title, a duration, a description
 * and a nested two-column grid of the activity's topics. onBindViewHolder fills the row through
 * the view holder, then decides whether the row is expanded by comparing its position with
 * mExpandedPosition, the only state shared across rows. Tapping a row header rewrites that field
 * and rebinds every row, so at most one row is open at a time.
 */
package com.zenromex.customer.views.user_profile_dashboard

import android.content.Context
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenromex.customer.R

class ActivityCarDataAdapter(
    val context: Context,
    val mediaDataList: List<ActivityDataDetail>) : RecyclerView.Adapter<ActivityCarDataAdapter.ActivityCarDataViewHolder>() {


    /**
     * Position of the single expanded row. Starting at 0 opens the first row on first display, and
     * -1 means every row is collapsed.
     */
    private var mExpandedPosition = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityCarDataViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.activity_car_list_item, parent, false)
        return ActivityCarDataViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mediaDataList.size
    }

    override fun onBindViewHolder(holder: ActivityCarDataViewHolder, position: Int) {
        holder.bindItem(mediaDataList[position])

        val tvTopicDetail = holder.itemView.findViewById<TextView>(R.id.tvTopicDetail)
        // The number is padded to two digits, so position 0 shows "Topic 01" and position 9 shows
        // "Topic 10".
        tvTopicDetail.text = "Topic ${(position+1).toString().padStart(2, '0')}: "+
                com.zenromex.customer.utils.extensions.CamelCasing(mediaDataList[position].activityName)
        val isExpand: Boolean = position == mExpandedPosition
        holder.itemView.findViewById<ConstraintLayout>(R.id.clTopicUserDetail).visibility = if (isExpand) View.VISIBLE else View.GONE
        holder.itemView.findViewById<ImageView>(R.id.ivDownArrow).visibility = if (isExpand) View.VISIBLE else View.GONE
        holder.itemView.findViewById<ImageView>(R.id.ivUpArrow).visibility = if (isExpand) View.GONE else View.VISIBLE
        holder.itemView.findViewById<ConstraintLayout>(R.id.clTopicUserDetail).isActivated = isExpand

        holder.itemView.findViewById<ConstraintLayout>(R.id.clTopicDetail).setOnClickListener {

            // Tapping the open row stores -1 and closes it. Tapping row 3 while row 0 is open
            // stores 3, and the full rebind closes row 0 and opens row 3.
            mExpandedPosition = if (isExpand) -1 else position
            TransitionManager
                .beginDelayedTransition(holder.itemView.findViewById<ConstraintLayout>(R.id.clTopicUserDetail))
            notifyDataSetChanged()
        }

        // Each bind gives the nested list a fresh two-column layout manager and a new adapter over
        // this row's topics, so a recycled row never keeps the previous item's topics.
        holder.itemView.findViewById<RecyclerView>(R.id.rvActivityDetail).apply {
            layoutManager =
                GridLayoutManager(context, 2)
            adapter = ActivityDetailList(context, mediaDataList[position].topics)
        }
    }

    inner class ActivityCarDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(mediaDataList: ActivityDataDetail) {
            // durationInMin is appended as text, so "45" shows as "45 Mins".
            itemView.findViewById<TextView>(R.id.tvTopicTime).text= mediaDataList.durationInMin+" Mins"
            itemView.findViewById<TextView>(R.id.tvDrivingDetail).text= com.zenromex.customer.utils.extensions.CamelCasing(mediaDataList.acitvityDesc).toString()
        }

    }


}
