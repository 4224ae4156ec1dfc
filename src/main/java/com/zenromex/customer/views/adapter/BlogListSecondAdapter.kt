/*
 * Renders the children of a single blog group with the second row layout, giving each row a title
 * and a Glide-loaded image. The row count and each bound row come from blogData[groupIndex], so
 * that list must be in place before the first layout. Any edit to it must be followed by a notify
 * call. A click passes the group index, the row position and the full blog list to the listener.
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
import com.zenromex.customer.R
import com.zenromex.customer.views.datamodel.BlogChildItem
import com.zenromex.customer.views.datamodel.BlogData
import com.zenromex.customer.views.interfaces.BlogClickListener

import java.util.ArrayList

/**
 * groupIndex has to point at an existing entry in blogData, otherwise counting the rows throws.
 */
class BlogListSecondAdapter(
    val context: Context,
    private val groupIndex: Int,
    private var blogData: ArrayList<BlogData>,
    private val mListener: BlogClickListener
) : RecyclerView.Adapter<BlogListSecondAdapter.BlogDetailViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlogDetailViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.blog_second_list_item, parent, false)
        return BlogDetailViewHolder(view)
    }

    inner class BlogDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItem(blogChildData: BlogChildItem) {
            itemView.findViewById<TextView>(R.id.tvBlogSecondTitle).text = blogChildData.mdsTeaserTitle
            // TextUtils.isEmpty is true for both null and "", and in either case no image request
            // is made.
            if (!TextUtils.isEmpty(blogChildData.mdsMediaImage)) {
                context.let {
                    Glide.with(context).load(blogChildData.mdsMediaImage)
                        .into(itemView.findViewById<ImageView>(R.id.imgBlogSecond))
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return blogData[groupIndex].listChildItems.size
    }

    override fun onBindViewHolder(holder: BlogDetailViewHolder, position: Int) {
        val blogChildData = blogData[groupIndex].listChildItems[position]
        holder.bindItem(blogChildData)
        holder.itemView.setOnClickListener {
            // For example, a tap on the first row of group 1 reports (1, 0, blogData).
            mListener.onBlogClicked(groupIndex, position, blogData)
        }
    }
}
