/*
 * Shows a trainee's session progress as a list and turns taps on list items into actions: opening
 * a map, rating a trainer, asking to reschedule, taking an exam or opening a detail screen.
 * onCreateView reads its arguments and starts two separate loads, the dashboard sessions and the
 * saved exam assessment, and builds a Play services client for location. The two loads can finish
 * in either order, so setSessionListData keeps the last session list and savedExamScore rebuilds
 * it if assessment data arrives later. The location client connects in onResume and disconnects in
 * onPause, and once connected it stores the last known coordinates used by the live-location
 * action. beginDownload hands a certificate URL to the system DownloadManager and keeps the
 * returned ID so the completion receiver can tell its own download apart.
 */
package com.zenromex.customer.views.user_profile_dashboard

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseFragment
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.utils.NetworkUtils
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.utils.extensions.showToast
import com.zenromex.customer.utils.firebaseEvent.Tracking
import com.zenromex.customer.utils.tracking.TreasureConstant
import com.zenromex.customer.utils.tracking.TreasureTracking
import com.zenromex.customer.views.datamodel.SavedExamAssessmentOutput
import com.zenromex.customer.views.datamodel.SessionDetail
import com.zenromex.customer.views.fragment.ExamCertificateInstructionFragment
import com.zenromex.customer.views.user_profile_dashboard.rate_your_trainer.RateYourTrainerDialogFragment
import com.zenromex.customer.views.viewmodel.DashBoardViewModel
import com.zenromex.customer.views.viewmodel.ExamSessionViewModel

import java.util.Locale

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig

class UserProfileDashboardFragment : BaseFragment<UserProfileDashboardViewModel>(),
    OnSessionItemClick,
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {

    companion object {
        /**
         * Returns a fragment with no arguments, so the caller must set arguments before the view
         * is created, because onCreateView reads every string field from them.
         */
        fun getInstance() = UserProfileDashboardFragment()
    }

    internal val treasureTracking: TreasureTracking by inject()
    /**
     * Set to null when there are no arguments at all, and to 0 when arguments exist but hold no
     * "id".
     */
    private var argumentId: Int? = null
    internal var programOpted: String? = null
    private lateinit var parentGroup: String
    private lateinit var dealerMapCd: String
    private lateinit var locCd: String
    private lateinit var contactNumber: String
    internal lateinit var certificateUrl: String
    private lateinit var enrolmentId: String
    internal lateinit var status: String
    internal lateinit var progressCard: String
    internal lateinit var progressCardUrlDownload: String
    internal lateinit var progressPercentButton: String
    private lateinit var courseId: String

    internal var completedProgressPercent: Int? = null

    /**
     * Koin's sharedViewModel scopes these view models to the host activity, so other fragments of
     * the same activity see the same instances and the same LiveData.
     */
    private val userProfileDashboardViewModel: UserProfileDashboardViewModel by sharedViewModel()
    internal val sp: ApplicationPreference by inject()
    internal val dashBoardViewModel: DashBoardViewModel by sharedViewModel()
    /**
     * Stays null until savedExamScore gets a SUCCESS result, and setSessionListData uses it to
     * choose which assessment list the adapter gets.
     */
    private var assessmentSessionList: SavedExamAssessmentOutput? = null
    /**
     * Holds the latest session list, so that assessment data arriving after the dashboard data can
     * rebuild the adapter without a new request.
     */
    private var lastSessionList: ArrayList<UserProfileDashboardData>? = null

    internal var progressPercentStatus: Int? = null
    internal var progressPercentSuspended: Int? = null

    private var mGoogleApiClient: GoogleApiClient? = null
    /**
     * Both coordinates stay 0.0 until onConnected finds a last known location, so sharing before
     * that points the map at 0,0.
     */
    private var currentLatitude = 0.0
    private var currentLongitude = 0.0
    private var mLocationRequest: LocationRequest? = null
    private val CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000

    private val examSessionViewModel: ExamSessionViewModel by sharedViewModel()

    var shareApp: String = "https://share.example/app"

    private val SHOWCASE_ID: String = "dashboard"

    /**
     * Holds the ID returned by DownloadManager.enqueue, and the receiver below compares incoming
     * broadcasts against it.
     */
    internal var downloadID: Long = 0
    internal var onDownloadComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // A broadcast without the extra reads as 0, which equals downloadID before any
            // download has been queued.
            val id = intent.getLongExtra(
                DownloadManager.EXTRA_DOWNLOAD_ID, 0
            )

            // Only this fragment's own download shows the toast. For example, if enqueue returned
            // 42, a completion for ID 17 is ignored.
            if (downloadID == id) {
                showToast(context!!, getString(R.string.downloded))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion throws if the activity has no toolbar, and the cast below throws
        // if the host is not an AppCompatActivity.
        activity?.findViewById<Toolbar>(R.id.toolbar)!!.visibility = View.VISIBLE
        (activity as AppCompatActivity).setSupportActionBar(activity?.findViewById(R.id.toolbar))
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        activity?.findViewById<TextView>(R.id.toolbarSubTitle)
            ?.setText(getString(R.string.my_progress))
        activity?.findViewById<ImageView>(R.id.notificationMenu)?.visibility = View.VISIBLE
        activity?.findViewById<ImageView>(R.id.tvLogout)?.visibility = View.GONE

        // Back navigation on the toolbar pops this fragment off the back stack instead of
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
        val view = inflater.inflate(R.layout.user_profile_dashboard, container, false)

        // Each string argument goes through toString on a value that may be null, so a missing key
        // or missing arguments gives the literal text "null" and never leaves a lateinit field
        // unset. For example, a bundle without "locCd" makes locCd equal to "null".
        argumentId = arguments?.getInt("id")
        parentGroup = arguments?.get("parentGroup").toString()
        dealerMapCd = arguments?.get("dealerMapCd").toString()
        locCd = arguments?.get("locCd").toString()
        enrolmentId =
            arguments?.get("enrolmentId").toString()

        progressCard = arguments?.get("progressCard").toString()
        contactNumber = arguments?.get("contactNumber").toString()
        status = arguments?.get("status").toString()
        certificateUrl = arguments?.get("certificateUrl").toString()
        progressCardUrlDownload = arguments?.get("progressCardUrlDownload").toString()
        progressPercentButton = arguments?.get("progressPercentButton").toString()
        courseId = arguments?.get("courseId").toString()



        // On devices below API 24 no dashboard request is made, so no session list is ever set on
        // this screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            profileDashboardData(parentGroup, dealerMapCd, locCd, enrolmentId, contactNumber)
        }

        // Runs alongside the dashboard request and is keyed by the mobile number and exam
        // enrolment ID stored in preferences, not by this fragment's arguments.
        savedExamScore(sp.mobileNumber, sp.examEnrollmentId)


        // Built here but connected only in onResume, and context must be non-null at this point.
        mGoogleApiClient = GoogleApiClient.Builder(context!!)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API)
            .build()

        mLocationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval((10 * 1000).toLong())
            .setFastestInterval((1 * 1000).toLong())


        return view
    }

    /**
     * Hands BaseFragment the same activity-scoped instance that this fragment uses directly.
     */
    override fun getViewModel(): UserProfileDashboardViewModel {
        return userProfileDashboardViewModel
    }


    private fun profileDashboardData(
        parent_group: String,
        dealer_map_cd: String,
        loc_cd: String,
        trainee_id: String,
        mobileNumber: String
    ) {

        // The network state is read once when the request is made, and the returned LiveData is
        // observed with the fragment as lifecycle owner.
        userProfileDashboardViewModel.userProfileDashboardData(
            NetworkUtils.isNetworkConnected(context), parent_group, dealer_map_cd, loc_cd,
            trainee_id, mobileNumber
        ).observe(this, ProfileDashboardObserver(this))
    }

    /**
     * This uses whatever saved assessment data savedExamScore has stored by the time the session
     * list arrives. If none has arrived yet, it falls back to the view model's list, and the list
     * is built again once the saved assessment data arrives.
     */
    internal fun setSessionListData(sessionList: ArrayList<UserProfileDashboardData>) {
        // Stored before the adapter is built, so that a later assessment SUCCESS in savedExamScore
        // can call this method again with the same list.
        lastSessionList = sessionList
        var saveAssessmentSessionList: SavedExamAssessmentOutput? = assessmentSessionList
        // Requires a created view, and the layout manager and adapter are replaced on every call
        // rather than updated.
        val rvSession = view!!.findViewById<RecyclerView>(R.id.rvSession)
        rvSession.layoutManager =
            LinearLayoutManager(rvSession.context, LinearLayoutManager.VERTICAL, false)
        if (saveAssessmentSessionList != null) {
            rvSession.adapter = SessionListAdapter(
                rvSession.context,
                sessionList,
                this,
                sp.saveSessionId,
                saveAssessmentSessionList!!

            )

        } else {
            // Used when no saved assessment response has arrived yet, so the adapter still gets an
            // assessment list of the same type.
            val saveEmptyAssessmentSessionList = userProfileDashboardViewModel.assessimentList
            rvSession.adapter = SessionListAdapter(
                rvSession.context,
                sessionList,
                this,
                sp.saveSessionId,
                saveEmptyAssessmentSessionList
            )
        }
    }

    override fun onClickRequestForReschedule(
        position: Int, sessionType: String, buttonClick: String,
        sessionDetails: ArrayList<SessionDetails>, sessionStatusName: String, examAssessmentList: ArrayList<SessionDetail>, isMaterialShow: Boolean
    ) {
        // Each branch compares buttonClick with a fixed string, so at most one branch runs and an
        // unknown value does nothing.
        if (buttonClick == "shareLiveLocation") {
            treasureTracking.addPageView(TreasureConstant.PageView.SHARE_LIVE_LOCATION)
            Tracking.logEvent("ShareLiveLocationButtonClick", "ShareLiveLocationButton_Click","ShareLiveLocationButtonClick")
            Tracking.setProperty("ShareLiveLocationButtonClick", "shareLiveLocation")
            treasureTracking.addEvent(
                TreasureConstant.EventLabel.ShareLiveLocationButtonClick,
                TreasureConstant.EventLabel.ShareLiveLocationButtonClick,
                TreasureConstant.EventCategory.SHARE_LIVE_LOCATION_BUTTON_CLICK,
                TreasureConstant.EventAction.CLICK
            )

            // Locale.ENGLISH keeps a decimal point in the coordinates whatever the device locale
            // is, and %f prints six decimals. For example, a latitude of 12.5 becomes 12.500000.
            val uri = String.format(
                Locale.ENGLISH,
                "http://maps.google.com/maps?q=loc:" + "%f,%f (%s)",
                currentLatitude,
                currentLongitude,
                "Where the party is at"
            )
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            // Limits the intent to that one maps package, so no other app is offered to open it.
            intent.setPackage("com.google.android.apps.maps")
            startActivity(intent)

        }

        if (buttonClick == "rateYourTrainer") {
            Tracking.logEvent(
                "RateYourTrainerButtonClick",
                "RateYourTrainerButton_Click",
                "RateYourTrainerButtonClick"
            )
            Tracking.setProperty("RateYourTrainerButtonClick", "rateYourTrainer")
            treasureTracking.addEvent(
                TreasureConstant.EventLabel.RateYourTrainerButtonClick,
                TreasureConstant.EventLabel.RateYourTrainerButtonClick,
                TreasureConstant.EventCategory.RATE_AND_REVIEW_BUTTON_CLICK,
                TreasureConstant.EventAction.CLICK
            )
            val bundle = Bundle()
            // This branch, like the exam and activity branches, indexes sessionDetails by
            // position, so position must be a valid index in that list.
            bundle.putString("trainerId", sessionDetails[position].trainerId)

            val rateYourTrainerDialogFragment =
                RateYourTrainerDialogFragment.getInstance()
            rateYourTrainerDialogFragment.arguments = bundle
            rateYourTrainerDialogFragment.show(getFragManager()!!, "add_photo_dialog_fragment")
        }

        if (buttonClick == "requestForReschedule") {
            Tracking.logEvent(
                "RequestForRescheduleButtonClick",
                "RequestForRescheduleButton_Click",
                "RequestForRescheduleButtonClick"
            )
            Tracking.setProperty("RequestForRescheduleButtonClick", "requestForReschedule")
            treasureTracking.addEvent(
                TreasureConstant.EventLabel.RequestForRescheduleButtonClick,
                TreasureConstant.EventLabel.RequestForRescheduleButtonClick,
                TreasureConstant.EventCategory.REQUEST_FOR_RESCHEDULE_BUTTON_CLICK,
                TreasureConstant.EventAction.CLICK
            )
            val bundle = Bundle()
            // The reschedule dialog gets the whole sessionDetails list plus the position, not just
            // the single selected entry.
            bundle.putInt("position", position)
            bundle.putString("parentGroup", parentGroup)
            bundle.putString("dealerMapCd", dealerMapCd)
            bundle.putString("locCd", locCd)
            bundle.putString("enrolmentId", enrolmentId)
            bundle.putParcelableArrayList("sessionDetails", sessionDetails)
            val requestForRescheduleCalenderFragment =
                RequestForRescheduleCalenderFragment.getInstance()
            requestForRescheduleCalenderFragment.arguments = bundle
            requestForRescheduleCalenderFragment.show(
                getFragManager()!!,
                "add_photo_dialog_fragment"
            )
        }
        if (buttonClick == "examSession") {
            Tracking.logEvent("TakeExamButtonClick", "TakeExamButton_Click", "TakeExamButtonClick")
            Tracking.setProperty("TakeExamButtonClick", "takeExam")
            treasureTracking.addEvent(
                TreasureConstant.EventLabel.TakeExamButtonClick,
                TreasureConstant.EventLabel.TakeExamButtonClick,
                TreasureConstant.EventCategory.TAKE_EXAM_BUTTON_CLICK,
                TreasureConstant.EventAction.CLICK
            )
            val bundle = Bundle()
            bundle.putString(
                "sessionName",
                sessionDetails[position].sessionName
            )
            bundle.putString(
                "startDate",
                sessionDetails[position].startdate
            )
            bundle.putString("status", sessionDetails[position].status)
            bundle.putString("enrolmentId", enrolmentId)
            bundle.putString(
                "sessionId",
                sessionDetails[position].sessionId
            )
            bundle.putString("parentGroup", parentGroup)
            bundle.putString("dealerMapCd", dealerMapCd)
            bundle.putString("locCd", locCd)
            bundle.putString(
                "trainerId",
                sessionDetails[position].trainerId
            )
            bundle.putString(
                "programeOpted",
                programOpted
            )
            bundle.putBoolean("call_from", false)
            // Stores the selected session's ID in preferences before the exam flow opens, so it is
            // already saved when the next screen starts.
            sp.sessionType = sessionDetails[position].sessionId
            val examCertificateInstructionFragment =
                ExamCertificateInstructionFragment.getInstance()
            examCertificateInstructionFragment.arguments = bundle

            // Both the exam and the activity branches replace the current fragment under the same
            // "examCertificate" tag.
            dashBoardViewModel.replaceFragment(
                fragmentManager!!,
                examCertificateInstructionFragment,
                "examCertificate"
            )
        }
        if (buttonClick == "activityScreen") {
            val bundle = Bundle()
            bundle.putInt("position", position)
            // This branch uses snake_case keys such as parent_group and trainer_id, while the
            // reschedule and exam branches use camelCase keys for the same values.
            bundle.putString("parent_group", parentGroup)
            bundle.putString("dealer_map_cd", dealerMapCd)
            bundle.putString("loc_cd", locCd)
            bundle.putString("enrolmentId", enrolmentId)
            bundle.putString(
                "programeOpted",
                programOpted
            )
            bundle.putString(
                "trainer_id",
                sessionDetails[position].trainerId
            )
            bundle.putString(
                "sessionId",
                sessionDetails[position].sessionId
            )
            bundle.putParcelableArrayList("sessionDetails", sessionDetails)
            // The detail screen is opened with the fragment-level status from the arguments, not
            // the tapped session's own status.
            bundle.putString("activityYn", "Y")
            bundle.putString("SessionStatus", status)
            bundle.putString("sessionType", sessionStatusName)
            bundle.putString("courseId", courseId)
            bundle.putBoolean("isMaterialShow", isMaterialShow)
            bundle.putParcelableArrayList("examAssessmentList", examAssessmentList)
            val uPDashboardDetailScreenFragment =
                UPDashboardDetailScreenFragment.getInstance()
            uPDashboardDetailScreenFragment.arguments = bundle

            dashBoardViewModel.replaceFragment(
                fragmentManager!!,
                uPDashboardDetailScreenFragment,
                "examCertificate"
            )
        }
    }

    /**
     * Builds a one-step tutorial overlay that highlights the loader image, and the sequence is
     * registered under SHOWCASE_ID with the showcase library.
     */
    fun presentShowcaseSequence() {
        val config = ShowcaseConfig()
        config.delay = 900 // delay between each showcase view
        config.maskColor = resources.getColor(R.color.daa)

        val sequence = MaterialShowcaseSequence(activity!!, SHOWCASE_ID)
        sequence.setConfig(config)

        // The target view is looked up at call time, so this method must only be called while the
        // fragment's view exists.
        sequence.addSequenceItem(
            MaterialShowcaseView.Builder(activity!!)
                .setTarget(view!!.findViewById<ImageView>(R.id.ivBckLoader))
                .setDismissText("OK")
                .setDismissType(2)
                .setDismissButtonColor(R.color.off_blue)
                .setMaskColour(resources.getColor(R.color.daa))
                .setContentText("Track your progress")
                .withRectangleShape()
                .build()
        )
        sequence.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // unregisterReceiver throws if the receiver is not registered, and the catch keeps that
        // from crashing the view teardown.
        try {
            context?.unregisterReceiver(onDownloadComplete)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Creates the public Downloads directory if it is missing, then queues the URL with the system
     * DownloadManager.
     */
    fun beginDownload(certificateUrl: String) {
        // Enqueue the file with the Download Manager service.
        val file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The file name is the last path segment up to its first dot, plus ".pdf". For example,
        // "a/b/report.final.pdf" is saved as "report.pdf", and "a/b/cert" becomes "cert.pdf".
        val request = DownloadManager.Request(Uri.parse(certificateUrl.trim()))
            .setTitle("Sample Academy")
            .setDescription("Downloading")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                "${certificateUrl.split("/").last().split(".")[0] + ".pdf"}"
            )
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)

        // If the fragment is detached, context is null, the cast gives null and the non-null
        // assertion throws before anything is queued.
        val mgr = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
        downloadID = mgr!!.enqueue(request)
    }

    /*
            User has accepted for downloading.
            All subsequent processing for downloading will
            be taken care of by the Download Manager.
    */

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only this request code is handled. When the first result is granted, the download
            // starts from the certificateUrl field read out of the arguments in onCreateView.
            18 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    beginDownload(certificateUrl)
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                }
                return
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Relies on onCreateView having built the client. The connect and disconnect calls in
        // onResume and onPause pair up, so location is only fetched while the fragment is in the
        // foreground.
        mGoogleApiClient!!.connect()
        treasureTracking.addPageView(TreasureConstant.PageView.PROGRESS_CARRD)
    }

    override fun onPause() {
        mGoogleApiClient?.disconnect()
        super.onPause()
    }


    override fun onConnected(bundle: Bundle?) {
        // Reads only the cached last location and does not use mLocationRequest, so a null result
        // leaves the previous coordinates in place.
        val mCurrentLocation =
            LocationServices.FusedLocationApi.getLastLocation(
                mGoogleApiClient
            )
        if (mCurrentLocation != null) {
            currentLatitude = mCurrentLocation.latitude
            currentLongitude = mCurrentLocation.longitude
        }
    }

    override fun onConnectionSuspended(p0: Int) {
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        // Only failures that offer a resolution start the Play services recovery flow, and all
        // other failures are ignored.
        if (connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(
                    this.activity,
                    CONNECTION_FAILURE_RESOLUTION_REQUEST
                )
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Requires an attached context, and the LiveData is observed with the view's lifecycle owner,
     * so updates stop when the view is destroyed.
     */
    private fun savedExamScore(mobileNum: String, enrollmentId: String) {
        examSessionViewModel.sendExamAssessmentData(
            NetworkUtils.isNetworkConnected(context!!),
            mobileNum,
            enrollmentId
        )
            .observe(viewLifecycleOwner, Observer { resource ->
                when (resource.status) {
                    // Only status 90 stores the response and builds the session list again. Any
                    // other status leaves assessmentSessionList as it was, and setSessionListData
                    // then uses the view model's list.
                    Resource.Status.SUCCESS -> {
                        // Rebuilding only happens when the dashboard list arrived first. Otherwise
                        // setSessionListData will pick up this stored value when the list arrives.
                        assessmentSessionList = resource.data as SavedExamAssessmentOutput
                        lastSessionList?.let { setSessionListData(it) }
                        if (assessmentSessionList!!.code == 200) {
                            val list = assessmentSessionList!!.session
                        }
                    }
                }
            })
    }



}
