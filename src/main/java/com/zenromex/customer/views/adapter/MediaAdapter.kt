/*
 * Shows media entries as rows, each with a title and an image loaded through Glide. Binding the
 * last row signals the bottom-reached listener, which a caller can use to load more entries.
 * Tapping a row's container reports the row position and the whole list to the detail-page
 * listener. Both listeners are interfaces declared here and passed in through the constructor.
 */
package com.zenromex.customer.views.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenromex.customer.R
import com.zenromex.customer.views.datamodel.MediaDataList

class MediaAdapter(
    val context: Context,
    val mediaDataList: ArrayList<MediaDataList>,
    val listnerDetailScreen: MediaDetailPage,
    val onBottomReachedListener: OnBottomReachedListener,
) :
    RecyclerView.Adapter<MediaAdapter.MediaViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.media_detail_list_item, parent, false)
        return MediaViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mediaDataList.size
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        holder.bindItem(mediaDataList[position])
        // This fires on every bind of the last index, so scrolling back to that row fires it
        // again; with 10 items it fires when position 9 binds.
        if(position==mediaDataList.size-1){
            onBottomReachedListener.onBottomReached(position)
        }
        // The click listener is replaced on every bind and captures that bind's position.
        holder.itemView.findViewById<ConstraintLayout>(R.id.clMedia).setOnClickListener(
            object : View.OnClickListener{
                override fun onClick(v: View?) {
                    listnerDetailScreen.onClickMediaDetailScreen(position,mediaDataList)
                }
            }
        )

    }

    inner class MediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up on each bind, and Glide loads the image into the view
         * asynchronously.
         */
        fun bindItem(mediaDataList: MediaDataList) {
            val mediaSummary = itemView.findViewById<TextView>(R.id.tvMediaSummary)
            mediaSummary.text = mediaDataList.mediaTitle
            val imageView =
                Glide.with(itemView.context).load(mediaDataList.mediaImage)
            imageView.into(itemView.findViewById<ImageView>(R.id.ivMediaImage))
        }
    }

    interface MediaDetailPage{
       fun onClickMediaDetailScreen(position:Int,mediaDataList:ArrayList<MediaDataList>);
    }

    interface OnBottomReachedListener{
        fun onBottomReached(position:Int);
    }
}
