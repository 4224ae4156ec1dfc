/*
 * Shows expert coach cards in a list longer than the coach list, so the coaches repeat. Each card
 * is data-bound to a coach and gets its image through Glide, which is tied to the hosting
 * HomeFragment. Tapping a card opens ExpertCoachesDetailsDialog in the fragment's child fragment
 * manager.
 */
package com.zenromex.customer.views.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zenromex.customer.databinding.BannerExpertCoachesBinding
import com.zenromex.customer.views.bottom_view.home.HomeFragment
import com.zenromex.customer.views.datamodel.ExpertCoachesModel
import com.zenromex.customer.views.fragment.dialog_fragment.ExpertCoachesDetailsDialog

class ExpertCoachesAdapter(
    val context: HomeFragment,
    private val coachesList: List<ExpertCoachesModel>?
) : RecyclerView.Adapter<ExpertCoachesAdapter.ExamViewHolder>() {

    class ExamViewHolder(val binding: BannerExpertCoachesBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExamViewHolder {
        val binding = BannerExpertCoachesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ExamViewHolder(binding)
    }


    override fun getItemCount(): Int {
        // Example: 3 coaches give 7 items, and positions 0 to 6 map to coaches 0,1,2,0,1,2,0. A
        // null or empty list gives 0, so the modulo in onBindViewHolder never runs with a size of
        // zero.
        return if (coachesList.isNullOrEmpty()) 0 else coachesList.size * 2 + 1
    }

    override fun onBindViewHolder(holder: ExamViewHolder, pos: Int) {
        // Positions wrap around so the coaches repeat across the extended item count
        val position = pos % coachesList?.size!!
        holder.binding.data = coachesList[position]
        // Glide is given the fragment, so image loads follow that fragment's lifecycle.
        Glide.with(context).load(coachesList[position].image)
            .into(holder.binding.imageCoaches)

        holder.itemView.setOnClickListener {
            // Only the coach's description is handed to the dialog.
            val dialog = ExpertCoachesDetailsDialog.getInstance(coachesList[position].description)
            dialog.show(context.childFragmentManager, "add_photo_dialog_fragment")
        }
    }


}
