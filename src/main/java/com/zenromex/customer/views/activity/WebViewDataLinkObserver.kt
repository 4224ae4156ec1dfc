/*
 * Listens for the links result. Once a result with status 90 and code 200 arrives, it attaches a
 * click handler to six drawer entries. Each click closes the drawer and replaces the current
 * screen with a new AboutUsFragment. That fragment's arguments carry the page URL under one key
 * and a fixed page marker under another.
 */
package com.zenromex.customer.views.activity

import android.os.Bundle
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import com.zenromex.customer.R
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.bottom_view.home.GetWebViewApiList
import com.zenromex.customer.views.fragment.AboutUsFragment

/**
 * Wires the drawer's information pages to the links of getUrls: each opens AboutUsFragment with
 * the argument pair that fragment reads for that page.
 */
internal class WebViewDataLinkObserver(internal val activity: DashboardActivity) : Observer<Resource<Any>> {
    override fun onChanged(it: Resource<Any>) {
        // With any other status, or a code other than 200, nothing is attached, and entries keep
        // the handlers of an earlier accepted result, if any.
        if (it.status != 90) return
        // data must be a GetWebViewApiList here, or the cast throws.
        val links = it.data as GetWebViewApiList
        if (links.code != 200) return
        open(R.id.tvAboutUs, "aboutUs", links.aboutUs, "aboutUsKey", "AboutUsValue")
        open(R.id.tvTermsOfUse, "termAndCondition", links.termAndUse, "termAndConditionKey", "TermAndConditionValue")
        open(R.id.tvPrivacyPolicy, "privacyPolicy", links.policies, "privacyPolicyKey", "privacyPolicyValue")
        open(R.id.tvContactUs, "contactUs", links.contactUs, "contactUsKey", "contactUsValue")
        open(R.id.tvComplaints, "complaints", links.complaints, "complaintsKey", "complaintsValue")
        open(R.id.tvCareers, "carrier", links.careers, "carrierKey", "carrierValue")
    }

    /**
     * The URL is captured when the result arrives, not read at click time. A later accepted result
     * sets new listeners that replace these.
     */
    private fun open(itemId: Int, urlName: String, url: String, keyName: String, keyValue: String) {
        activity.findViewById<TextView>(itemId).setOnClickListener {
            activity.findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.END)
            val fragment = AboutUsFragment.getInstance()
            fragment.arguments = Bundle().apply {
                putString(urlName, url)
                putString(keyName, keyValue)
            }
            // All six pages use the tag AboutUs.
            activity.dashBoardViewModel.replaceFragment(activity.supportFragmentManager, fragment, "AboutUs")
        }
    }
}
