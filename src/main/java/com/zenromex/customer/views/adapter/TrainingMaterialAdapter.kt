/*
 * Lists TrainingMaterialCourseResponse items in training_material_list rows, one row per list
 * entry. Only the ivTrainingMaterialUrl image in each row reacts to taps, and it hands that row's
 * item to the click callback, so the caller decides what a tap does.
 */
package com.zenromex.customer.views.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zenromex.customer.R
import com.zenromex.customer.views.datamodel.TrainingMaterialCourseResponse

class TrainingMaterialAdapter(val context: Context, val materials: List<TrainingMaterialCourseResponse>,val click:(TrainingMaterialCourseResponse)->Unit) :
    RecyclerView.Adapter<TrainingMaterialAdapter.TrainingMaterialViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainingMaterialViewHolder {
        return TrainingMaterialViewHolder(
            LayoutInflater.from(parent.context).inflate(
                    R.layout.training_material_list, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return materials.size
    }

    override fun onBindViewHolder(holder: TrainingMaterialViewHolder, position: Int) {

        holder.bindItem(materials[position])
        holder.itemView.findViewById<ImageView>(R.id.ivTrainingMaterialUrl).
            setOnClickListener(View.OnClickListener {
                // The item is looked up by holder.adapterPosition at tap time rather than the
                // bind-time position, so a listener left on a recycled view reads the holder's
                // current place.
                click(materials[holder.adapterPosition])
            })

    }

    inner class TrainingMaterialViewHolder( itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(material: TrainingMaterialCourseResponse) {



        }
    }
}
