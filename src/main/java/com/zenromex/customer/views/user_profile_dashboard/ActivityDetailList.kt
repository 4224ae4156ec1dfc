/*
 * Turns a list of TopicCoveredBy entries into single-line text rows and serves as the nested grid
 * adapter inside each activity row. Each row shows its entry's topic passed through CamelCasing.
 */
package com.zenromex.customer.views.user_profile_dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenromex.customer.R

class ActivityDetailList(
    val context: Context,
    val topicCoveredList: ArrayList<TopicCoveredBy>) : RecyclerView.Adapter<ActivityDetailList.ActivityDetailListViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityDetailListViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.activity_detail_item, parent, false)
        return ActivityDetailListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return topicCoveredList.size
    }

    /**
     * The adapter keeps no state beyond the list itself, so an empty topics list leaves the nested
     * grid with no rows.
     */
    override fun onBindViewHolder(holder: ActivityDetailListViewHolder, position: Int) {
        holder.bindItem(topicCoveredList[position])
    }

    inner class ActivityDetailListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItem(topicCoveredList: TopicCoveredBy) {
            itemView.findViewById<TextView>(R.id.tvActivityList).text = com.zenromex.customer.utils.extensions.CamelCasing(topicCoveredList.topic).toString()
        }

    }
}
