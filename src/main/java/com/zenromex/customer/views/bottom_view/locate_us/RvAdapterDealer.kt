/*
 * Shows dealers in a RecyclerView, one row each with name and address, and passes row button taps
 * to a DealerItemClickListener. The list is held by reference and replaced as a whole through
 * refreshDealerList, which redraws every row. Click handlers are set again on each bind, so a
 * recycled row's buttons act on the position it currently shows.
 */
package com.zenromex.customer.views.bottom_view.locate_us

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenromex.customer.R
import kotlinx.android.synthetic.main.rv_item_dealer.view.*

class RvAdapterDealer(
    val context: Context,
    private var dealerListData: ArrayList<DealerList>,
    private val mListener: DealerItemClickListener
) : RecyclerView.Adapter<RvAdapterDealer.RvAdpterDealerVM>() {
    override fun getItemCount(): Int {
        return dealerListData.size

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RvAdpterDealerVM {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.rv_item_dealer, parent, false)
        return RvAdpterDealerVM(view)
    }


    override fun onBindViewHolder(holder: RvAdpterDealerVM, position: Int) {
        holder.bindItem(dealerListData[position])
        holder.itemView.sendQuesry.setOnClickListener {
            // If dealerName is null, toString passes the text "null".
            mListener.openQueryClicked(dealerListData[position].dealerName.toString())
        }
        holder.itemView.ivCall.setOnClickListener {
            mListener.onCallClicked()

        }
        holder.itemView.ivDirection.setOnClickListener {

            val list = dealerListData[position]
            mListener.onDirectionClicked(list)

        }
    }

    // Stores the given list itself rather than a copy. notifyDataSetChanged then rebinds all rows,
    // so the new size and items appear.
    fun refreshDealerList(dealerListData: ArrayList<DealerList>) {
        this.dealerListData = dealerListData
        notifyDataSetChanged()
    }

    // Fills only the two text views; click wiring is done in onBindViewHolder.
    inner class RvAdpterDealerVM(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(dealerList: DealerList) {
            itemView.text.text = dealerList.dealerName
            itemView.tvLocation.text = dealerList.address
        }
    }
}
