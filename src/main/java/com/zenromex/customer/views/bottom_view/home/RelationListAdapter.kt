/*
 * Shows relationship names in a RecyclerView list and reports a tapped name back to a listener.
 * The adapter inflates one row for each entry of drivingList. Each bind sets the row's text and
 * wires its click to the listener's refferalRelation with that entry's name.
 */
package com.zenromex.customer.views.bottom_view.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenromex.customer.R

class RelationListAdapter(
   var drivingList: List<ReferralRelationshipList>,
    private val listener: ReferralRelationList
) : RecyclerView.Adapter<RelationListAdapter.DrivingListViewHolder> (){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrivingListViewHolder {
        return DrivingListViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_city_list, parent, false))
    }

    override fun getItemCount(): Int {
    return drivingList.size
    }

    override fun onBindViewHolder(holder: DrivingListViewHolder, position: Int) {
        holder.bindData(drivingList[position],position,listener)
    }

    class DrivingListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindData(
            name: ReferralRelationshipList,
            posValue: Int,
            listener: ReferralRelationList
        ) {

            itemView.findViewById<TextView>(R.id.tv_name).text = name.relationName
            // The click is set on the text view, so only taps on tv_name report the name. Each
            // rebind of a recycled row replaces its previous click listener.
            itemView.findViewById<TextView>(R.id.tv_name).setOnClickListener {
                listener.refferalRelation(name.relationName) }

        }

    }

    interface ReferralRelationList{
       fun refferalRelation(relationType: String)
    }

}
