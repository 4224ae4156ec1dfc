/*
 * Shows the details of one training session: trainer, date, time, vehicle, activity car data, the
 * trainer's rating and, for theory sessions with material enabled, the training material.
 * onCreateView copies the arguments bundle into fields, then starts the activity-detail request
 * and the material request. Both requests observe LiveData from the shared
 * UserProfileDashboardViewModel and fill the inflated view when results arrive. The session type
 * string decides which action buttons appear and what they open. A GoogleApiClient, connected in
 * onResume and disconnected in onPause, supplies the last known location for the share button.
 * Returning from the material viewer reloads the material with method type 1, which can send a
 * completion request and go back.
 */
package com.zenromex.customer.views.user_profile_dashboard

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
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
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseFragment
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.utils.NetworkUtils
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.utils.SharedPreference
import com.zenromex.customer.utils.extensions.CamelCasing
import com.zenromex.customer.utils.extensions.getProgressDialog
import com.zenromex.customer.utils.extensions.showToast
import com.zenromex.customer.utils.firebaseEvent.Tracking
import com.zenromex.customer.utils.tracking.TreasureConstant
import com.zenromex.customer.utils.tracking.TreasureTracking
import com.zenromex.customer.views.activity.TrainingViewActivity
import com.zenromex.customer.views.adapter.TrainingMaterialAdapter
import com.zenromex.customer.views.datamodel.CompleteExamRequest
import com.zenromex.customer.views.datamodel.SessionDetail
import com.zenromex.customer.views.datamodel.TrainingMaterialCourseResponse
import com.zenromex.customer.views.fragment.ExamCertificateInstructionFragment
import com.zenromex.customer.views.user_profile_dashboard.rate_your_trainer.RateYourTrainerDialogFragment
import com.zenromex.customer.views.viewmodel.DashBoardViewModel
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_updashboard_detail_screen.*
import kotlinx.android.synthetic.main.fragment_updashboard_detail_screen.view.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Implements the Google API connection callbacks itself so that this fragment can be passed to the
 * builder in onViewCreated.
 */
class UPDashboardDetailScreenFragment : BaseFragment<UserProfileDashboardViewModel>() , GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Session list from the arguments; position picks the session this screen shows, and
     * callMaterial, the exam and reschedule listeners and the completion request all index it.
     */
    private lateinit var sessionDetails: ArrayList<SessionDetails>
    private var programeOpted: String? = null
    private var courseId: String? = null
    /**
     * getInt returns 0 for a missing key, so this is null only when the fragment has no arguments
     * at all.
     */
    private var position: Int? = null

    /**
     * These argument values are force-unwrapped when onCreateView calls profileActivityData, so
     * any missing key throws before the view is returned.
     */
    private var parentGroup:String? = null
    private var dealerMapCd:String? = null
    private var locCd:String? = null
    private var trainerId:String? = null
    private var sessionId:String? = null
    private var activityYn:String? = null
    private var enrolmentId:String? = null
    private var SessionStatus:String? = null
    private var sessionType:String? = null
    /**
     * Gates the material request and the take-exam button; false when the argument is absent.
     */
    private var isMaterialShow :Boolean = false

    private var sharedPreference: SharedPreference? = null

    /**
     * Built in onViewCreated, which runs before onResume, so the non-null assertion in onResume
     * holds.
     */
    private var mGoogleApiClient: GoogleApiClient? = null
    val treasureTracking: TreasureTracking by inject()

    /**
     * Both view models are scoped to the host activity through Koin, so values stored on them,
     * such as userProfileActivityOutput, are visible to other fragments of that activity.
     */
    internal val userProfileDashboardViewModel: UserProfileDashboardViewModel by sharedViewModel()
    internal val dashBoardViewModel: DashBoardViewModel by sharedViewModel()

    private var examAssissmentList: ArrayList<SessionDetail>? = null
    override fun getViewModel(): UserProfileDashboardViewModel =
        userProfileDashboardViewModel

    private val dialog: ProgressDialog? by lazy {
        context?.getProgressDialog()
    }
    private val sp: ApplicationPreference by inject()
    /**
     * All argument values are read before the requests start because profileActivityData,
     * callMaterial and the click listeners read these fields.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fragmentView: View =
            inflater.inflate(R.layout.fragment_updashboard_detail_screen, container, false)

        sharedPreference = SharedPreference(context!!)
        parentGroup = arguments?.getString("parent_group")
        dealerMapCd = arguments?.getString("dealer_map_cd")
        locCd = arguments?.getString("loc_cd")
        trainerId = arguments?.getString("trainer_id")
        sessionId = arguments?.getString("sessionId")
        activityYn = arguments?.getString("activityYn")
        enrolmentId = arguments?.getString("enrolmentId")
        SessionStatus = arguments?.getString("SessionStatus")
        sessionType = arguments?.getString("sessionType")
        position =  arguments?.getInt("position")
        programeOpted = arguments?.getString("programeOpted")
        courseId = arguments?.getString("courseId")
        // A missing key yields null, and casting null to the non-null ArrayList type throws; the
        // same holds for the exam assessment list below.
        sessionDetails = arguments?.get("sessionDetails") as ArrayList<SessionDetails>
        examAssissmentList = arguments?.get("examAssessmentList") as ArrayList<SessionDetail>
        isMaterialShow = arguments?.getBoolean("isMaterialShow") ?: false

        // The fragment is the lifecycle owner here, so results are delivered only once it is
        // started, by which time the view returned below exists and the view!! calls succeed.
        profileActivityData(parentGroup!!, dealerMapCd!!, locCd!!, trainerId!!,sessionId!!,activityYn!!,enrolmentId!!,position!!,sessionDetails,SessionStatus!!,sessionType!!,examAssissmentList!!)
        // Method type 0 only loads and shows material; type 1, used after returning from the
        // viewer, may also mark the session complete.
        callMaterial(0)
        return fragmentView
    }

    /**
     * Does nothing unless the selected session is named exactly THEORY and material is enabled; a
     * null enrolment id is sent as an empty string in the first parameter.
     */
    private fun callMaterial(methodType : Int){
        if (sessionDetails[position!!].sessionName.equals("THEORY") && isMaterialShow) {
            val enrolment = enrolmentId ?: ""
            trainingMaterialCourseDetail(
                enrolment, sessionDetails[position!!].sessionId, methodType
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar belongs to the host activity; the non-null assertion throws if its layout
        // has no toolbar view.
        val toolbar = activity?.findViewById(R.id.toolbar) as Toolbar?
        toolbar!!.visibility = View.VISIBLE
        (activity as AppCompatActivity).setSupportActionBar(activity?.findViewById(R.id.toolbar) as Toolbar?)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        activity?.findViewById<TextView>(R.id.toolbarSubTitle)?.text = getString(R.string.profile_das)
        activity?.findViewById<ImageView>(R.id.notificationMenu)?.visibility = View.VISIBLE
        activity?.findViewById<ImageView>(R.id.tvLogout)?.visibility = View.GONE

        // An empty lambda, so progress callbacks from the view model have no effect on this
        // screen.
        userProfileDashboardViewModel.showProgress = { showProgress ->
        }

        // Built as on the course dashboard and connected on every resume; onConnected sets the
        // location that "Share live location" sends.
        mGoogleApiClient = GoogleApiClient.Builder(context!!)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API)
            .build()

        // The toolbar's navigation arrow pops the back stack of fragManager.
        activity?.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            fragManager?.popBackStack()
        }

    }

    // Resource status codes: 90 = success, 91 = loading, 92 = error
    private fun profileActivityData(parentGroup: String, dealerMapCd: String, locCd: String, trainerId: String, sessionId: String, activityYn: String, enrolmentId: String, positionId: Int,sessionDetail: ArrayList<SessionDetails>,SessionStatus:String, sessionType: String,examAssessmentList: ArrayList<SessionDetail>) {
        userProfileDashboardViewModel.profileActivityDetail(NetworkUtils.isNetworkConnected(context), parentGroup, dealerMapCd, locCd, enrolmentId, sessionId, activityYn).observe(this, Observer { it ->
            when (it.status) {
                Resource.Status.LOADING -> {
                    view!!.progressBar.visibility = View.VISIBLE
                    view!!.nsLayout.visibility = View.GONE
                }
                Resource.Status.ERROR -> {
                    // The non-null assertion on the message throws if an error resource carries
                    // none.
                    activity?.showToast(it.message!!)
                    view!!.progressBar.visibility = View.GONE
                    view!!.nsLayout.visibility = View.GONE
                }
                Resource.Status.SUCCESS -> {
                    view!!.progressBar.visibility = View.GONE
                    view!!.nsLayout.visibility = View.VISIBLE
                        val value:UserProfileActivityOutput = it.data as UserProfileActivityOutput
                        // Stored on the shared view model so other screens of the activity can
                        // read the loaded detail.
                        userProfileDashboardViewModel.userProfileActivityOutput.value = value
                        // Reformats the session date from the dd/MM/yyyy pattern into the MMM dd,
                        // yyyy pattern.
                        val sessionDate = NetworkUtils.dateFormatConvert(context!!,"dd/MM/yyyy", "MMM dd, yyyy", value.data.sessionDetail.sessionDate)
                        view!!.tvTrainerName.text = value.data.trainerProfile.trainerName
                        view!!.tvSessionDate.text = sessionDate
                        view!!.tvSessionTime.text = value.data.sessionDetail.duration
                        // The title is the camel-cased session type, the word Session and the
                        // session id, joined by spaces.
                        view!!.tvTheorySession.text = CamelCasing(value.data.sessionDetail.sessionType) + " " + "Session" + " "+ value.data.sessionDetail.sessionId
                                view!!.tvTrainerId.text = "ID : "+ value.data.trainerProfile.trainerId
                        // The vehicle card is shown only when both the number and the name are
                        // non-empty; if either is empty, the label and the card are hidden.
                        if (value.data.trainerProfile.carNumber != "" && value.data.trainerProfile.carName != "") {
                            view!!.tvCarNumber.text = value.data.trainerProfile.carNumber
                            view!!.tvCarName.text = value.data.trainerProfile.carName
                        } else {
                            view!!.tvYourVehicle.visibility = View.GONE
                            view!!.cvYourVehicle.visibility = View.GONE
                        }
                        setRecycleView(value.data.activityDataDetail)

                        //Get Trainer Rating

                        getTrainerRating(value.data.trainerProfile.trainerId)

                        // "Today Session" is shown as "OnGoing"; any other type string is shown
                        // unchanged.
                        if(sessionType =="Today Session") {
                            view!!.tvTheorySessionStatus.text = "OnGoing"
                        }else{
                            view!!.tvTheorySessionStatus.text = sessionType
                        }

                        // Each branch matches both the singular and plural wording. A type that
                        // matches none, such as "Today Session", leaves the buttons at their
                        // layout defaults and sets no listeners.
                        if (sessionType == "Ongoing Session" || sessionType=="Ongoing Sessions") {
                            view!!.btnRequestForReschedule.visibility = View.GONE
                            view!!.btnRateTraine.visibility = View.GONE
                            view!!.ShareLiveLocation.visibility = View.VISIBLE
                            // take exam button
                            if (isMaterialShow && sessionDetails[positionId].sessionType == "TE") {
                                view!!.btnTakeExam.visibility = View.VISIBLE
                            } else {
                                view!!.btnTakeExam.visibility = View.GONE
                            }
                            // The listener is attached even when the button is hidden; the bundle
                            // gives the exam instruction screen the session's identity and a true
                            // call_from flag.
                            view!!.btnTakeExam.setOnClickListener {
                                val bundle = Bundle()
                                bundle.putString("sessionName",sessionDetails[positionId].sessionName)
                                bundle.putString("startDate",sessionDetails[positionId].startdate)
                                bundle.putString("status",sessionDetails[positionId].status)
                                bundle.putString("enrolmentId",enrolmentId)
                                bundle.putString("sessionId",sessionId)
                                bundle.putString("parentGroup",parentGroup)
                                bundle.putString("dealerMapCd", dealerMapCd)
                                bundle.putString("locCd",locCd)
                                bundle.putString("trainerId",trainerId)
                                bundle.putString("programeOpted",programeOpted)
                                bundle.putBoolean("call_from",true)
                                Tracking.logEvent("TakeExamButtonClick","TakeExamButton_Click","TakeExamButtonClick")
                                Tracking.setProperty("TakeExamButtonClick","takeExam")

                                // One click records two treasure events, take-exam and
                                // start-session.
                                treasureTracking.addEvent(
                                    TreasureConstant.EventLabel.TakeExamButtonClick,
                                    TreasureConstant.EventLabel.TakeExamButtonClick,
                                    TreasureConstant.EventCategory.TAKE_EXAM_BUTTON_CLICK,
                                    TreasureConstant.EventAction.CLICK
                                )
                                treasureTracking.addEvent(
                                    TreasureConstant.EventLabel.StartSessionButtonClick,
                                    TreasureConstant.EventLabel.StartSessionButtonClick,
                                    TreasureConstant.EventCategory.START_SESSION_BUTTON_CLICK,
                                    TreasureConstant.EventAction.CLICK
                                )
                                val dlgFrag = ExamCertificateInstructionFragment.getInstance()
                                dlgFrag.arguments = bundle
                                // Opened through the dashboard view model under the tag
                                // "examCertificate", using fragmentManager rather than
                                // fragManager.
                                dashBoardViewModel.replaceFragment(
                                    fragmentManager!!,
                                    dlgFrag, "examCertificate"
                                )
                            }

                            // Uses the coordinates last stored by onConnected, which are 0.0 and
                            // 0.0 until a fix arrives. Locale.ENGLISH keeps a dot as the decimal
                            // separator whatever the device locale is. Because the intent is
                            // limited to the maps package, startActivity throws
                            // ActivityNotFoundException when that app is missing.
                            view!!.ShareLiveLocation.setOnClickListener {
                                treasureTracking.addPageView(TreasureConstant.PageView.SHARE_LIVE_LOCATION)
                                val strUri = java.lang.String.format(Locale.ENGLISH,"http://maps.google.com/maps?q=loc:%f,%f (%s)", currentLatitude, currentLongitude, "Where the party is at")
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(strUri))

                                intent.setPackage("com.google.android.apps.maps")
                                startActivity(intent)
                            }
                            // Request For reschedule
                        } else if (sessionType == "Upcoming Session" || sessionType == "Upcoming Sessions") {
                            view!!.btnRequestForReschedule.visibility = View.VISIBLE
                            view!!.ShareLiveLocation.visibility = View.GONE
                            view!!.btnRateTraine.visibility = View.GONE
                            if (isMaterialShow) {
                                view!!.btnTakeExam.visibility = View.VISIBLE
                            } else {
                                view!!.btnTakeExam.visibility = View.GONE
                            }

                            // Passes the same bundle as the ongoing exam button but records no
                            // tracking events.
                            view!!.btnTakeExam.setOnClickListener {
                                    val bundle = Bundle()
                                    bundle.putString(
                                        "sessionName",
                                        sessionDetails[positionId].sessionName
                                    )
                                    bundle.putString(
                                        "startDate",
                                        sessionDetails[positionId].startdate
                                    )
                                    bundle.putString("status", sessionDetails[positionId].status)
                                    bundle.putString("enrolmentId", enrolmentId)
                                    bundle.putString("sessionId", sessionId)
                                    bundle.putString("parentGroup", parentGroup)
                                    bundle.putString("dealerMapCd", dealerMapCd)
                                    bundle.putString("locCd", locCd)
                                    bundle.putString("trainerId", trainerId)
                                    bundle.putString("programeOpted", programeOpted)
                                    bundle.putBoolean("call_from", true)
                                    val dlgFrag = ExamCertificateInstructionFragment.getInstance()
                                    dlgFrag.arguments = bundle
                                    dashBoardViewModel.replaceFragment(
                                        fragmentManager!!,
                                        dlgFrag, "examCertificate"
                                    )
                                }

                            // The dialog receives the position and the whole session list so it
                            // can find the session being rescheduled.
                            view!!.btnRequestForReschedule.setOnClickListener {
                                val bundle = Bundle()
                                bundle.putInt("position",positionId)
                                bundle.putString("parentGroup" ,parentGroup)
                                bundle.putString("dealerMapCd" ,dealerMapCd)
                                bundle.putString("locCd" , locCd)
                                bundle.putString("enrolmentId" , enrolmentId)
                                bundle.putParcelableArrayList("sessionDetails", sessionDetails)
                                var requestForRescheduleCalenderFragment = RequestForRescheduleCalenderFragment.getInstance()
                                requestForRescheduleCalenderFragment.arguments = bundle
                                requestForRescheduleCalenderFragment.show(fragManager!!, "add_photo_dialog_fragment")
                            }
                            // Rate your trainer
                        } else if (sessionType == "Completed Sessions" || sessionType=="Completed Session") {
                            view!!.btnRequestForReschedule.visibility = View.GONE
                            view!!.ShareLiveLocation.visibility = View.GONE
                            view!!.btnTakeExam.visibility = View.GONE
                            // A value of exactly "ONLINE" (case-sensitive) hides the rating
                            // button; null or any other value shows it.
                            val completedSessionType = sessionDetails[positionId].completedSessionType
                            if (completedSessionType != null && completedSessionType.contentEquals("ONLINE")) {
                                view!!.btnRateTraine.visibility = View.GONE
                            } else {
                                view!!.btnRateTraine.visibility = View.VISIBLE
                            }

                            // The dialog gets the trainerId argument, not the id returned in the
                            // trainer profile.
                            view!!.btnRateTraine.setOnClickListener {
                                val bundle = Bundle()
                                bundle.putString("trainerId", trainerId)

                                val dlgFrag = RateYourTrainerDialogFragment.getInstance()
                                dlgFrag.setArguments(bundle);
                                dlgFrag.show(fragManager!!, "add_photo_dialog_fragment")
                            }
                        }
                }
            }
        })
    }
    /**
     * Written only by onConnected; remain 0.0 until a last location is found.
     */
    private var currentLatitude: Double = 0.0
    private var currentLongitude: Double = 0.0
    /**
     * Lists the activity car data vertically; each successful load installs a new adapter.
     */
    private fun setRecycleView(activityDataDetail: List<ActivityDataDetail>) {
        val recyclerView = view!!.rvCarDetail
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL,false)
        recyclerView.adapter = ActivityCarDataAdapter(recyclerView.context,activityDataDetail)
    }

    /**
     * LOADING is ignored. A 200 code with an empty rating shows "0", a non-empty rating is shown
     * and also sent as the first argument of a treasure event, and any other code leaves the text
     * unchanged.
     */
    private fun getTrainerRating(trainerId: String) {
        userProfileDashboardViewModel.getTrainerRating(NetworkUtils.isNetworkConnected(context), trainerId).observe(this, Observer { it ->
            when (it.status) {
                Resource.Status.ERROR -> {
                    activity?.showToast(it.message!!)
                }
                Resource.Status.SUCCESS -> {
                    // The standalone cast smart-casts it.data for the field reads below and throws
                    // ClassCastException if the data has another type.
                    it.data as TrainerRatingOutput
                    if(it.data.code==200){
                        if(it.data.rating==""){

                            view!!.tvTrainerRating.text = "0"
                        }else{

                            view!!.tvTrainerRating.text = it.data.rating
                            treasureTracking.addEvent(it.data.rating,
                                TreasureConstant.EventLabel.RateYourTrainerButtonClick,
                                TreasureConstant.EventCategory.RATE_YOUR_TRAINER_BUTTON_CLICK,
                                TreasureConstant.EventAction.CLICK)
                        }
                    }

                }
            }
        })
    }
    /**
     * Connects on every resume; the disconnect in onPause keeps one connection per resume cycle.
     */
    override fun onResume() {
        super.onResume()
        mGoogleApiClient!!.connect()
    }

    override fun onPause() {
        mGoogleApiClient?.disconnect()
        super.onPause()
    }

    /**
     * getLastLocation can return null when no fix is known, in which case the previous coordinates
     * are kept.
     */
    override fun onConnected(p0: Bundle?) {
        var mFusedLocationProviderClient = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
       if(mFusedLocationProviderClient!=null) {
          currentLatitude = mFusedLocationProviderClient.latitude
           currentLongitude = mFusedLocationProviderClient.longitude
       }
    }

    /**
     * Suspension and failure are ignored, so the share button keeps whatever coordinates were last
     * stored.
     */
    override fun onConnectionSuspended(p0: Int) {
    }

    override fun onConnectionFailed(p0: ConnectionResult) {
    }

    /**
     * ERROR hides the material image and list, SUCCESS shows the list horizontally, and LOADING is
     * not handled. With method type 1 on a session that is not completed, a non-empty list whose
     * items all have flag 0 sends a completion with status "C". Flags [0,0] send it and [0,1] do
     * not. An empty list does not either: all() is true for it, but the isEmpty check stops the
     * call.
     */
    private fun trainingMaterialCourseDetail(mobileNum : String?,sessionId : String?,methodType : Int) {
        userProfileDashboardViewModel.getTrainingMaterialCourseData(NetworkUtils.isNetworkConnected(context), mobileNum.orEmpty(), sessionId.orEmpty()).observe(this, Observer {
            when (it.status) {

                Resource.Status.ERROR -> {
                    ivTrainingMaterialImage.visibility = View.GONE
                    rvTrainingMaterial.visibility = View.GONE
                }
                Resource.Status.SUCCESS -> {
                    // Unchecked cast; the element type is not verified at runtime.
                    var trainingMaterialData = it.data as List<TrainingMaterialCourseResponse>
                   if(methodType == 1 &&  sessionType !="Completed Sessions" && sessionType != "Completed Session"){
                    val trainingListEmpty = trainingMaterialData.all { it.flag== 0 }
                    if(!trainingMaterialData.isEmpty() && trainingListEmpty){
                        sendExamScoreData(parentGroup!!,dealerMapCd!!,locCd!!,enrolmentId!!,programeOpted!!,sessionDetails[position!!].sessionId,sessionDetails[position!!].startdate,sessionDetails[position!!].trainerId,"C")
                    }
                   }

                        ivTrainingMaterialImage.visibility = View.GONE
                        rvTrainingMaterial.visibility = View.VISIBLE
                        tvTrainingMaterial.visibility = View.VISIBLE
                        val recyclerView = rvTrainingMaterial
                        recyclerView.isNestedScrollingEnabled = false
                        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL,false)
                        // Opening an item starts the viewer for a result with
                        // REQUEST_MATERIAL_VIDEO, so returning from it triggers onActivityResult
                        // and a reload with method type 1.
                        recyclerView.adapter = TrainingMaterialAdapter(recyclerView.context,trainingMaterialData, click = { trainingMaterial ->
                            val intent = Intent(activity, TrainingViewActivity::class.java)
                            intent.putExtra("trainingMaterialUrl",trainingMaterial.url)
                            intent.putExtra(TrainingViewActivity.WEBVIEW_TYPE,TrainingViewActivity.THEORY)
                            startActivityForResult(intent,REQUEST_MATERIAL_VIDEO)
                        })
                    }
            }
        })
    }


    /**
     * Builds CompleteExamRequest from the arguments in constructor order; on success the activity
     * goes back, and errors are ignored.
     */
    fun sendExamScoreData(parentGroup: String, dealerMapCd: String, locCd: String, enrollementId: String,programId: String, sessionId: String,trainingDate: String, trainerId: String,status: String ) {
       userProfileDashboardViewModel.completeExam(body = CompleteExamRequest(parentGroup, dealerMapCd,locCd,  enrollementId,  programId,
            sessionId,  trainingDate,  trainerId,  status),
            success = { response ->
                activity?.onBackPressed()
            },
            publishError = { }
        )
    }
    /**
     * Any result code for the material request reloads the material, including a cancelled one;
     * other request codes are not handled here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_MATERIAL_VIDEO -> {
               callMaterial(1)
            }
        }
    }
    /**
     * getInstance returns a fragment without arguments, so callers must set the keys read in
     * onCreateView or creating the view throws.
     */
    companion object {
        const val REQUEST_ASSESSMENT = 1
        const val REQUEST_MATERIAL_VIDEO = 2
        fun getInstance(): UPDashboardDetailScreenFragment {
            return UPDashboardDetailScreenFragment()
        }
    }
}
