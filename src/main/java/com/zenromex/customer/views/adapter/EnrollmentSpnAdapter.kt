/*
 * Feeds a spinner with enrollment IDs from a list, using the platform's simple dropdown row
 * layout. Rows are recycled through a holder kept in the view tag. A click on a row's label
 * reports that row's index to the EnrollmentId listener.
 */
package com.zenromex.customer.views.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.zenromex.customer.views.datamodel.ScheduleEnrollmentListData

class EnrollmentSpnAdapter(
    val context: Context,
    val enrollmentList:List<ScheduleEnrollmentListData>,
        val listner:EnrollmentId) : BaseAdapter() {

    val mInflater: LayoutInflater

    interface EnrollmentId {
        fun onClickEnrollementId(position: Int)
    }

    init {
        mInflater = LayoutInflater.from(context)
    }

    /**
     * BaseAdapter's default dropdown view also calls this method, so the closed spinner and its
     * dropdown use the same row.
     */
    override fun getView(
        position: Int, convertView: View?,
        parent: ViewGroup
    ): View? {
        val holder: ItemRowHolder
        var convertView1 = convertView
        if (convertView1 == null) {
            convertView1 =
                mInflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)
            holder = ItemRowHolder(convertView1)
            convertView1?.tag = holder
        } else {
            holder = convertView1.tag as ItemRowHolder
        }
        holder.label.text = enrollmentList.get(position)?.enrolmentId
        // The listener is replaced on every call, so a recycled row reports its current position
        // rather than the one it was first built for.
        holder.label.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                listner.onClickEnrollementId(position = position)
            }
        })
        return convertView1
    }

    /**
     * Entries are not exposed through getItem or getItemId, so callers learn the chosen row only
     * through the listener.
     */
    override fun getItem(arg0: Int): Any? {
        return null
    }

    override fun getItemId(arg0: Int): Long {
        return 0
    }

    override fun getCount(): Int {
        return enrollmentList.size
    }

    inner class ItemRowHolder(row: View?) {
        val label: TextView

        init {
            label = row?.findViewById<View?>(android.R.id.text1) as TextView
        }
    }

}
