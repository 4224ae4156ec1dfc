/*
 * Lists ScheduleEnrollmentListData entries in layout_city_list rows, showing each enrolmentId
 * after passing it through CamelCasing. Tapping a row hands its entry and the holder's layout
 * position to the optional click callback.
 */
package com.zenromex.customer.views.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenromex.customer.R
import com.zenromex.customer.utils.extensions.CamelCasing
import com.zenromex.customer.views.bottom_view.home.StateSelectBottomSheetFragment
import com.zenromex.customer.views.datamodel.ScheduleEnrollmentListData

class TrainingScheduleEnrollementIdAdapter(
    val fragment: StateSelectBottomSheetFragment,
    private val scheduleEnrollmentListData: List<ScheduleEnrollmentListData>,
    private val click: ((ScheduleEnrollmentListData, Int) -> Unit)? = null) : RecyclerView.Adapter<TrainingScheduleEnrollementIdAdapter.ItemRowHolder>() {

    class ItemRowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once when the holder is created, so binding a recycled row reuses this view
         * without searching the layout again.
         */
        val label :  TextView = itemView.findViewById(R.id.tv_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemRowHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.layout_city_list, parent, false)
        return ItemRowHolder(v)
    }

    override fun getItemCount(): Int {
        return scheduleEnrollmentListData.size
    }

    override fun onBindViewHolder(holder: ItemRowHolder, position: Int) {
        val groupByEnrollment = scheduleEnrollmentListData[position]
        holder.label.text = CamelCasing(groupByEnrollment.enrolmentId)
        holder.itemView.setOnClickListener {
            // Sends the entry captured at bind time together with layoutPosition read at tap time,
            // which is the row's place on screen at that moment.
            click?.invoke(groupByEnrollment, holder.layoutPosition)
        }
    }
}
