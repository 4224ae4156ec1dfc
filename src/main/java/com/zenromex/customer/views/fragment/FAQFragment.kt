/*
 * Shows a list of FAQ questions in a RecyclerView and sends taps on entries to other screens.
 * onCreateView inflates the layout and starts observing the FAQ data from the shared FaqViewModel,
 * telling it whether the network is connected. The observer switches the progress bar on and off,
 * stores the loaded FaqDataList back in the view model and builds the adapter. onViewCreated sets
 * up the host activity's toolbar, title and icons, and shows the notification icon only when the
 * user is logged in. Link strings returned by the adapter decide which fragment or activity opens
 * next.
 */
package com.zenromex.customer.views.fragment

import android.content.Intent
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
import com.zenromex.customer.views.activity.LoginActivity
import com.zenromex.customer.views.adapter.FaqAdapter
import com.zenromex.customer.views.bottom_view.locate_us.LocateUsFragment
import com.zenromex.customer.views.datamodel.FaqDataList
import com.zenromex.customer.views.datamodel.FaqQuestionList
import com.zenromex.customer.views.viewmodel.DashBoardViewModel
import com.zenromex.customer.views.viewmodel.FaqViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FAQFragment : BaseFragment<FaqViewModel>() {

    private val treasureTracking: TreasureTracking by inject()
    /**
     * Koin's sharedViewModel scopes this view model to the host activity, so the instance is
     * shared with other fragments of that activity.
     */
    private val dashBoardViewModel: DashBoardViewModel by sharedViewModel()
    private val sp: ApplicationPreference by inject()

    private val faqViewModel: FaqViewModel by sharedViewModel()
    override fun getViewModel(): FaqViewModel = faqViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar)
        // The host must be an AppCompatActivity whose layout contains R.id.toolbar, because the
        // non-null assertion and the casts below rely on it.
        toolbar!!.visibility = View.VISIBLE
        (activity as AppCompatActivity).setSupportActionBar(activity?.findViewById<Toolbar>(R.id.toolbar))
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)

        val txtvwHeaderTitle = activity?.findViewById<TextView>(R.id.toolbarSubTitle)
        txtvwHeaderTitle?.text = getString(R.string.faq)

        val logoutText = activity?.findViewById<ImageView>(R.id.tvLogout)
        logoutText?.visibility = View.GONE

        // The back arrow pops this fragment off the back stack rather than finishing the activity.
        activity?.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            getFragManager()?.popBackStack()
        }

        if (!sp.userLogin) {
            val notificationMenu = activity?.findViewById<ImageView>(R.id.notificationMenu)
            notificationMenu?.visibility = View.GONE
        } else {
            val notificationMenu = activity?.findViewById<ImageView>(R.id.notificationMenu)
            notificationMenu?.visibility = View.VISIBLE
        }
    }

    companion object {
        fun getInstance(): FAQFragment {
            return FAQFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_faq, container, false)

        // LiveData delivers to the observer only once the fragment is at least STARTED, which
        // comes after this view is returned, so the view!! calls in the observer find a view.
        faqList()

        return rootView
    }

    private fun faqList() {
        faqViewModel.faqDataView(NetworkUtils.isNetworkConnected(activity)).observe(this) {
            // status codes: 90 success, 91 loading, 92 error
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    view!!.findViewById<View>(R.id.progressBar).visibility = View.GONE

                    // The cast assumes a successful Resource carries a FaqDataList. The list is
                    // read back from the view model, so other screens that share it see the same
                    // data.
                    faqViewModel.faqQuestionList.value = it.data as FaqDataList
                    getFaqList(faqViewModel.faqQuestionList.value!!.faqQuestionslist)
                }
                Resource.Status.LOADING -> view!!.findViewById<View>(R.id.progressBar).visibility = View.VISIBLE
                Resource.Status.ERROR -> {
                    view!!.findViewById<View>(R.id.progressBar).visibility = View.GONE

                    // On ERROR the code expects a non-null message and shows it as a toast.
                    showToast(context!!, it.message!!)
                }
            }

        }
    }

    /**
     * Runs on each SUCCESS and replaces the layout manager and adapter with new ones. The adapter
     * passes the tapped entry's link string to faqItemClick.
     */
    private fun getFaqList(faqQuestionList: List<FaqQuestionList>) {
        view!!.findViewById<RecyclerView>(R.id.rvFaq).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = FaqAdapter(context, faqQuestionList) {
                faqItemClick(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs the page view on every resume, so coming back from a screen opened here counts
        // again.
        treasureTracking.addPageView(TreasureConstant.PageView.FAQ)
    }

    /**
     * Matching uses exact string equality, and any other value does nothing. For example,
     * "schedule" opens LoginActivity when logged out and TrainingScheduleCalenderFragment when
     * logged in.
     */
    private fun faqItemClick(linkUrl: String) {
        if (linkUrl == "outletlocator") {
            dashBoardViewModel.replaceFragment(fragmentManager!!, LocateUsFragment.getInstance(), "Locate_us_fragment")
        }
        if (linkUrl == "schedule") {
            if (!sp.userLogin) {
                startActivity(Intent(activity, LoginActivity::class.java))
            } else {
                dashBoardViewModel.replaceFragment(fragmentManager!!, TrainingScheduleCalenderFragment(), "Locate_us_fragment")
            }
        }
        if (linkUrl == "blog") {
            dashBoardViewModel.replaceFragment(fragmentManager!!, BlogFragment(), "Locate_us_fragment")
        }
        // Sign-up is reached from the login screen, which has its own activity.
        if (linkUrl == "register") {
            startActivity(Intent(activity, LoginActivity::class.java))
        }
    }
}
