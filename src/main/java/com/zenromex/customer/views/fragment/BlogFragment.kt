/*
 * Shows a blog screen that fetches blog groups through a view model shared with the hosting
 * activity and fills up to the first three groups into separate lists. onViewCreated starts the
 * fetch and wires swipe-to-refresh, which reruns the same fetch. The observer switches the
 * progress bar, main layout and empty-state text according to the resource status. Each adapter
 * gets the whole list plus its group index and calls back into onBlogClicked, which opens the
 * detail screen for that position. onActivityCreated sets up the activity's toolbar, and onResume
 * records a page view.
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
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseFragment
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.utils.NetworkUtils
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.utils.extensions.showToast
import com.zenromex.customer.utils.tracking.TreasureConstant
import com.zenromex.customer.utils.tracking.TreasureTracking
import com.zenromex.customer.views.adapter.BlogListFirstAdapter
import com.zenromex.customer.views.adapter.BlogListSecondAdapter
import com.zenromex.customer.views.adapter.BlogListThirdAdapter
import com.zenromex.customer.views.datamodel.BlogData
import com.zenromex.customer.views.datamodel.BlogDataList
import com.zenromex.customer.views.interfaces.BlogClickListener
import com.zenromex.customer.views.viewmodel.BlogViewModel
import java.util.ArrayList
import kotlinx.android.synthetic.main.fragment_blog.*
import kotlinx.android.synthetic.main.fragment_blog.view.*
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BlogFragment : BaseFragment<BlogViewModel>(), BlogClickListener,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Both are resolved from the Koin container on first access, not when the fragment is
     * constructed.
     */
    private val treasureTracking: TreasureTracking by lazy { this.getKoin().get() }
    private val sp: ApplicationPreference by lazy { this.getKoin().get() }

    companion object {
        fun getInstance() = BlogFragment()
    }

    // Shared with the hosting activity's view model store
    private val blogViewModel: BlogViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.fragment_blog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so each time the view is recreated the data is requested
        // again.
        blogApi()
        swipe_refresh.setOnRefreshListener(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar)
        // The hosting activity's layout must contain R.id.toolbar, or this line throws.
        toolbar!!.visibility = View.VISIBLE
        (activity as AppCompatActivity).setSupportActionBar(activity?.findViewById(R.id.toolbar))
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)

        activity?.findViewById<TextView>(R.id.toolbarSubTitle)?.text = getString(R.string.Blog)
        activity?.findViewById<ImageView>(R.id.tvLogout)?.visibility = View.GONE

        // The back arrow pops fragManager's back stack instead of finishing the activity.
        activity?.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            fragManager?.popBackStack()
        }

        // The notification icon is shown only when the stored login flag is set.
        if (!sp.userLogin) {
            activity?.findViewById<ImageView>(R.id.notificationMenu)?.visibility = View.GONE
        } else {
            activity?.findViewById<ImageView>(R.id.notificationMenu)?.visibility = View.VISIBLE
        }
    }
    private fun blogApi() {
        val isConnected = NetworkUtils.isNetworkConnected(activity)
        // The connectivity flag is read once per call and passed to the view model, and each call
        // starts a new observation.
        blogViewModel.blogDataView(isConnected).observe(this, Observer<Resource<Any>> {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    view!!.progressBar.visibility = View.GONE
                    view!!.clMainLayout.visibility = View.VISIBLE
                    swipe_refresh.isRefreshing = false

                    // The result is stored in the shared view model, so initViews reads group
                    // counts from there while indexing the list passed in. Data that is not a
                    // BlogDataList makes this cast throw.
                    blogViewModel.blogDataList.value = it.data as BlogDataList
                    // An empty list shows the no-data text and skips initViews, which reads index
                    // 0 unconditionally.
                    if (blogViewModel.blogDataList.value!!.blogDetails.size > 0) {
                        initViews(blogViewModel.blogDataList.value!!.blogDetails
                        )
                    } else
                        view!!.tvNoDataFound.visibility = View.VISIBLE
                }
                Resource.Status.LOADING -> {
                    view!!.progressBar.visibility = View.VISIBLE
                    view!!.clMainLayout.visibility = View.GONE
                }
                Resource.Status.ERROR -> {
                    context!!.showToast(it.message!!)
                    // The refresh spinner is cleared on both success and error, so a
                    // pull-to-refresh never stays spinning after a result.
                    swipe_refresh.isRefreshing = false
                    view!!.progressBar.visibility = View.GONE
                    view!!.clMainLayout.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Fills one section per group, up to three. For example, with two groups the first and second
     * horizontal lists are filled and the third section keeps its layout defaults.
     */
    private fun initViews(blogDataList: ArrayList<BlogData>) {
        view!!.tvBlogTitleFirst.text = blogDataList[0].mdsblogName
        view!!.rvBlogFirst.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The adapter receives the whole list and its group index, picks out its own group and
            // reports both indices back through onBlogClicked.
            adapter = BlogListFirstAdapter(
                context,
                0,
                blogDataList, this@BlogFragment
            )
        }
        if (blogViewModel.blogDataList.value!!.blogDetails.size > 1) {
            view!!.tvBlogTitleSecond.text = blogDataList[1].mdsblogName
            view!!.rvBlogSecond.apply {
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = BlogListSecondAdapter(
                    context, 1,
                    blogDataList, this@BlogFragment
                )
            }
        }

        if (blogViewModel.blogDataList.value!!.blogDetails.size > 2) {
            view!!.tvBlogTitleThird.text = blogDataList[2].mdsblogName
            view!!.rvBlogThird.apply {
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = BlogListThirdAdapter(
                    context, 2,
                    blogDataList, this@BlogFragment
                )
            }
        }
    }

    override fun getViewModel(): BlogViewModel = blogViewModel

    override fun onBlogClicked(
        groupIndex: Int,
        clickedIndex: Int,
        blogDataList: ArrayList<BlogData>
    ) {
        // The detail screen receives the group and item indices with the full list, so it can
        // locate the tapped blog itself.
        blogViewModel.replaceFragment(
            fragmentManager!!,
            BlogDetailScreenFragment.getInstance(
                groupIndex,
                clickedIndex,
                blogDataList
            ), "Blog_fragment"
        )
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including returns from the detail screen.
        this.treasureTracking.addPageView(TreasureConstant.PageView.BLOGS)
    }

    override fun onRefresh() {
        // Reuses the initial fetch, so a refresh goes through the same loading, success and error
        // handling.
        blogApi()
    }
}
