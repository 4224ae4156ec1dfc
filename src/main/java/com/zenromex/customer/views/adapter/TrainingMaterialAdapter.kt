package com.zenromex.customer.views.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zenromex.customer.R
import com.zenromex.customer.views.datamodel.TrainingMaterialCourseResponse

class TrainingMaterialAdapter(val context: Context, val topRatedCarList: List<TrainingMaterialCourseResponse>,val click:(TrainingMaterialCourseResponse)->Unit) :
    RecyclerView.Adapter<TrainingMaterialAdapter.PopularCarViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularCarViewHolder {
        return PopularCarViewHolder(
            LayoutInflater.from(parent.context).inflate(
                    R.layout.training_material_list, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return topRatedCarList.size
    }

    /**
     * Only the image is clickable, not the whole row.
     */
    override fun onBindViewHolder(holder: PopularCarViewHolder, position: Int) {

        holder.bindItem(topRatedCarList[position])
        holder.itemView.findViewById<ImageView>(R.id.ivTrainingMaterialUrl).
            setOnClickListener(View.OnClickListener {
                // The position is read when tapped, so the callback gets the item the holder shows
                // at that moment.
                click(topRatedCarList[holder.adapterPosition])
            })

    }

    inner class PopularCarViewHolder( itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(similarCarsInput: TrainingMaterialCourseResponse) {



        }
    }
}
