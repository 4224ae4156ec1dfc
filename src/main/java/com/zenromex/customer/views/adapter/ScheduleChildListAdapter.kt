/*
 * Renders a day's sessions as a vertical timeline, one row per SessionData taken from the list
 * given at construction. onBindViewHolder looks up each child view on itemView and fills it: start
 * and end times are converted from 24-hour to 12-hour text by getFormattedTime, and the session
 * type and activity name are shown as they are. It also shows or hides the top and bottom
 * connector lines by row position, so lines appear only between rows.
 */
package com.zenromex.customer.views.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenromex.customer.R
import com.zenromex.customer.views.datamodel.SessionData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ScheduleChildListAdapter
constructor(
    val context: Context,
    val scheduleChildListData: List<SessionData>
) :
    RecyclerView.Adapter<ScheduleChildListAdapter.ScheduleListSlotViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleListSlotViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.schedule_child_list_item, parent, false)
        return ScheduleListSlotViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // The list size drives both the row count and the choice of which connector lines to hide.
        return scheduleChildListData.size
    }

    override fun onBindViewHolder(holder: ScheduleListSlotViewHolder, position: Int) {
        // bindItem has an empty body, so every view below is filled here.
        holder.bindItem(scheduleChildListData[position])
        val data = scheduleChildListData[position]

        val startTime = holder.itemView.findViewById<TextView>(R.id.tvStartTime)
        startTime.text = getFormattedTime(data.startTime)

        val endTime = holder.itemView.findViewById<TextView>(R.id.tvEndTime)
        endTime.text = getFormattedTime(data.endTime)

        val slotName = holder.itemView.findViewById<TextView>(R.id.tvSlotName)
        slotName.text = data.sessionType

        val slotDetail = holder.itemView.findViewById<TextView>(R.id.tvSlotDetail)
        slotDetail.text = data.activityName

        // Timeline connectors: no top line on the first item, no bottom line on the last one
        if (position == 0 && scheduleChildListData.size > 1) {
            // First row of two or more: only the line going down to the next row is shown.
            val vwTopLine = holder.itemView.findViewById<View>(R.id.vwTopLine)
            vwTopLine.visibility = View.GONE

            val vwBottomLine = holder.itemView.findViewById<View>(R.id.vwBottomLine)
            vwBottomLine.visibility = View.VISIBLE
        } else if (position == 0 && scheduleChildListData.size == 1) {
            // With a single row there is nothing to connect, so both lines are hidden.
            val vwTopLine = holder.itemView.findViewById<View>(R.id.vwTopLine)
            vwTopLine.visibility = View.GONE

            val vwBottomLine = holder.itemView.findViewById<View>(R.id.vwBottomLine)
            vwBottomLine.visibility = View.GONE
        } else if (position > 0 && position == scheduleChildListData.size - 1) {
            // Reached only for the last row of two or more, because position > 0 excludes a
            // single-row list. With three rows, position 2 lands here.
            val vwTopLine = holder.itemView.findViewById<View>(R.id.vwTopLine)
            vwTopLine.visibility = View.VISIBLE

            val vwBottomLine = holder.itemView.findViewById<View>(R.id.vwBottomLine)
            vwBottomLine.visibility = View.GONE
        } else {
            // Middle rows, such as position 1 of 3, show both lines. Every branch sets both views
            // because a recycled view keeps whatever visibility it had at its previous position.
            val vwBottomLine = holder.itemView.findViewById<View>(R.id.vwBottomLine)
            vwBottomLine.visibility = View.VISIBLE

            val vwTopLine = holder.itemView.findViewById<View>(R.id.vwTopLine)
            vwTopLine.visibility = View.VISIBLE
        }
    }

    // Returns "NA" for null or empty text. Otherwise it parses the text as HH:mm and reuses the
    // same formatter with the pattern switched to hh:mm a, so "14:30" becomes "02:30 PM", with
    // AM/PM markers taken from the default locale. Text that does not start with an HH:mm time
    // makes parse throw ParseException.
    private fun getFormattedTime(tm: String?): String {
        if (TextUtils.isEmpty(tm))
            return "NA"

        val sdf: SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        // TextUtils.isEmpty counts null as empty, so tm is non-null after the check above.
        var dt: Date? = sdf.parse(tm!!)

        sdf.applyPattern("hh:mm a")
        return sdf.format(dt!!)
    }

    inner class ScheduleListSlotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(sessionData: SessionData) {
        }
    }

}
