/*
 * Shows a progress card page in a WebView and lets the user save a PDF copy through the system
 * DownloadManager. onCreateView reads two URLs from the fragment arguments: it loads one into the
 * WebView and keeps the other in progressCardUrlDownload for the download button. Pressing the
 * button either asks for the write-storage permission with request code 18 or calls beginDownload
 * directly, and a granted result in onRequestPermissionsResult also ends in beginDownload.
 * beginDownload stores the enqueued id in downloadID, and the receiver registered between onStart
 * and onStop matches completions against it to show a toast.
 */
package com.zenromex.customer.views.fragment

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat

import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseFragment
import com.zenromex.customer.utils.CommonUtils
import com.zenromex.customer.utils.tracking.TreasureConstant
import com.zenromex.customer.utils.tracking.TreasureTracking
import com.zenromex.customer.views.viewmodel.MyProfileViewModel

import java.io.File

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProgressCardFragment : BaseFragment<MyProfileViewModel>() {
    private val treasureTracking: TreasureTracking by inject()

    /**
     * sharedViewModel from Koin scopes this view model to the host activity rather than to this
     * fragment.
     */
    private val myProfileViewModel: MyProfileViewModel by sharedViewModel()
    private var progressBar: ProgressBar? = null
    override fun getViewModel() = myProfileViewModel
    /**
     * Set in onCreateView and read by both the button and the permission callback, so the URL is
     * still available after the permission dialog returns.
     */
    var progressCardUrlDownload = ""

    /**
     * Holds the id returned by DownloadManager.enqueue in beginDownload and stays 0 until the
     * first download is queued.
     */
    private var downloadID: Long = 0

    // Shows a toast once the download started by this fragment has completed
    private val onDownloadComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // DownloadManager broadcasts a completion for every download, so only an id equal to
            // downloadID produces the toast.
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
            if (downloadID == id) {
                Toast.makeText(context!!, "downloaded", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Registered in onStart and unregistered in onStop, so the receiver's lifetime
        // follows those two callbacks.
        context?.registerReceiver(
            onDownloadComplete,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )

    }

    override fun onStop() {
        // Unregistering a receiver that was never registered throws, for instance when context was
        // null in onStart. The exception is printed and swallowed so super.onStop still runs.
        try {
            context?.unregisterReceiver(onDownloadComplete)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        treasureTracking.addPageView(TreasureConstant.PageView.VIEW_PROGRESS)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The !! throws if the host activity has no toolbar view. The casts below also require the
        // host to be an AppCompatActivity.
        activity?.findViewById<Toolbar>(R.id.toolbar)!!.visibility = View.VISIBLE
        (activity as AppCompatActivity).setSupportActionBar(activity?.findViewById<Toolbar>(R.id.toolbar))
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        activity?.findViewById<ImageView>(R.id.notificationMenu)?.visibility = View.VISIBLE
        activity?.findViewById<ImageView>(R.id.tvLogout)?.visibility = View.GONE
        // The up arrow pops the back stack of the manager returned by getFragManager instead of
        // finishing the activity.
        activity?.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            getFragManager()?.popBackStack()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View =
            inflater.inflate(R.layout.fragment_about_us, container, false)
        // progressBar must be assigned before WebClient is constructed below, because WebClient's
        // init block reads it.
        progressBar = view.findViewById<ProgressBar>(R.id.progressTheme)

        progressBar?.visibility = View.VISIBLE

        // Kotlin's toString on a null value yields the text "null", so a missing argument becomes
        // that string rather than an empty one.
        val url = arguments?.get("progressCardUrl").toString().trim()
        progressCardUrlDownload = arguments?.get("progressCardUrlDownload").toString()

        view.findViewById<WebView>(R.id.wvAboutUs).settings.javaScriptEnabled = true
        view.findViewById<WebView>(R.id.wvAboutUs).webViewClient = WebClient()
        view.findViewById<WebView>(R.id.wvAboutUs).settings.domStorageEnabled = true
        view.findViewById<WebView>(R.id.wvAboutUs).settings.setSupportZoom(true)
        view.findViewById<WebView>(R.id.wvAboutUs).isClickable = true
        view.findViewById<Button>(R.id.btnProgressDownload).visibility = View.VISIBLE
        activity?.findViewById<TextView>(R.id.toolbarSubTitle)?.text = getString(R.string.progress_card)

        view.findViewById<WebView>(R.id.wvAboutUs).loadUrl(url)
        view.findViewById<Button>(R.id.btnProgressDownload).setOnClickListener {
            treasureTracking.addEvent(TreasureConstant.EventLabel.DownloadProgressCardButtonClick, TreasureConstant.EventLabel.DownloadProgressCardButtonClick, TreasureConstant.EventCategory.DOWNLOAD_PROGRESS_CARD_BUTTON_CLICK, TreasureConstant.EventAction.CLICK)
            // When CommonUtils.checkStoragePermission returns true, the write permission is
            // requested and the download waits for onRequestPermissionsResult. Otherwise the
            // download starts at once.
            if (CommonUtils.checkStoragePermission(requireActivity())) {
                requestPermissions(
                    arrayOf(WRITE_EXTERNAL_STORAGE), 18
                )
            } else {
                beginDownload(progressCardUrlDownload)
            }
        }

        return view
    }

    private fun beginDownload(certificateUrl: String) {
        // Creates the public Downloads directory if it is missing, so the destination set below
        // can be written.
        val file: File = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        )
        if (!file.exists()) {
            file.mkdirs()
        }
        // For example, a URL ending in ".../cards/42" is saved as "42.pdf".
        val uri = Uri.parse(certificateUrl.trim())

        // The file is saved in Downloads under the last path segment of the URL
        val request = DownloadManager.Request(uri)
            .setTitle("Maruti Suzuki Driving School")
            .setDescription("Downloading")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                "${certificateUrl.split("/").last()}"
                        + ".pdf"
            )
            .setRequiresCharging(false)
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)

        // The returned id is stored so onDownloadComplete can recognise this particular download.
        val manager = context?.getSystemService(AppCompatActivity.DOWNLOAD_SERVICE) as DownloadManager
        downloadID = manager.enqueue(request)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 18 matches the request code used by the download button, and results for other codes are
        // ignored here.
        if (requestCode == 18) {
            // Only the first result is checked, since the button requests a single permission.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                beginDownload(progressCardUrlDownload)
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        READ_EXTERNAL_STORAGE
                    )
                ) {
                } else {
                }
            }
        }
    }

    /**
     * Keeps all navigation inside the WebView and hides the progress bar once a page finishes
     * loading.
     */
    inner class WebClient : WebViewClient() {
        init {
            progressBar?.visibility = View.VISIBLE
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            // Every link is loaded in this same WebView, and returning true tells the WebView that
            // the request was handled here.
            view.loadUrl(request.url.toString())
            return true
        }

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            // The bar is shown again only when a new WebClient is created, not on later in-page
            // navigations.
            progressBar?.visibility = View.GONE
        }
    }
}
