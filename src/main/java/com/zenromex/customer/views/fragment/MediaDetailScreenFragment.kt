/*
 * Shows one media item chosen from a list passed in the fragment arguments: its image, title, date
 * and HTML summary, plus a horizontal list of every item in the same list. Tapping an item in that
 * list builds a new instance of this fragment with the tapped position and the same list, and the
 * shared dashboard view model swaps it in. Arguments must hold "position" and "mediaList" before
 * the view is created.
 */
package com.zenromex.customer.views.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseFragment
import com.zenromex.customer.views.adapter.MediaAdapter
import com.zenromex.customer.views.datamodel.MediaDataList
import com.zenromex.customer.views.viewmodel.DashBoardViewModel
import com.zenromex.customer.views.viewmodel.MediaViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MediaDetailScreenFragment : BaseFragment<MediaViewModel>(), MediaAdapter.MediaDetailPage, MediaAdapter.OnBottomReachedListener {

    private val dashBoardViewModel: DashBoardViewModel by sharedViewModel()
    private val mediaViewModel: MediaViewModel by sharedViewModel()

    private var id: Int? = null
    private var mediaDataList : ArrayList<MediaDataList> ?=null

    companion object {
        fun getInstance() = MediaDetailScreenFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.media_detail_screen, container, false)

        // If arguments is null, id stays null and the later id!! throws; a bundle without
        // "position" gives 0, the first item.
        id = arguments?.getInt("position")
        // The cast is to a non-null type, so a missing "mediaList" throws here rather than leaving
        // the field null.
        mediaDataList=arguments?.get("mediaList") as ArrayList<MediaDataList>
        Glide.with(view.context).load(mediaDataList!![id!!].mediaImage).into(view.findViewById<ImageView>(R.id.ivBlogHeadingImage))

        view.findViewById<TextView>(R.id.tvDetail).text=mediaDataList!![id!!].mediaTitle
        view.findViewById<TextView>(R.id.tvTipsAndTricksDate).text="-  "+mediaDataList!![id!!].mediaDate
        // The summary is wrapped in a bare HTML document so the WebView renders it as markup.
        val summary="<html><head/><body>${mediaDataList!![id!!].mediaSummary}</body></html>"
        view.findViewById<WebView>(R.id.tvDescription).loadDataWithBaseURL("",summary,"text/html","UTF-8","")

        val rvMediaDetail = view.findViewById<RecyclerView>(R.id.rvMediaDetail)

        rvMediaDetail.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // This fragment is passed twice, once as the item-click listener and once as the
            // bottom-reached listener.
            adapter = MediaAdapter(context, mediaDataList!!, this@MediaDetailScreenFragment, this@MediaDetailScreenFragment)
        }
        return view
    }

    override fun getViewModel(): MediaViewModel {
        return mediaViewModel
    }

    override fun onClickMediaDetailScreen(position: Int, mediaDataList:ArrayList<MediaDataList>) {
        // These keys must match the ones read in onCreateView, or the new page cannot find its
        // item.
        val bundle=Bundle()
        bundle.putInt("position",position)
        bundle.putParcelableArrayList("mediaList",mediaDataList)
        val mediaDetailPage=MediaDetailScreenFragment()
        mediaDetailPage.arguments=bundle
        dashBoardViewModel.replaceFragment(fragmentManager!!, mediaDetailPage, "Quiz_fragment")
    }

    /**
     * Reaching the end of the list loads nothing more; the position is only logged.
     */
    override fun onBottomReached(position: Int) {
        Log.d("wwwwwwwwwwwwwww",position.toString())
    }
}
