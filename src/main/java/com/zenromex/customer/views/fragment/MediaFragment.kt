/*
 * Shows media in a list that grows page by page. The adapter holds this fragment's own mediaList.
 * Each loadPage call asks the view model for page pageNumber and appends what comes back. The
 * adapter's end-of-list callback starts the next load. loading and lastPage gate those requests,
 * and pageNumber advances only after a non-empty page. The toolbar is set up each time a view is
 * made, and tapping an item opens the detail screen with the list and the position.
 */
package com.zenromex.customer.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseFragment
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.utils.NetworkUtils
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.utils.extensions.showToast
import com.zenromex.customer.utils.tracking.TreasureConstant
import com.zenromex.customer.utils.tracking.TreasureTracking
import com.zenromex.customer.views.adapter.MediaAdapter
import com.zenromex.customer.views.datamodel.MediaDataList
import com.zenromex.customer.views.datamodel.MediaOutput
import com.zenromex.customer.views.viewmodel.DashBoardViewModel
import com.zenromex.customer.views.viewmodel.MediaViewModel
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The media list, loaded page by page as the user reaches its end; an item opens its detail
 * screen.
 */
class MediaFragment : BaseFragment<MediaViewModel>(), MediaAdapter.MediaDetailPage, MediaAdapter.OnBottomReachedListener {
    private val treasureTracking: TreasureTracking by lazy { this.getKoin().get() }
    private val sp: ApplicationPreference by lazy { this.getKoin().get() }
    private val dashBoardViewModel: DashBoardViewModel by sharedViewModel()
    private val mediaViewModel: MediaViewModel by sharedViewModel()

    /**
     * Kept by the fragment instance, not its view, so a new view for the same instance shows the
     * items already loaded without asking again.
     */
    private val mediaList = ArrayList<MediaDataList>()
    /**
     * The next page to ask for. It starts at 1 and rises by one after each non-empty page.
     */
    private var pageNumber = 1
    /**
     * True from a request's start until its success or error answer arrives.
     */
    private var loading = false
    /**
     * Set when a page comes back empty; from then on onBottomReached asks for nothing.
     */
    private var lastPage = false

    companion object {
        fun getInstance() = MediaFragment()
    }

    override fun getViewModel(): MediaViewModel = mediaViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_media, container, false)
        view.findViewById<RecyclerView>(R.id.rvMedia).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = MediaAdapter(context, mediaList, this@MediaFragment, this@MediaFragment)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity as AppCompatActivity
        activity.findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
        activity.setSupportActionBar(activity.findViewById(R.id.toolbar))
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.findViewById<TextView>(R.id.toolbarSubTitle).text = TreasureConstant.PageView.MEDIA
        activity.findViewById<ImageView>(R.id.tvLogout).visibility = View.GONE
        activity.findViewById<ImageView>(R.id.notificationMenu).visibility = if (sp.userLogin) View.VISIBLE else View.GONE
        activity.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { fragManager?.popBackStack() }
        // Loads when nothing is shown yet, or when a request was still running as the previous
        // view went away. That request's observer ended with the old view, so its answer is never
        // seen. Example: the view goes while page 3 loads, so pageNumber is still 3 and page 3 is
        // asked for again.
        if (mediaList.isEmpty() || loading) loadPage()
    }

    private fun loadPage() {
        loading = true
        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed.
        mediaViewModel.getMediaData(NetworkUtils.isNetworkConnected(activity), pageNumber.toString()).observe(viewLifecycleOwner) {
            // Draws nothing when the fragment has no view.
            val view = view ?: return@observe
            view.findViewById<View>(R.id.progressBar).visibility = if (it.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loading = false
                    val page = (it.data as MediaOutput).mediaList
                    // Example: pages 1 and 2 return items and page 3 returns none. pageNumber then
                    // stays at 3 and lastPage becomes true.
                    if (page.isEmpty()) lastPage = true else pageNumber++
                    mediaList.addAll(page)
                    view.findViewById<RecyclerView>(R.id.rvMedia).adapter?.notifyDataSetChanged()
                    // The no-data text can only show when no page has returned any item, since
                    // later pages only add items.
                    view.findViewById<TextView>(R.id.tvNoDataFound).visibility = if (mediaList.isEmpty()) View.VISIBLE else View.GONE
                }
                // pageNumber is unchanged on error, so the next onBottomReached asks for the same
                // page again.
                Resource.Status.ERROR -> {
                    loading = false
                    requireContext().showToast(it.message ?: "")
                }
            }
        }
    }

    /**
     * Calls that come while a request runs, or after the last page, are ignored, so repeated calls
     * near the end send only one request.
     */
    override fun onBottomReached(position: Int) {
        if (!loading && !lastPage) loadPage()
    }

    override fun onClickMediaDetailScreen(position: Int, mediaDataList: ArrayList<MediaDataList>) {
        val bundle = Bundle()
        bundle.putInt("position", position)
        bundle.putParcelableArrayList("mediaList", mediaDataList)
        val mediaDetailPage = MediaDetailScreenFragment.getInstance()
        mediaDetailPage.arguments = bundle
        dashBoardViewModel.replaceFragment(parentFragmentManager, mediaDetailPage, "Media_detail_fragment")
    }

    /**
     * The page view is recorded on every resume, including a return from the detail screen.
     */
    override fun onResume() {
        super.onResume()
        treasureTracking.addPageView(TreasureConstant.PageView.MEDIA)
    }
}
