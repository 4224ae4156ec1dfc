/*
 * Shows dashboard groups as rows, each with a title header and a nested list of that group's
 * sessions. On every bind the row's header is shown or hidden. Its inner RecyclerView then gets a
 * new vertical layout manager and a SessionDetailPageAdapter. That adapter is fed the group's
 * title and sessions, plus the shared listener, sessionId, assessment output and the whole group
 * list.
 */
package com.zenromex.customer.views.user_profile_dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenromex.customer.R
import com.zenromex.customer.views.datamodel.SavedExamAssessmentOutput

import kotlinx.android.synthetic.main.session_dashboard_list.view.*

class SessionListAdapter(
        val context: Context,
        private var userProfileDashboardData: java.util.ArrayList<UserProfileDashboardData>,
        val listener: OnSessionItemClick,
        val sessionId: String,
        val assessmentSessionList: SavedExamAssessmentOutput

) : RecyclerView.Adapter<SessionListAdapter.SessionListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionListViewHolder {
        return SessionListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.session_dashboard_list, parent, false))
    }

    override fun getItemCount(): Int {
        return userProfileDashboardData.size
    }

    override fun onBindViewHolder(holder: SessionListViewHolder, position: Int) {
        holder.bindItem(userProfileDashboardData[position])
        // A layout manager can be attached to only one RecyclerView, so each nested list gets its
        // own instance on each bind.
        holder.itemView.rvSessionDetail.layoutManager = LinearLayoutManager(holder.itemView.rvSessionDetail.context)
        holder.itemView.rvSessionDetail.adapter = SessionDetailPageAdapter(
                holder.itemView.rvSessionDetail.context, this.userProfileDashboardData[position].title,
                this.userProfileDashboardData[position].sessionDetails, listener, sessionId,
                assessmentSessionList,userProfileDashboardData)

    }

    inner class SessionListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(userProfileDashboardData: UserProfileDashboardData) {
            // Groups with no sessions lose their header. VISIBLE is set again otherwise because a
            // recycled holder may still carry GONE from an earlier empty group.
            if(userProfileDashboardData.sessionDetails.size==0){
                itemView.tvOngoingSession.visibility = View.GONE
            }else{
                itemView.tvOngoingSession.visibility = View.VISIBLE
                itemView.tvOngoingSession.text = userProfileDashboardData.title
            }

        }
    }
}
