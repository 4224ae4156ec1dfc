/*
 * Shows the signed-in user's profile: name and number come straight from preferences, then
 * MyProfileViewModel loads the profile and enrolled courses, which fill a horizontal list. When a
 * device token is stored, it is also sent through HomeViewModel's firbaseToken call. A tap on a
 * course comes back through onUserProfileClickInterface, which opens a popup leading either to
 * ProgressCardFragment or to a certificate PDF download through DownloadManager. cardDownloadUrl
 * carries the chosen URL across the storage permission request. downloadID lets the completion
 * receiver, registered from onStart to onStop, recognise this fragment's own download.
 */
package com.zenromex.customer.views.fragment

import android.Manifest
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

import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseFragment
import com.zenromex.customer.retrofit.NetworkModule
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.utils.CommonUtils
import com.zenromex.customer.utils.NetworkUtils
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.utils.extensions.showAlertDialog
import com.zenromex.customer.utils.extensions.showToast
import com.zenromex.customer.utils.firebaseEvent.Tracking
import com.zenromex.customer.utils.tracking.TreasureConstant
import com.zenromex.customer.utils.tracking.TreasureTracking
import com.zenromex.customer.views.adapter.ProfileOnlineCoursesAdapter
import com.zenromex.customer.views.bottom_view.home.FirebaseTokenOutput
import com.zenromex.customer.views.bottom_view.home.HomeFragment
import com.zenromex.customer.views.bottom_view.home.HomeViewModel
import com.zenromex.customer.views.datamodel.TrainingMaterialInput
import com.zenromex.customer.views.datamodel.output_response.CourseData
import com.zenromex.customer.views.datamodel.output_response.MyProfileOutput
import com.zenromex.customer.views.interfaces.UserProfileMenuInterface
import com.zenromex.customer.views.viewmodel.DashBoardViewModel
import com.zenromex.customer.views.viewmodel.MyProfileViewModel

import kotlinx.android.synthetic.main.fragment_my_profile.*
import kotlinx.android.synthetic.main.fragment_my_profile.view.*

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Implements UserProfileMenuInterface so that ProfileOnlineCoursesAdapter, which receives this
 * fragment, can report a tapped course together with its URLs, status and progress.
 */
class MyProfileFragment : BaseFragment<MyProfileViewModel>(), UserProfileMenuInterface {

    companion object {
        fun getInstance() = MyProfileFragment()
    }

    private val treasureTracking: TreasureTracking by lazy { getKoin().rootScope.get<TreasureTracking>() }
    /**
     * sharedViewModel gives view models scoped to the host activity, so these instances are shared
     * with other fragments of the same activity.
     */
    private val dashBoardViewModel: DashBoardViewModel by sharedViewModel()
    private val myProfileViewModel: MyProfileViewModel by sharedViewModel()
    private val homeViewModel: HomeViewModel by sharedViewModel()
    /**
     * Preferences supply userName, mobileNumber and the device token, and hold enrollCourseCount
     * between visits to this screen.
     */
    private val sp by lazy { getKoin().rootScope.get<ApplicationPreference>() }
    private val networkModel by lazy { getKoin().rootScope.get<NetworkModule>() }

    /**
     * Registration here is paired with the unregister call in onStop, so completion toasts appear
     * only while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        context?.registerReceiver(
            onDownloadComplete,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Hides the activity's shared toolbar; this layout provides its own home and notification
        // controls instead.
        activity?.findViewById<Toolbar>(R.id.toolbar)!!.visibility = View.GONE
        // Logs the click to both tracking systems before showing the "LogoutDialog" confirmation,
        // which is titled with the stored user name.
        tvLogoutProfile.setOnClickListener {
            treasureTracking.addEvent(
                TreasureConstant.EventLabel.ProfileLogoutClick,
                TreasureConstant.EventLabel.ProfileLogoutClick,
                TreasureConstant.EventCategory.PROFILE_LOGOUT_CLICK, TreasureConstant.EventAction.CLICK
            )

            Tracking.logEvent(
                "ProfileLogoutClick",
                "ProfileLogout_Click",
                "ProfileLogoutClick")
            Tracking.setProperty(
                "ProfileLogoutClick",
                "profileLogout")
            showAlertDialog("LogoutDialog", sp.userName, "Are you sure you want to Sign out?", false)
        }

        // Returns to HomeFragment through the activity's fragment manager.
        toolbarKeyPad.setOnClickListener {
            dashBoardViewModel.replaceFragment(
                activity!!.supportFragmentManager,
                HomeFragment.getInstance(), "Home_fragment"
            )
        }

        notificationMenuBar.setOnClickListener {
            //for tracking
            treasureTracking.addEvent(
                TreasureConstant.EventLabel.NotificationIcoButtonClick,
                TreasureConstant.EventLabel.NotificationIcoButtonClick,
                TreasureConstant.EventCategory.NOTIFICATION_ICON_BUTTON_CLICK, TreasureConstant.EventAction.CLICK
            )

            dashBoardViewModel.replaceFragment(
                fragmentManager!!,
                NotificationFragment.getInstance(), "notificationFragment"
            )
        }

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        val view: View? = inflater.inflate(R.layout.fragment_my_profile, container, false)
        // With a blank or null token, the profile is still requested with an empty token. For
        // example, token null gives profileData(number, "", "ANDROID").
        sp.getDeviceToken().let {
            if (it.isNullOrBlank()) {
                profileData(sp.mobileNumber!!, "", "ANDROID")
            } else {
                profileData(sp.mobileNumber!!, sp.getDeviceToken()!!, "ANDROID")
            }
        }
        // The token is registered only when one exists. A blank token skips this call entirely
        // rather than sending an empty value.
        sp.getDeviceToken().let {
            if (!it.isNullOrBlank()){
                notificationApi(sp.mobileNumber!!,"ANDROID", sp.getDeviceToken()!!)
            }
        }
        // Name and number are shown from preferences at once, before the network result arrives.
        view!!.tvUserName.text=sp.userName
        view!!.tvContactNum.text=sp.mobileNumber
        return view
    }

    override fun getViewModel(): MyProfileViewModel = myProfileViewModel

    /**
     * LiveData delivers results only once the view lifecycle is started, which happens after
     * onCreateView has returned the view. That is why the view!! calls inside this observer find
     * the inflated layout. While loading, the content is hidden behind the progress bar.
     */
    private fun profileData(mobileNumber: String, firebaseToken: String?, deviceType: String?) {
        myProfileViewModel.myProfileData(
            NetworkUtils.isNetworkConnected(context), mobileNumber, firebaseToken.orEmpty(), deviceType.orEmpty()
        ).observe(viewLifecycleOwner, Observer { it ->
            when (it.status) {
                // loading
                Resource.Status.LOADING -> {
                    view!!.nsMainLayout.visibility = View.GONE
                    view!!.progressBar.visibility = View.VISIBLE
                }
                // success
                Resource.Status.SUCCESS -> {
                    view!!.nsMainLayout.visibility = View.VISIBLE
                    view!!.progressBar.visibility = View.GONE

                    // The outer status only says the call finished. The response's own code must
                    // also be 200 before its contents are used.
                    var output = it.data as MyProfileOutput
                    if (output.code == 200) {

                        //set profile name
                        view!!.tvEnrolledOnlineCourses.text = output.data[0].name

                        //set emailId
                        if(output.profileDetail.emailId == ""){
                            view!!.tvEmailId.visibility = View.GONE
                        }else{
                            view!!.tvEmailId.visibility = View.VISIBLE
                            view!!.tvEmailId.text = output.profileDetail.emailId
                        }

                        // Only the first entry of output.data is read, both for the name above and
                        // for the course list.
                        val courseList = output.data[0].courseDetail
                        val courseIdList:ArrayList<String> = ArrayList<String>()
                        val enrollCourseCount = sp.enrollCourseCount
                        // The login event is sent only when the course count is unknown or has
                        // changed. For example, a stored 2 with 3 courses now sends all three
                        // course ids, and later visits with 3 send nothing.
                        if (enrollCourseCount==null||enrollCourseCount!=courseList.size){
                            courseList.forEach {
                                courseIdList.add(it.courseId)
                            }
                            treasureTracking.loginMobileNum("${mobileNumber}",
                                "1",
                                courseIdList)
                        }
                        // The count is stored after every successful load, so the comparison above
                        // always uses the previous visit's value.
                        sp.enrollCourseCount = courseList.size
                        setProfileDataList(courseList, output.profileDetail.mobileNo)

                    } else {
                        // A non-200 code shows the empty-state text and hides the course heading.
                        view!!.tvNoDataFound.visibility = View.VISIBLE
                        view!!.tvEnrolledOnlineCourses.visibility = View.GONE
                    }
                }
                // error
                Resource.Status.ERROR -> {
                    // On error, both content and progress bar are hidden, leaving only the toast.
                    context!!.showToast(it.message!!)
                    view!!.nsMainLayout.visibility = View.GONE
                    view!!.progressBar.visibility = View.GONE
                }

                else -> {
                }
            }
        })
    }

    /**
     * Each call builds a fresh layout manager and adapter. Item taps reach
     * onUserProfileClickInterface because the fragment itself is passed as the callback.
     */
    private fun setProfileDataList(courseList: List<CourseData>,mobileNo: String?) {
        view!!.rvEnrolledOnlineCourses.apply {
            layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter =
                ProfileOnlineCoursesAdapter(context, courseList,mobileNo.orEmpty(),this@MyProfileFragment, networkModel.baseUrlBussines)
        }
    }


    override fun onUserProfileClickInterface(
        it: View, position: Int, myProgressUrl: String, certificateUrl: String, progressCardUrlDownload: String, status:String, myProgress:String, certificate:String, progressPercent:String
    ) {
        // Menu items depend on status and progressPercent. "Completed" with "0" shows only
        // Certificate, while "Completed" with "45" shows both. "Ongoing" shows Progress Card,
        // "Suspended" with "0" shows nothing, and any other status gives an empty menu.
        val popup = PopupMenu(context!!, it)
        if (status=="Completed") {
            if (progressPercent=="0") {
                popup.menu.add("Certificate")
            } else {
                popup.menu.add("Progress Card")
                popup.menu.add("Certificate")
            }

        } else if (status=="Ongoing") {
            popup.menu.add("Progress Card")
        } else if(status=="Suspended") {
            if (progressPercent!="0"){
                popup.menu.add("Progress Card")
            }
        }
        // Titles are compared as plain strings, so they must match the texts added above exactly.
        // Returning false leaves the click unconsumed.
        popup.setOnMenuItemClickListener { item ->
            if (item.title == "Progress Card") {
                treasureTracking.addEvent(
                    TreasureConstant.EventLabel.ViewProgressCardClick,
                    TreasureConstant.EventLabel.ViewProgressCardClick,
                    TreasureConstant.EventCategory.VIEW_PROGRESS_CARD_CLICK, TreasureConstant.EventAction.CLICK
                )
                // ProgressCardFragment receives the view and download URLs under these argument
                // keys.
                val bundle = Bundle()
                bundle.putString("progressCardUrl", "${myProgressUrl}")
                bundle.putString("progressCardUrlDownload", "${progressCardUrlDownload}")
                bundle.putString("progressCard", "progressCard")
                val progressCardFragment = ProgressCardFragment()
                progressCardFragment.arguments = bundle

                dashBoardViewModel.replaceFragment(
                    fragmentManager!!, progressCardFragment, "Quiz_fragment"
                )
            }
            if (item.title == "Certificate") {
                // Saved in a field because, if a permission request is made, the download resumes
                // later in onRequestPermissionsResult and needs the same URL.
                cardDownloadUrl = "${certificateUrl}"
                // A true result from checkStoragePermission leads to a permission request with
                // code 18; false starts the download at once.
                if (CommonUtils.checkStoragePermission(requireActivity())) {
                    requestPermissions(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 18
                    )
                } else {
                    beginDownload(cardDownloadUrl)
                }
            }
            false
        }
        popup.show()
    }
    override fun onStop() {
        super.onStop()
        // Unregistering a receiver that is not registered throws, so the exception is caught and
        // only printed.
        try {
            context?.unregisterReceiver(onDownloadComplete)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Starts at 0 and is replaced by the id DownloadManager returns for the latest enqueued
     * certificate.
     */
    private var downloadID: Long = 0
    private var cardDownloadUrl: String = ""
    private val onDownloadComplete = object : BroadcastReceiver() {
        //Fires when the download is finished
        override fun onReceive(ctxt: Context?, intent: Intent) {
            // Completion broadcasts arrive for all downloads, so only the one whose id equals
            // downloadID triggers the toast.
            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)

            //Checking if the received broadcast is for our enqueued download by matching download id
            if (downloadID == downloadId) {
                ctxt!!.showToast(getString(R.string.downloded))
            }
        }
    }


    /**
     * Saves the file in the public Downloads folder, creating it if needed. The name is the URL's
     * last path segment plus ".pdf", so ".../cert/abc123" is saved as "abc123.pdf". The download
     * runs on any network, including metered and roaming ones.
     */
    fun beginDownload(certificateUrl: String) {
        /*
                Create a DownloadManager.Request with all the information necessary to start the download
            */
        val fileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        if (!fileDir.exists()) {
            fileDir.mkdirs()
        }
        val request =
            DownloadManager.Request(Uri.parse(certificateUrl.trim())) // This is the url to the file you're downloading
                .setTitle("Maruti Suzuki Driving School")
                .setDescription("Downloading")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    "${certificateUrl.split("/").last()}.pdf"
                )
                .setRequiresCharging(false) // Set if charging is required to begin the download
                .setAllowedOverMetered(true) // Set if download is allowed on Mobile network
                .setAllowedOverRoaming(true) // Set if download is allowed on roaming network

        // enqueue returns the id later matched in onDownloadComplete; each new download overwrites
        // the previous id.
        val downloadManager =
            context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
        downloadID = downloadManager!!.enqueue(request)// enqueue puts the download request in the queue
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code must equal the 18 passed to requestPermissions. If the first result is
        // granted, the saved cardDownloadUrl is downloaded.
        if (requestCode == 18) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                beginDownload(cardDownloadUrl)
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                }
            }
        }
    }
    override fun onResume() {
        super.onResume()
        treasureTracking.addPageView(TreasureConstant.PageView.MY_PROFILE)

    }

    /**
     * Loads training material and caches it in preferences on success; errors are shown as a
     * toast.
     */
    private fun trainingMaterial() {
        myProfileViewModel.getTrainingMaterialData(NetworkUtils.isNetworkConnected(context)).observe(
            this, Observer { dashBoardResponse ->
                when (dashBoardResponse.status) {

                    // success
                    Resource.Status.SUCCESS -> {
                        val output: TrainingMaterialInput =
                            dashBoardResponse.data as TrainingMaterialInput
                        sp.setTrainingMaterialData(output)
                    }
                    // error
                    Resource.Status.ERROR -> {
                        context!!.showToast(dashBoardResponse.message!!)
                    }
                    else -> {
                    }
                }
            }
        )
    }

    /**
     * Sends the contact number, device type and Firebase token through HomeViewModel. A failure
     * shows the server message as a toast, and success changes nothing on screen.
     */
    private fun notificationApi(
        contactNumber: String,
        deviceType: String?,
        firebaseToken: String?
    ) {
        homeViewModel.firbaseToken(
            NetworkUtils.isNetworkConnected(context), contactNumber, deviceType.orEmpty(), firebaseToken.orEmpty()
        ).observe(this, Observer {

            when (it.status) {
                // success
                Resource.Status.SUCCESS -> {
                    var output: FirebaseTokenOutput = it.data as FirebaseTokenOutput

                }
                // error
                Resource.Status.ERROR -> {
                    context!!.showToast(it.message!!)
                }
                else -> {
                }
            }
        })

    }

}
