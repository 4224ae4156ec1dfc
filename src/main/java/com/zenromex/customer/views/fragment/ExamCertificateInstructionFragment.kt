/*
 * Shows the exam instructions for one training session and runs the score-reporting flow that
 * follows an assessment. onCreateView reads the session details from the arguments and fills the
 * header. It starts loading the instruction list and wires the start button to replace this screen
 * with ExamCertificateFragment. Separately, callArmezoAssessment opens TrainingViewActivity with
 * request code 1. When that activity returns, onActivityResult fetches the score, saves it if it
 * is a whole number, reports completion with status "C" and then navigates back.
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
import com.google.android.material.button.MaterialButton
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseFragment
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.utils.NetworkUtils
import com.zenromex.customer.utils.SharedPreference
import com.zenromex.customer.utils.Status
import com.zenromex.customer.utils.extensions.CamelCasing
import com.zenromex.customer.utils.extensions.isNotNullOrEmpty
import com.zenromex.customer.utils.extensions.showToast
import com.zenromex.customer.utils.tracking.TreasureConstant
import com.zenromex.customer.utils.tracking.TreasureTracking
import com.zenromex.customer.views.activity.TrainingViewActivity
import com.zenromex.customer.views.adapter.ExamInstructionAdapter
import com.zenromex.customer.views.datamodel.CompleteExamRequest
import com.zenromex.customer.views.datamodel.CourseAssessmentRequest
import com.zenromex.customer.views.datamodel.ExamInstruction
import com.zenromex.customer.views.datamodel.ExamInstructionList
import com.zenromex.customer.views.datamodel.SaveScoreAssessmentRequest
import com.zenromex.customer.views.user_profile_dashboard.UserProfileDashboardViewModel
import com.zenromex.customer.views.viewmodel.ExamSessionViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ExamCertificateInstructionFragment : BaseFragment<ExamSessionViewModel>() {

    private val treasureTracking: TreasureTracking by inject()
    /**
     * Scoped to the host activity, so other fragments in the same activity share this instance;
     * getViewModel also hands it to BaseFragment.
     */
    private val examSessionViewModel: ExamSessionViewModel by sharedViewModel(from = { requireActivity() })
    /**
     * Activity-scoped as well; it performs the assessment lookup, score fetch, score save and exam
     * completion calls.
     */
    internal val userProfileDashboardViewModel: UserProfileDashboardViewModel by sharedViewModel(from = { requireActivity() })
    internal val sAP: ApplicationPreference by inject()

    /**
     * Stays null until onCreateView runs.
     */
    var sp: SharedPreference? = null

    /**
     * These fields are filled only from the fragment arguments in onCreateView and are null when
     * an argument is absent.
     */
    private var sessionName: String? = null
    private var sessionDate: String? = null
    private var enrolmentId: String? = null
    private var sessionId: String? = null
    private var status: String? = null
    private var sessionType: String? = null
    private var accessType: String? = null
    private var parentGroup: String? = null
    private var dealerMapCd: String? = null
    private var locCd: String? = null
    private var programeOpted: String? = null
    /**
     * Becomes false when the arguments lack "call_from", and null only when there are no arguments
     * at all; only true changes the navigation after completion.
     */
    private var callFromActivityFagment: Boolean? = null
    private var trainerId: String? = null

    companion object {
        fun getInstance(): ExamCertificateInstructionFragment {
            return ExamCertificateInstructionFragment()
        }
    }

    /**
     * Sets up the activity toolbar. The casts require the host to be an AppCompatActivity, and the
     * first line throws if the activity has no view with the toolbar id.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.findViewById<Toolbar>(R.id.toolbar)!!.visibility = View.VISIBLE
        (activity as AppCompatActivity).setSupportActionBar(activity?.findViewById(R.id.toolbar))
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        activity?.findViewById<TextView>(R.id.toolbarSubTitle)?.setText(getString(R.string.examAndCertificate))
        activity?.findViewById<ImageView>(R.id.notificationMenu)?.visibility = View.VISIBLE
        activity?.findViewById<ImageView>(R.id.tvLogout)?.visibility = View.GONE

        // The back arrow pops this fragment's back stack entry instead of finishing the activity.
        activity?.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            getFragManager()?.popBackStack()

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        val fragmentView =
            inflater.inflate(R.layout.fragment_exam_ceritificate_instruction, container, false)

        // context!! requires the fragment to be attached, which holds while onCreateView runs.
        sp = SharedPreference(context!!)

        // Argument keys differ from field names: "startDate" fills sessionDate and "assessType"
        // fills accessType.
        sessionName = arguments?.getString("sessionName")
        sessionDate = arguments?.getString("startDate")
        status = arguments?.getString("status")
        sessionType = arguments?.getString("sessionType")
        accessType = arguments?.getString("assessType")
        enrolmentId = arguments?.getString("enrolmentId")
        sessionId = arguments?.getString("sessionId")
        parentGroup = arguments?.getString("parentGroup")
        dealerMapCd = arguments?.getString("dealerMapCd")
        locCd = arguments?.getString("locCd")
        trainerId = arguments?.getString("trainerId")
        programeOpted = arguments?.getString("programeOpted")
        // getBoolean yields false for a missing key, so the field is null only when arguments
        // itself is null.
        callFromActivityFagment = arguments?.getBoolean("call_from")

        fragmentView.findViewById<TextView>(R.id.tvSessionStatus)
            .setText(status)

        // The session name is passed through CamelCasing and then gets a fixed " : Car Basics"
        // suffix.
        fragmentView.findViewById<TextView>(R.id.tvCarTheory)
            .setText(CamelCasing(sessionName) + " : Car Basics")

        // Converts the start date from the dd/MM/yyyy pattern to MMM, dd yyyy, for example
        // 05/03/2024 to Mar, 05 2024. A null sessionDate is passed as the text "null".
        val outPut = NetworkUtils.dateFormatConvert(
            context!!,
            "dd/MM/yyyy",
            "MMM, dd yyyy",
            sessionDate.toString()
        )

        fragmentView.findViewById<TextView>(R.id.tvSessionDate)
            .setText(outPut)

        // Starts the instruction request now. Its callbacks reach the inflated layout through
        // view!!, so they rely on the view already existing when they fire.
        examInstruction()

        fragmentView.findViewById<MaterialButton>(R.id.btnStartNow).setOnClickListener {
            treasureTracking.addEvent(
                TreasureConstant.EventLabel.ExamStartNowButtonClick,
                TreasureConstant.EventLabel.ExamStartNowButtonClick,
                TreasureConstant.EventCategory.EXAM_START_NOW_BUTTON_CLICK,
                TreasureConstant.EventAction.CLICK
            )
            // Only the formatted date is passed on to the certificate screen.
            val bundle = Bundle()
            bundle.putString("date", outPut)
            val examCertificateFragment = ExamCertificateFragment.getInstance()
            examCertificateFragment.arguments = bundle
            // Uses the shared view model's replaceFragment with the tag "examCertificate";
            // fragmentManager!! needs the fragment to still be attached on click.
            examSessionViewModel.replaceFragment(
                fragmentManager!!,
                examCertificateFragment,
                "examCertificate"
            )
        }
        return fragmentView
    }

    /**
     * Looks up an assessment URL for the enrolment id, sending an empty username when the id is
     * null.
     */
    private fun callArmezoAssessment() {
        userProfileDashboardViewModel.getAssessment(
            CourseAssessmentRequest(
                username = enrolmentId ?: ""
            )
        ) { assessmentUrl ->
            if (assessmentUrl.isNotNullOrEmpty()) {
                val intent =
                    Intent(activity, TrainingViewActivity::class.java)
                intent.putExtra("trainingMaterialUrl", assessmentUrl)
                intent.putExtra(TrainingViewActivity.WEBVIEW_TYPE, TrainingViewActivity.THEORY_EXAM)
                // Request code 1 is the value onActivityResult checks to start saving the score.
                startActivityForResult(intent, 1)
            } else {
                context?.getString(R.string.no_data_found)
            }
        }
    }

    private fun examInstruction() {
        // The network state is read once, at call time, and passed to the view model.
        examSessionViewModel.getExamInstruction(NetworkUtils.isNetworkConnected(activity)).observe(
            this
        ) {
            when (it.status) {

                // Each status updates the shared progress bar; LOADING shows it, while SUCCESS and
                // ERROR hide it.
                Status.LOADING -> {
                    view!!.findViewById<View>(R.id.progressBar).visibility = View.VISIBLE
                }

                Status.SUCCESS -> {
                    view!!.findViewById<View>(R.id.progressBar).visibility = View.GONE
                    val response = it.data as ExamInstructionList
                    // Any code other than 200 hides the progress bar but fills no list and shows
                    // no message.
                    if (response.code == 200) {
                        setRecycleView(response.examInstructions)
                    }
                }

                Status.ERROR -> {
                    view!!.findViewById<View>(R.id.progressBar).visibility = View.GONE
                    showToast(
                        context!!,
                        it.message!!
                    )
                }
            }
        }
    }

    /**
     * Builds a vertical list with a new adapter on every call, replacing any earlier list.
     */
    private fun setRecycleView(courseData: List<ExamInstruction>) {
        view!!.findViewById<RecyclerView>(R.id.rlExamInstruction).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = ExamInstructionAdapter(
                context,
                courseData
            )
        }
    }

    override fun getViewModel(): ExamSessionViewModel {
        return examSessionViewModel
    }

    /**
     * Any result code for request 1, including a cancelled one, starts the score lookup.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            saveScroreArmezo()
        }
    }

    /**
     * Fetches the score for the enrolment and uses it only if it parses as an Int: "78" is saved,
     * while "78.5" or an empty string goes straight back.
     */
    private fun saveScroreArmezo() {
        userProfileDashboardViewModel.getScoreAssessment(
            CourseAssessmentRequest(
                username = enrolmentId ?: ""
            )
        ) { marks ->
            if (marks.toIntOrNull() != null) {
                // The request puts sessionId in the sessionType field and always sends assessType
                // "progress"; mobile number and user name come from the application preference.
                userProfileDashboardViewModel.saveScoreAssessment(
                    SaveScoreAssessmentRequest(
                        mobile = sAP.mobileNumber,
                        score = marks,
                        sessionType = sessionId ?: "",
                        name = sAP.userName,
                        enrollId = enrolmentId ?: "",
                        assessType = "progress"
                    )
                ) {
                    // Runs only after the save callback. It requires parentGroup, dealerMapCd,
                    // locCd, enrolmentId and programeOpted to have been supplied in the arguments,
                    // and marks the exam complete with status "C".
                    sendExamScoreData(
                        parentGroup!!,
                        dealerMapCd!!,
                        locCd!!,
                        enrolmentId!!,
                        programeOpted!!,
                        sessionId ?: "",
                        sessionDate ?: "",
                        trainerId ?: "",
                        "C"
                    )
                }
            } else {
                activity?.onBackPressed()
            }
        }
    }

    fun sendExamScoreData(
        parentGroup: String,
        dealerMapCd: String,
        locCd: String,
        enrollementId: String,
        programId: String,
        sessionId: String,
        trainingDate: String,
        trainerId: String,
        status: String
    ) {
        // Both callbacks passed to completeExam navigate in the same way, so the user leaves this
        // screen whether completion succeeds or fails.
        userProfileDashboardViewModel.completeExam(
            CompleteExamRequest(
                parentGroup = parentGroup,
                dealerMapCode = dealerMapCd,
                locCode = locCd,
                enrolmentId = enrollementId,
                programId = programId,
                sessionId = sessionId,
                trainingDate = trainingDate,
                trainerId = trainerId,
                status = status
            ), {

                // When opened with call_from true, this fragment's back stack entry is popped and
                // the activity also gets a back press, so the user moves back two steps instead of
                // one.
                if (callFromActivityFagment == true) {
                    getFragManager()?.popBackStack()
                    activity?.onBackPressed()
                } else {
                    activity?.onBackPressed()
                }
            }, {

                if (callFromActivityFagment == true) {
                    getFragManager()?.popBackStack()
                    activity?.onBackPressed()

                } else {
                    activity?.onBackPressed()
                }
            }
        )
    }
}
