/*
 * Shows each TimeSlot as a row in the layout_city_list layout, with its slotDesc passed through
 * CamelCasing. Taps go back to the caller through the optional click callback. The adapter reads
 * the list by index and never changes it.
 */
package com.zenromex.customer.views.user_profile_dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenromex.customer.R
import com.zenromex.customer.utils.extensions.CamelCasing
import com.zenromex.customer.views.bottom_view.home.StateSelectBottomSheetFragment

class TimeSlotListAdapter(
    val fragment: StateSelectBottomSheetFragment,
    private val cityData: List<TimeSlot>,
    private val click: ((TimeSlot, Int) -> Unit)? = null
) : RecyclerView.Adapter<TimeSlotListAdapter.ItemRowHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemRowHolder {
        val mInflater = LayoutInflater.from(parent.context)
        val mainGroup = mInflater.inflate(R.layout.layout_city_list, parent, false)
        return ItemRowHolder(mainGroup)
    }

    override fun onBindViewHolder(holder: ItemRowHolder, position: Int) {
        val timeSlot = cityData[position]
        holder.label.text = CamelCasing(timeSlot.slotDesc)

        // The index passed to click is read from layoutPosition when the tap happens, not from the
        // bound position, so it matches where the row sits at that moment. When no click callback
        // is set, taps do nothing.
        holder.itemView.setOnClickListener {
            click?.let { it(timeSlot, holder.layoutPosition) }
        }
    }

    override fun getItemCount(): Int {
        return cityData.size
    }

    class ItemRowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView = itemView.findViewById(R.id.tv_name)
    }
}
