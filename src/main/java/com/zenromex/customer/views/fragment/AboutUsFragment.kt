/*
 * Shows one web page in a WebView, chosen by pairs of argument keys and marker values, and sets up
 * the host activity's toolbar for it. onCreateView reads every argument as a string. For each key
 * that matches its marker, it loads that branch's URL, stores toolbarTitle and records a page
 * view. onActivityCreated runs afterwards and copies that title into the toolbar subtitle, so the
 * title must already be set by then. The inner WebClient shows progressBar when it is built, hides
 * it when a page finishes, and sends tel: links to the dialer.
 */
package com.zenromex.customer.views.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseFragment
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.utils.tracking.TreasureConstant
import com.zenromex.customer.utils.tracking.TreasureTracking
import com.zenromex.customer.views.bottom_view.home.HomeViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Requires API level N or higher, so callers must check the device level before creating this
 * fragment.
 */
@RequiresApi(Build.VERSION_CODES.N)
@SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled")
class AboutUsFragment : BaseFragment<HomeViewModel>() {

    private val treasureTracking: TreasureTracking by inject()
    private val sp: ApplicationPreference by inject()
    /**
     * Set by whichever branch in onCreateView matches and read in onActivityCreated; it stays null
     * when no key matches, which leaves the subtitle empty.
     */
    private var toolbarTitle: String?=null

    /**
     * Kept here so the inner WebClient can show and hide it; it is null until onCreateView finds
     * it.
     */
    private var progressBar: ProgressBar? = null

    companion object {
        fun getInstance(): AboutUsFragment {
            return AboutUsFragment()
        }
    }

    private val dashBoardViewModel: HomeViewModel by sharedViewModel()

    override fun getViewModel(): HomeViewModel {
        return dashBoardViewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws if the host layout has no R.id.toolbar, and the casts below require the host to
        // be an AppCompatActivity; making the toolbar the support action bar enables the up arrow
        // handled further down.
        activity?.findViewById<Toolbar>(R.id.toolbar)!!.visibility = Toolbar.VISIBLE
        (activity as AppCompatActivity).setSupportActionBar(activity?.findViewById(R.id.toolbar))
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        activity?.apply {
            findViewById<TextView>(R.id.toolbarSubTitle)?.apply {
                text = toolbarTitle
            }
        }
        activity?.apply {
            findViewById<ImageView>(R.id.tvLogout)?.apply {
                visibility = View.GONE
            }
        }
        activity?.apply {
            findViewById<Toolbar>(R.id.toolbar)?.apply {
                setNavigationOnClickListener {
                    // The up arrow pops the back stack, and nothing happens if fragManager is
                    // null.
                    fragManager?.popBackStack()
                }
            } }


        // The notification icon is shown only when sp.userLogin reports a logged-in user.
        if (!sp.userLogin) {
            activity?.apply {
                findViewById<ImageView>(R.id.notificationMenu)?.apply {
                    visibility = View.GONE
                }
            }
        }else{
            activity?.apply {
                findViewById<ImageView>(R.id.notificationMenu)?.apply {
                    visibility = View.VISIBLE
                }
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_about_us, container, false)
        progressBar = view.findViewById<ProgressBar>(R.id.progressBar)

        // Any?.toString gives the text "null" for a missing argument, so an absent key never
        // equals its marker value and its branch is skipped.
        val aboutUs = arguments?.get("aboutUs").toString()
        val aboutUsKey = arguments?.get("aboutUsKey").toString()
        val tAndCKey = arguments?.get("termAndConditionKey").toString()
        val tAndC = arguments?.get("termAndCondition").toString()
        val privacyPolicy = arguments?.get("privacyPolicy").toString()
        val privacyPolicyKey = arguments?.get("privacyPolicyKey").toString()
        val contactUs = arguments?.get("contactUs").toString()
        val contactUsKey = arguments?.get("contactUsKey").toString()
        val complaints = arguments?.get("complaints")
        val complaintsKey = arguments?.get("complaintsKey").toString()
        val carrier = arguments?.get("carrier")
        val carrierKey = arguments?.get("carrierKey").toString()
        val trainingMaterialUrl = arguments?.get("trainingMaterialUrl")
        val trainingMaterialUrlKey = arguments?.get("trainingMaterialUrlKey").toString()
        val webSettings = view.findViewById<WebView>(R.id.wvAboutUs).settings
        webSettings.javaScriptEnabled = true
        // The client is created after progressBar is found because its init block makes the bar
        // visible; in the other order the bar would stay hidden during the first load.
        view.findViewById<WebView>(R.id.wvAboutUs).webViewClient = WebClient()

        // The branches do not exclude each other: when several keys match, each loads in turn and
        // the last match sets the final page and title, so contactUsKey wins over aboutUsKey.
        if (carrierKey == "carrierValue") {
            view.findViewById<WebView>(R.id.wvAboutUs).loadUrl("$carrier")
            toolbarTitle = "Career"
            treasureTracking.addPageView(TreasureConstant.PageView.CARRER)
        }
        if (trainingMaterialUrlKey == "trainingMaterialUrlValue") {
            view.findViewById<WebView>(R.id.wvAboutUs).loadUrl("$trainingMaterialUrl")
            toolbarTitle = "Training Material"
        }
        if (complaintsKey == "complaintsValue") {
            view.findViewById<WebView>(R.id.wvAboutUs).loadUrl("$complaints")
            toolbarTitle = "Complaint"
            treasureTracking.addPageView(TreasureConstant.PageView.COMPLAINT)
        }
        if (aboutUsKey == "AboutUsValue") {
            view.findViewById<WebView>(R.id.wvAboutUs).loadUrl(aboutUs)
            toolbarTitle = getString(R.string.about_us)
            treasureTracking.addPageView(TreasureConstant.PageView.ABOUT_US)
        }

        if (tAndCKey == "TermAndConditionValue") {
            // The terms argument is run through Html.fromHtml and its plain text is loaded as the
            // URL, so entities are unescaped first; for example "a&amp;b" becomes "a&b".
            val htmlAsSpanned = Html.fromHtml(tAndC)
            view.findViewById<WebView>(R.id.wvAboutUs).loadUrl("" + htmlAsSpanned.toString())
            toolbarTitle = getString(R.string.term_and_condition_title)
            treasureTracking.addPageView(TreasureConstant.PageView.TERM_OF_USE)
        }
        if (privacyPolicyKey == "privacyPolicyValue") {
            view.findViewById<WebView>(R.id.wvAboutUs).loadUrl(privacyPolicy)
            toolbarTitle = getString(R.string.privacy_policy)
            treasureTracking.addPageView(TreasureConstant.PageView.PRIVACY_POLICY)
        }

        if (contactUsKey == "contactUsValue") {
            view.findViewById<WebView>(R.id.wvAboutUs).loadUrl(contactUs)
            toolbarTitle = getString(R.string.contact_us)
            treasureTracking.addPageView(TreasureConstant.PageView.CONTACT_US)
        }
        return view
    }

    /**
     * It is an inner class so it can reach progressBar and startActivity of the enclosing
     * fragment.
     */
    inner class WebClient : WebViewClient() {

        init {
            progressBar?.visibility = View.VISIBLE
        }

        /**
         * A tel: link opens the dialer with the number filled in instead of placing the call, and
         * returning true stops the WebView from loading it; any other URL returns false, so the
         * WebView loads it itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            if (request.url.toString().startsWith("tel:")) {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse(request.url.toString())
                startActivity(intent)
                view.reload() // Reloads the current page
                return true
            }
            return false
        }


        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The bar is shown only once, in init, so later page loads in the same WebView run
            // without it.
            progressBar?.visibility = View.GONE
        }
    }
}
