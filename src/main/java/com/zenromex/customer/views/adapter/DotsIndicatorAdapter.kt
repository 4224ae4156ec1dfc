/*
 * Draws a row of dot indicators, as many as indicatorList counts, with the dot at selectedItem
 * shown blue and the rest gray.
 */
package com.zenromex.customer.views.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenromex.customer.R
import com.zenromex.customer.databinding.IndicatorsLayoutBinding

class DotsIndicatorAdapter(private val indicatorList:Int,var selectedItem: Int): RecyclerView.Adapter<DotsIndicatorAdapter.ExamViewHolder>() {

    class ExamViewHolder(val binding: IndicatorsLayoutBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExamViewHolder {
        val binding =IndicatorsLayoutBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ExamViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return indicatorList
    }

    override fun onBindViewHolder(holder: ExamViewHolder, position: Int) {
        if (selectedItem == position) {
            holder.binding.indicatorImage.setBackgroundResource(R.drawable.blue_circle)
        } else {
            holder.binding.indicatorImage.setBackgroundResource(R.drawable.gray_circle)
        }
    }

    /**
     * Asking for the index equal to the count wraps back to the first dot: with 3 dots,
     * showIndicator(3) selects 0 while showIndicator(1) selects 1.
     */
    fun showIndicator(position: Int) {
        if (position == indicatorList) {
            selectedItem = 0
        } else {
            this.selectedItem = position
        }
        // Rebinds every dot so the previously blue one turns gray again.
        notifyDataSetChanged()
    }
}
