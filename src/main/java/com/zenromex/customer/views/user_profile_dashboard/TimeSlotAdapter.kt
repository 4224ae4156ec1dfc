/*
 * Lists time slots as tappable labels and highlights the last one tapped. A tap reports the slot's
 * description through SelectedTimeSlot and stores the row in rowIndex. It then refreshes every row
 * so the highlight moves.
 */
package com.zenromex.customer.views.user_profile_dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenromex.customer.R

import kotlinx.android.synthetic.main.time_slot_list.view.*

class TimeSlotAdapter(
    val context: Context,
    val slotList: List<TimeSlot>,
    var selectedTimeSlot: SelectedTimeSlot
) :
    RecyclerView.Adapter<TimeSlotAdapter.TimeSlotViewHolder>() {

    // -1 means no row is highlighted.
    private var rowIndex = -1
    private lateinit var selectedTimeSlotCallback: SelectedTimeSlot

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeSlotViewHolder {
        // Copied here so the lateinit field is set before any click listener can read it, since
        // listeners only exist on bound holders.
        selectedTimeSlotCallback = selectedTimeSlot
        return TimeSlotViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.time_slot_list, parent, false))
    }


    override fun getItemCount() = slotList.size


    override fun onBindViewHolder(holder: TimeSlotViewHolder, position: Int) {
        holder.bindItem(slotList[position])

        holder.itemView.tvTimeSlot.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                selectedTimeSlotCallback.selectedTimeSlotClick(slotList[position].slotDesc)
                //remember the selected time slot so it gets highlighted
                rowIndex = position
                // A full refresh rebinds the old row too. Tapping row 2 while row 0 is selected
                // moves rowIndex from 0 to 2, and row 0 returns to a white background with black
                // text.
                notifyDataSetChanged()
            }
        })
        //highlight the selected time slot
        if (rowIndex == position) {
            holder.itemView.tvTimeSlot.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorPrimary
                )
            )
            holder.itemView.tvTimeSlot.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            // Colours are reset here because a recycled holder may still show the highlight from
            // another position.
            holder.itemView.tvTimeSlot.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            holder.itemView.tvTimeSlot.setTextColor(ContextCompat.getColor(context, R.color.black))
        }
    }

    inner class TimeSlotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(slotList: TimeSlot) {
            itemView.tvTimeSlot.text = slotList.slotDesc
        }
    }

    interface SelectedTimeSlot {
        fun selectedTimeSlotClick(slotTime: String)
    }
}
