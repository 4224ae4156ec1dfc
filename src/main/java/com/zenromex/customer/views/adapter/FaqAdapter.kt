/*
 * Shows FAQ entries as an accordion list in which at most one entry is expanded at a time.
 * bindItem fills the heading, the description and the optional link from the entry, then
 * onBindViewHolder sets the visibilities from mExpandedPosition. Every heading tap updates
 * mExpandedPosition and rebinds the whole list. Link taps pass the entry's URL to the click
 * callback.
 */
package com.zenromex.customer.views.adapter

import android.content.Context
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenromex.customer.R
import com.zenromex.customer.views.datamodel.FaqQuestionList
import kotlinx.android.synthetic.main.faq_question_item.view.*

class FaqAdapter(
    val context: Context,
    private val faqQuestionList: List<FaqQuestionList>,
    var click: (url: String) -> Unit
) :
    RecyclerView.Adapter<FaqAdapter.FaqViewHolder>() {

    // Position of the expanded item; -1 means every item is collapsed
    private var mExpandedPosition = 0

    inner class FaqViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Uses only the entry's own data. onBindViewHolder then sets the expansion state over it,
         * overriding the description and link visibility chosen here.
         */
        fun bindItem(faqQuestionList: FaqQuestionList) {
            with(itemView) {
                tvHeading.text = faqQuestionList.tabLabel
                itemView.tvDescription.text = faqQuestionList.tabDescription

                // An empty linkUrl hides the link and clears its text, so a recycled row never
                // shows another entry's link. Any other value shows linkText and sends linkUrl to
                // click.
                if (faqQuestionList.linkUrl == "") {
                    itemView.tvLink.text = ""
                    itemView.tvLink.visibility = View.GONE
                } else {
                    itemView.tvLink.visibility = View.VISIBLE
                    itemView.tvLink.text = faqQuestionList.linkText
                    itemView.tvLink.setOnClickListener {
                        click.invoke(faqQuestionList.linkUrl)
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        return FaqViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.faq_question_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return faqQuestionList.size
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        holder.bindItem(faqQuestionList[position])

        // mExpandedPosition starts at 0, so the first entry opens expanded and every other entry
        // opens collapsed.
        val isExpand = position == mExpandedPosition

        // These run after bindItem; the link stays hidden when the item has no link.
        holder.itemView.tvDescription.visibility = if (isExpand) View.VISIBLE else View.GONE
        holder.itemView.tvLink.visibility =
            if (isExpand && faqQuestionList[position].linkUrl != "") View.VISIBLE else View.GONE
        holder.itemView.view.visibility = if (isExpand) View.VISIBLE else View.GONE
        holder.itemView.ivSign.visibility = if (!isExpand) View.VISIBLE else View.GONE
        holder.itemView.ivMinus.visibility = if (isExpand) View.VISIBLE else View.GONE

        holder.itemView.clFaqHeading.isActivated = isExpand
        holder.itemView.clFaqHeading.setOnClickListener {
            // Only one position is stored. Tapping the open heading collapses everything, and
            // tapping another one, say position 3 while 1 is open, makes 3 the only expanded
            // entry.
            mExpandedPosition = if (isExpand) -1 else position
            // Started before notifyDataSetChanged so that the visibility changes from the rebind
            // that follows are animated within the description container.
            TransitionManager.beginDelayedTransition(holder.itemView.clDescription)
            notifyDataSetChanged()
        }
    }
}
