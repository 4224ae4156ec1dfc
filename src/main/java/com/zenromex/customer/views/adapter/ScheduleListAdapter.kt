/*
 * Shows one card per day. It reads the day's dd/MM/yyyy date string and shows the full weekday
 * name and a long-form date, then nests a vertical ScheduleChildListAdapter holding that day's
 * sessions inside the card. The child RecyclerView gets a fresh layout manager and adapter on
 * every bind, so a recycled card always shows the sessions of its current position.
 */
package com.zenromex.customer.views.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenromex.customer.R
import com.zenromex.customer.views.datamodel.SessionsList
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ScheduleListAdapter
constructor(
    val context: Context,
    val sessions: List<SessionsList>
) :
    RecyclerView.Adapter<ScheduleListAdapter.ScheduleListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleListViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.schedule_list_header_item, parent, false)
        return ScheduleListViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return sessions.size
    }

    override fun onBindViewHolder(holder: ScheduleListViewHolder, position: Int) {
        holder.bindItem(sessions[position])
        val data = sessions[position]
        val day = holder.itemView.findViewById<TextView>(R.id.tvDay)
        day.text = getDayOfWeekFromDate(data.date)
        val date = holder.itemView.findViewById<TextView>(R.id.tvDate)
        date.text = getFormattedDate(data.date)

        // Replacing both the layout manager and the adapter here clears whatever sessions a
        // recycled card showed before.
        val rvSchedule = holder.itemView.findViewById<RecyclerView>(R.id.rvScheduleChild)
        rvSchedule.layoutManager = LinearLayoutManager(rvSchedule.context)
        rvSchedule.adapter = ScheduleChildListAdapter(rvSchedule.context, sessions[position].session)
    }

    // Parses dd/MM/yyyy and reformats it as the day, the full month name and a four-digit year,
    // with the month spelled in the default locale. Text that does not start with that pattern
    // makes parse throw ParseException.
    private fun getFormattedDate(date: String): String {
        val sdf: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        var dt: Date? = sdf.parse(date)

        sdf.applyPattern("dd MMMM yyyy")
        return sdf.format(dt!!)
    }

    // Uses the same parse as getFormattedDate, then the EEEE pattern gives the full weekday name
    // in the default locale, such as "Monday" in English.
    private fun getDayOfWeekFromDate(date: String): String {
        val sdf: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        var dt: Date? = sdf.parse(date)

        sdf.applyPattern("EEEE")
        return sdf.format(dt!!)
    }

    inner class ScheduleListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(data: SessionsList) {
        }
    }

}
