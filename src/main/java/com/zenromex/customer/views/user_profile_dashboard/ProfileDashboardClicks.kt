/*
 * Holds the click handlers the dashboard observer attaches. Each reads what it needs from
 * observer.fragment at click time, so the URLs and the share text are those the fragment holds
 * when the button is tapped. Both progress-card handlers go through openProgressCard. The
 * suspended-course handler switches the shared dashboard screen by its name.
 */
package com.zenromex.customer.views.user_profile_dashboard

import android.Manifest
import android.app.DownloadManager
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import com.zenromex.customer.utils.CommonUtils
import com.zenromex.customer.utils.tracking.TreasureConstant
import com.zenromex.customer.views.fragment.ProgressCardFragment

/**
 * The dashboard's buttons, drawn by ProfileDashboardObserver.
 */
internal class ViewProgressCardClick(internal val observer: ProfileDashboardObserver) : View.OnClickListener {
    override fun onClick(p0: View?) {
        openProgressCard(observer.fragment)
    }
}

internal class SuspendedViewProgressCardClick(internal val observer: ProfileDashboardObserver) : View.OnClickListener {
    override fun onClick(p0: View?) {
        openProgressCard(observer.fragment)
    }
}

/**
 * A suspended course: the trainee is taken to the enquiry screen to get in touch with the school.
 */
internal class CourseSuspendedClick(internal val observer: ProfileDashboardObserver) : View.OnClickListener {
    override fun onClick(p0: View?) {
        observer.fragment.dashBoardViewModel.currentFragment.value = "Enquire_fragment"
    }
}

internal class ShareNowClick(internal val observer: ProfileDashboardObserver) : View.OnClickListener {
    override fun onClick(p0: View?) {
        val fragment = observer.fragment
        fragment.treasureTracking.addEvent(
            TreasureConstant.EventLabel.DashboardShareNowButtonClick,
            TreasureConstant.EventLabel.DashboardShareNowButtonClick,
            TreasureConstant.EventCategory.DashboardShareNowButton_Click, TreasureConstant.EventAction.CLICK
        )
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        // fragment.shareApp is the text shared. The chooser lets the user pick the app that sends
        // it.
        share.putExtra(Intent.EXTRA_TEXT, fragment.shareApp)
        fragment.startActivity(Intent.createChooser(share, "Share via"))
    }
}

/**
 * Downloads the certificate, asking for the storage permission first where it is needed (the
 * download then starts from onRequestPermissionsResult, request code 18).
 */
internal class DownloadNowClick(internal val observer: ProfileDashboardObserver) : View.OnClickListener {
    override fun onClick(p0: View?) {
        val fragment = observer.fragment
        // The completion receiver is registered before the permission check, so it is in place
        // whichever way the download starts.
        fragment.requireContext().registerReceiver(fragment.onDownloadComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        // A true result leads to the permission request. The download then waits for the answer
        // under request code 18.
        if (CommonUtils.checkStoragePermission(fragment.requireActivity())) {
            fragment.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 18)
        } else {
            fragment.beginDownload(fragment.certificateUrl)
        }
    }
}

/**
 * Passes the card's view URL and download URL, plus a progressCard marker under its own key. The
 * screen is added with the tag Quiz_fragment.
 */
private fun openProgressCard(fragment: UserProfileDashboardFragment) {
    val bundle = Bundle()
    bundle.putString("progressCardUrl", fragment.progressCard)
    bundle.putString("progressCardUrlDownload", fragment.progressCardUrlDownload)
    bundle.putString("progressCard", "progressCard")
    val progressCardFragment = ProgressCardFragment()
    progressCardFragment.arguments = bundle
    fragment.dashBoardViewModel.replaceFragment(fragment.parentFragmentManager, progressCardFragment, "Quiz_fragment")
}
