/*
 * Shows a list of kilometre values as selectable chips in a RecyclerView, each labelled like "5
 * KM". Tapping a chip stores its position as the selected row and passes the value to the click
 * lambda. It then redraws every row, so only the selected chip has the blue background and the
 * rest are gray.
 */
package com.zenromex.customer.views.bottom_view.locate_us

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenromex.customer.R

class KiloMeterAdapter(val context: Context,
                       private val faqQuestionList: List<Int>,
                       private var click: (Int) -> Unit):
    RecyclerView.Adapter<KiloMeterAdapter.KMViewHolder>() {

    /**
     * Starts at 0, so the first chip shows as selected before any tap.
     */
    private var rowIndex: Int = 0


    inner class KMViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KMViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.kilometer_item, parent, false)

        return KMViewHolder(view)
    }

    override fun getItemCount(): Int {
        return faqQuestionList.size
    }

    override fun onBindViewHolder(holder: KMViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val view = holder.itemView

        view.findViewById<TextView>(R.id.tvKm).text ="${faqQuestionList[position]} KM"

        holder.itemView.findViewById<TextView>(R.id.tvKm).setOnClickListener{

            // The position is captured when the row is bound. That holds because a tap always
            // triggers a full rebind, which refreshes every captured position.
            rowIndex = position

            click(faqQuestionList[position])
            // A full refresh is needed so the previously selected chip goes back to gray.
            notifyDataSetChanged()

        }

        // Both branches set a background because recycled views would otherwise keep the colour
        // from an earlier row.
        if (rowIndex == position) {
            holder.itemView.findViewById<TextView>(R.id.tvKm).setBackgroundResource(R.drawable.curve_blue)
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvKm).setBackgroundResource(R.drawable.curve_gray)
        }
    }
}
