/*
 * Binds a list of training-session rows for one dashboard category, such as upcoming, completed,
 * ongoing or today, and routes each row's button and card taps to a single listener callback. The
 * constructor receives the category label, the rows, a saved assessment list and the whole
 * dashboard data. The adapter never changes these. On each bind, the view holder fills the text
 * fields first. The adapter then picks one branch by exact string match on the category label,
 * sets which buttons are visible and attaches click handlers. Each handler reports the row
 * position, a source label, an action name and a boolean flag.
 */
package com.zenromex.customer.views.user_profile_dashboard

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.zenromex.customer.R
import com.zenromex.customer.utils.NetworkUtils
import com.zenromex.customer.views.datamodel.SavedExamAssessmentOutput

/**
 * userProfileDashboardData is the category label that selects the bind branch, and sessionDetails
 * holds the rows shown. userProfileDashboardData1 is the full dashboard list, which is searched
 * only to count ongoing or today sessions. assessmentSessionList is indexed by the same row
 * position as sessionDetails.
 */
class SessionDetailPageAdapter(
    val context: Context,
    private var userProfileDashboardData: String,
    private var sessionDetails: ArrayList<SessionDetails>,
    val listener: OnSessionItemClick,
    val sessionId: String,
    val assessmentSessionList: SavedExamAssessmentOutput,
    val userProfileDashboardData1: ArrayList<UserProfileDashboardData>,
    ) :
    RecyclerView.Adapter<SessionDetailPageAdapter.SessionDetailPageViewHolder>() {

    /**
     * Reset to "" on every bind, then set to the assessment session id at the same position when
     * one exists. Within this class it is read only by the log in the completed branch.
     */
    var examButtonShow: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionDetailPageViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve.
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.session_detail_page_list, parent, false)
        return SessionDetailPageViewHolder(view)
    }

    override fun getItemCount(): Int {
        return sessionDetails.size
    }

    /**
     * Text is always bound first. After that, at most one category branch runs, because the labels
     * are compared exactly. A label that matches no branch leaves button visibility as the
     * inflated or recycled view had it.
     */
    override fun onBindViewHolder(holder: SessionDetailPageViewHolder, position: Int) {
        val currentItem = sessionDetails[position]

        holder.bindItem(currentItem)
        examButtonShow = ""

        // Positions past the end of the assessment list throw IndexOutOfBoundsException, which is
        // caught, so examButtonShow keeps "". For example, with 3 sessions and 1 assessment, rows
        // 1 and 2 keep "".
        if (assessmentSessionList.session.size > 0) {
            try {
                Log.d("assessmentSessionList", assessmentSessionList.session[position].sessionId)
                examButtonShow = assessmentSessionList.session[position].sessionId
            } catch (e: IndexOutOfBoundsException) {
            }
        }

        // Upcoming rows show the reschedule button and may show the exam button.
        if (userProfileDashboardData == "Upcoming Sessions"
            || userProfileDashboardData == "Upcoming Session"
        ) {
            var isMaterialShow = false
            var totalSession = 0
            // Each matching ongoing or today group overwrites totalSession, so the last match
            // wins. With an "Ongoing Session" group of 2 entries, totalSession is 2, and no
            // upcoming row gets the exam button.
            for (i in userProfileDashboardData1) {
                if (i.title == "Ongoing Session" || i.title == "Ongoing Sessions" || i.title == "Today Session") {
                    totalSession = i.sessionDetails.size
                }
            }
            // Only when there are no ongoing or today sessions is row 0 eligible for the exam
            // button.
            if (totalSession == 0) {
                isMaterialShow = position == 0
            }
            // Both conditions are needed: row 0 must be eligible and its sessionType must be "TE".
            // Visibility is set in both cases because the holder may be recycled from a row that
            // showed the button.
            if (isMaterialShow && sessionDetails[position].sessionType == "TE") {
                holder.itemView.findViewById<MaterialButton>(R.id.btnTakeExam).visibility =
                    View.VISIBLE
            } else {
                holder.itemView.findViewById<MaterialButton>(R.id.btnTakeExam).visibility =
                    View.GONE
            }
            // The handler is attached even when the button is GONE. The flag passed is always
            // true, not isMaterialShow.
            holder.itemView.findViewById<MaterialButton>(R.id.btnTakeExam).setOnClickListener {
                listener.onClickRequestForReschedule(
                    position,
                    "Upcoming Sessions",
                    "examSession", sessionDetails,
                    userProfileDashboardData, assessmentSessionList.session, true
                )
            }


            // Reschedule and card taps forward isMaterialShow, so the receiver can tell whether
            // this row was the exam-eligible one.
            holder.itemView.findViewById<MaterialButton>(R.id.btnRequestForReschedule).visibility =
                View.VISIBLE
            holder.itemView.findViewById<MaterialButton>(R.id.btnRequestForReschedule)
                .setOnClickListener {
                    listener.onClickRequestForReschedule(
                        position,
                        "Upcoming Session",
                        "requestForReschedule",
                        sessionDetails,
                        userProfileDashboardData,
                        assessmentSessionList.session,
                        isMaterialShow
                    )
                }

            holder.itemView.findViewById<CardView>(R.id.cvOngoingSession).setOnClickListener {
                listener.onClickRequestForReschedule(
                    position,
                    "activity",
                    "activityScreen",
                    sessionDetails,
                    userProfileDashboardData,
                    assessmentSessionList.session,
                    isMaterialShow
                )
            }
        }

        // Completed rows never show the exam button. The rate button is hidden only when
        // completedSessionType is exactly "ONLINE"; any other value, including null, shows it.
        if (userProfileDashboardData == "Completed Session"
            || userProfileDashboardData == "Completed Sessions"
        ) {
            holder.itemView.findViewById<MaterialButton>(R.id.btnTakeExam).visibility =
                View.GONE
            val completedSessionType = sessionDetails[position].completedSessionType

            if (completedSessionType == "ONLINE") {
                holder.itemView.findViewById<MaterialButton>(R.id.btnRateTraine).visibility =
                    View.GONE
            } else {
                holder.itemView.findViewById<MaterialButton>(R.id.btnRateTraine).visibility =
                    View.VISIBLE
            }
            // examButtonShow was set to "" at the start of this bind, so the !! here does not
            // throw.
            Log.d("examButtonShoww", examButtonShow!!)
            holder.itemView.findViewById<MaterialButton>(R.id.btnRateTraine).setOnClickListener {
                listener.onClickRequestForReschedule(
                    position,
                    "Completed Session",
                    "rateYourTrainer",
                    sessionDetails, userProfileDashboardData,
                    assessmentSessionList.session, true
                )
            }
            holder.itemView.findViewById<CardView>(R.id.cvOngoingSession).setOnClickListener {
                listener.onClickRequestForReschedule(
                    position,
                    "activity",
                    "activityScreen",
                    sessionDetails,
                    userProfileDashboardData,
                    assessmentSessionList.session, true
                )
            }
        }

        // Ongoing rows hide the reschedule button. Only row 0 with sessionType "TE" shows the exam
        // button, with no check of other dashboard groups.
        if (userProfileDashboardData == "Ongoing Session"
            || userProfileDashboardData == "Ongoing Sessions"
        ) {
            holder.itemView.findViewById<MaterialButton>(R.id.btnRequestForReschedule).visibility =
                View.GONE
            val isMaterialShow = position == 0
            if (isMaterialShow && sessionDetails[position].sessionType == "TE") {
                holder.itemView.findViewById<MaterialButton>(R.id.btnTakeExam).visibility =
                    View.VISIBLE
            } else {
                holder.itemView.findViewById<MaterialButton>(R.id.btnTakeExam).visibility =
                    View.GONE
            }
            // The share-location panel appears only when sessionName is exactly "PRACTICAL";
            // otherwise it is hidden so recycled rows do not keep it.
            val practical = sessionDetails[position].sessionName
            if (practical == "PRACTICAL") {
                holder.itemView.findViewById<ConstraintLayout>(R.id.ShareLiveLocation).visibility =
                    View.VISIBLE
            } else {
                holder.itemView.findViewById<ConstraintLayout>(R.id.ShareLiveLocation).visibility =
                    View.GONE
            }

            holder.itemView.findViewById<MaterialButton>(R.id.btnTakeExam).setOnClickListener {
                listener.onClickRequestForReschedule(
                    position,
                    "Ongoing Sessions",
                    "examSession",
                    sessionDetails, userProfileDashboardData,
                    assessmentSessionList.session, true
                )
            }

            holder.itemView.findViewById<ConstraintLayout>(R.id.ShareLiveLocation)
                .setOnClickListener {
                    // This handler sends "Completed Session" as its source label with the action
                    // "shareLiveLocation", and forwards isMaterialShow.
                    listener.onClickRequestForReschedule(
                        position,
                        "Completed Session",
                        "shareLiveLocation",
                        sessionDetails,
                        userProfileDashboardData,
                        assessmentSessionList.session,
                        isMaterialShow
                    )
                }

            holder.itemView.findViewById<CardView>(R.id.cvOngoingSession).setOnClickListener {
                listener.onClickRequestForReschedule(
                    position,
                    "activity",
                    "activityScreen",
                    sessionDetails,
                    userProfileDashboardData,
                    assessmentSessionList.session,
                    isMaterialShow
                )
            }
        }

        // Today rows hide all three buttons, then choose the handlers by whether sessionName is
        // "PRACTICAL".
        if (userProfileDashboardData == "Today Session") {
            holder.itemView.findViewById<MaterialButton>(R.id.btnRequestForReschedule).visibility =
                View.GONE
            holder.itemView.findViewById<MaterialButton>(R.id.btnRateTraine).visibility =
                View.GONE
            holder.itemView.findViewById<MaterialButton>(R.id.btnTakeExam).visibility =
                View.GONE

            // Practical today rows show the share-location panel, and both of their handlers pass
            // false.
            if (sessionDetails[position].sessionName == "PRACTICAL") {
                holder.itemView.findViewById<ConstraintLayout>(R.id.ShareLiveLocation).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<ConstraintLayout>(R.id.ShareLiveLocation)
                    .setOnClickListener {
                        listener.onClickRequestForReschedule(
                            position,
                            "activity",
                            "shareLiveLocation",
                            sessionDetails,
                            userProfileDashboardData,
                            assessmentSessionList.session, false
                        )
                    }
                holder.itemView.findViewById<CardView>(R.id.cvOngoingSession).setOnClickListener {
                    listener.onClickRequestForReschedule(
                        position,
                        "activity",
                        "activityScreen",
                        sessionDetails,
                        userProfileDashboardData,
                        assessmentSessionList.session, false
                    )
                }
            } else {
                // Non-practical today rows pass true only for row 0. Here the flag is computed
                // without checking sessionType.
                val isMaterialShow = position == 0
                holder.itemView.findViewById<ConstraintLayout>(R.id.ShareLiveLocation).visibility =
                    View.GONE
                holder.itemView.findViewById<CardView>(R.id.cvOngoingSession).setOnClickListener {
                    listener.onClickRequestForReschedule(
                        position,
                        "activity",
                        "activityScreen",
                        sessionDetails,
                        userProfileDashboardData,
                        assessmentSessionList.session,
                        isMaterialShow
                    )
                }
            }
        }
    }

    /**
     * An inner class, so bindItem can use the adapter's context for date formatting.
     */
    inner class SessionDetailPageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Writes four text views from one SessionDetails: the name, the start time prefixed with
         * "Time : ", the session id, and the formatted date.
         */
        fun bindItem(sessionDetails: SessionDetails) {
            itemView.findViewById<TextView>(R.id.tvTheorySession).text =
                sessionDetails.sessionName
            itemView.findViewById<TextView>(R.id.tvTime).text =
                "Time : " + sessionDetails.startTime
            itemView.findViewById<TextView>(R.id.tvCarBasic).text =
                sessionDetails.sessionId
            // Hands the context, the patterns "dd/MM/yyyy" and "MMM dd yyyy", and the raw
            // startdate to NetworkUtils.dateFormatConvert, then prefixes the result with "Date :
            // ".
            itemView.findViewById<TextView>(R.id.tvDate).text = "Date : " + NetworkUtils.dateFormatConvert(
                context, "dd/MM/yyyy",
                "MMM dd yyyy", sessionDetails.startdate
            )
        }
    }
}
