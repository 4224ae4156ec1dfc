/*
 * Lists the children of one blog group in the third row layout, showing a title, a summary line
 * and a corner-rounded image. Rows are counted and bound straight from blogData[groupIndex], so
 * edits to that child list need a notify call before they appear. A row tap returns the group
 * index, the bound position and the entire list to the listener. The group index is fixed for the
 * adapter's lifetime.
 */
package com.zenromex.customer.views.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zenromex.customer.R
import com.zenromex.customer.views.datamodel.BlogChildItem
import com.zenromex.customer.views.datamodel.BlogData
import com.zenromex.customer.views.interfaces.BlogClickListener

import java.util.ArrayList

/**
 * Construction needs a groupIndex inside blogData's range, because getItemCount indexes it
 * directly.
 */
class BlogListThirdAdapter(
    val context: Context,
    private val groupIndex: Int,
    private var blogData: ArrayList<BlogData>,
    private val mListener: BlogClickListener
) : RecyclerView.Adapter<BlogListThirdAdapter.BlogDetailViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlogDetailViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.blog_third_list_item, parent, false)
        return BlogDetailViewHolder(view)
    }

    inner class BlogDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItem(blogChildData: BlogChildItem) {
            itemView.findViewById<TextView>(R.id.tvBlogThirdTitle).text = blogChildData.mdsTeaserTitle
            itemView.findViewById<TextView>(R.id.tvBlogThirdSubTitle).text = blogChildData.mdsMediaSummary
            // The image request is made only when the URL is non-null and non-empty.
            if (!TextUtils.isEmpty(blogChildData.mdsMediaImage)) {
                context.let {
                    // RoundedCorners(10) crops the loaded bitmap to corners with a 10-pixel radius
                    // before it is shown.
                    Glide.with(context).load(blogChildData.mdsMediaImage).transform(RoundedCorners(10))
                        .into(itemView.findViewById<ImageView>(R.id.imgBlogThird))
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return blogData[groupIndex].listChildItems.size
    }

    override fun onBindViewHolder(holder: BlogDetailViewHolder, position: Int) {
        // position runs from 0 to getItemCount() - 1, the size of this group's child list.
        val blogChildData = blogData[groupIndex].listChildItems[position]
        holder.bindItem(blogChildData)
        holder.itemView.setOnClickListener {
            mListener.onBlogClicked(groupIndex, position, blogData)
        }
    }

}
