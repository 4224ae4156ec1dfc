/*
 * Lists entries with a title, a summary and an icon, which Glide loads from imageIcon, in a
 * RecyclerView. A private helper builds a dialog that shows an HTML-formatted title and message,
 * and only its cross icon can close it.
 */
package com.zenromex.customer.views.adapter

import android.app.AlertDialog
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenromex.customer.R
import com.zenromex.customer.views.datamodel.WhyChooseUsList

class DasChooseUsAdapter(
    val context: Context,
    private val whyChooseUsList: List<WhyChooseUsList>
) : RecyclerView.Adapter<DasChooseUsAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.das_choose_us_item, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return whyChooseUsList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bindItem(whyChooseUsList[position])
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up by id on every bind rather than kept in the holder.
         */
        fun bindItem(whyChooseUsList: WhyChooseUsList) {
            itemView.findViewById<TextView>(R.id.tvSafeDr).text = whyChooseUsList.title
            itemView.findViewById<TextView>(R.id.tvSafeDeclaration).text = whyChooseUsList.summary
            itemView.findViewById<TextView>(R.id.tvSafeDeclaration).setOnClickListener {
            }
            Glide.with(itemView.context)
                .load(whyChooseUsList.imageIcon)
                .into(itemView.findViewById(R.id.ivSafeDriving))
        }
    }

    private fun showCompletedDialog(
        message: String,
        title: String) {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.why_choose_us_dialog, null)
        val dialogBuilder = AlertDialog.Builder(context).setView(dialogView)
        // Back presses and outside taps do not close the dialog; the cross icon's dismiss is the
        // only way out.
        dialogBuilder.setCancelable(false)
        val alertDialog = dialogBuilder.show()
        // The lookups run on the dialog after show(), because an AlertDialog installs its content
        // only when it is first shown.
        alertDialog.findViewById<TextView>(R.id.tvChooseUsDetail).text = Html.fromHtml(message)
        alertDialog.findViewById<TextView>(R.id.tvChooseUsHeading).text = Html.fromHtml(title)
        alertDialog.findViewById<ImageView>(R.id.ivCrossss).setOnClickListener {
            alertDialog.dismiss()
        }
    }
}
