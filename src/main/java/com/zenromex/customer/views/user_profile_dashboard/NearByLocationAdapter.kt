/*
 * Lists nearby places by name and vicinity and highlights the one the user tapped last. rowIndex
 * is the selection shared across rows: a tap stores the row's position and rebinds every row. Each
 * bind then paints its row blue when its position matches rowIndex and white otherwise.
 */
package com.zenromex.customer.views.user_profile_dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenromex.customer.R

class NearByLocationAdapter(
                            val context: Context,
                            private var nearByResult: List<NearByResult>
) : RecyclerView.Adapter<NearByLocationAdapter.NearByViewHolder>() {

    /**
     * -1 matches no position, so no row is highlighted until the first tap.
     */
    private var rowIndex = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NearByViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.nearby_location_list_item, parent, false)
        return NearByViewHolder(view)
    }

    override fun getItemCount(): Int {
        return nearByResult.size
    }

    override fun onBindViewHolder(holder: NearByViewHolder, position: Int) {
        holder.bindItem(nearByResult[position])

        holder.itemView.findViewById<ConstraintLayout>(R.id.clNearbyLocation).setOnClickListener {

            // Tapping the row that is already selected keeps it selected, because nothing here
            // sets rowIndex back to -1. The position is the one captured when the row was bound.
            rowIndex=position;
            notifyDataSetChanged();
        }

        // now check if the row is selected the set color otherwise change color
        if (rowIndex == position) {
            holder.itemView.findViewById<ConstraintLayout>(R.id.clNearbyLocation).setBackgroundColor(ContextCompat.getColor(context , R.color.blue_selection))
        } else {
            holder.itemView.findViewById<ConstraintLayout>(R.id.clNearbyLocation).setBackgroundColor(ContextCompat.getColor(context , R.color.white))
        }
    }

    inner class NearByViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(nearByResult: NearByResult) {
            // vicinity fills the address line beneath the name.
            itemView.findViewById<TextView>(R.id.tvLocationName).text = nearByResult.name
            itemView.findViewById<TextView>(R.id.tvAddress).text = nearByResult.vicinity
        }

    }
}
