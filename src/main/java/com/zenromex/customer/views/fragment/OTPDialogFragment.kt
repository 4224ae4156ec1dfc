/*
 * Collects a four-digit verification code in a bottom-sheet dialog and sends it through one of
 * several flows (feedback, quiz score, BTD, course interest, enquiry), each chosen by a marker
 * string in the arguments bundle. onViewCreated copies the arguments into fields, starts a
 * 90-second countdown and wires the cancel, submit and resend controls. On submit the code is
 * either sent to the server (feedback, quiz score, BTD) or compared with an expected code held in
 * a field (course interest, enquiry) before the enquiry is created. Each network call returns an
 * observable stream of LOADING, ERROR and SUCCESS states, and the dialog closes and navigates only
 * on success. The countdown's last text, held in timeRemaining, also decides whether submitting is
 * still allowed.
 */
package com.zenromex.customer.views.fragment

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseDialogFragment
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.utils.NetworkUtils
import com.zenromex.customer.utils.PinView
import com.zenromex.customer.utils.Status
import com.zenromex.customer.utils.extensions.showDialogFragment
import com.zenromex.customer.utils.extensions.showToast
import com.zenromex.customer.utils.firebaseEvent.Tracking
import com.zenromex.customer.utils.tracking.TreasureConstant
import com.zenromex.customer.utils.tracking.TreasureTracking
import com.zenromex.customer.views.bottom_view.enquire.EnquiryCreationOutput
import com.zenromex.customer.views.bottom_view.enquire.ViewModelEnquire
import com.zenromex.customer.views.bottom_view.home.HomeFragment
import com.zenromex.customer.views.datamodel.output_response.SentFeedbackOtpOutput
import com.zenromex.customer.views.fragment.dialog_fragment.EnquiryDialogFragment
import com.zenromex.customer.views.viewmodel.DashBoardViewModel
import com.zenromex.customer.views.viewmodel.FeedBackViewModel
import com.zenromex.customer.views.viewmodel.ViewModelCourseDetails
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Dialog whose behaviour depends entirely on which marker keys the caller put in its arguments
 * before showing it.
 */
class OTPDialogFragment : BaseDialogFragment<FeedBackViewModel>() {
    internal val treasureTracking: TreasureTracking by inject()
    /**
     * The base class reaches the feedback view model through this override, so it must return the
     * same lazily created instance as otpDialogViewModel.
     */
    override fun getViewModel(): FeedBackViewModel = otpDialogViewModel
    internal val otpDialogViewModel: FeedBackViewModel by viewModel()
    internal val viewModelEnquire: ViewModelEnquire by viewModel()
    internal val viewAllCourseViewModel: ViewModelCourseDetails by viewModel()
    private val dashBoardViewModel: DashBoardViewModel by viewModel()
    private var progressDialog: ProgressDialog? = null
    /**
     * Expected codes for the course-interest and enquiry flows; they start from the arguments and
     * are replaced by the resend callbacks.
     */
    private lateinit var otpCourseTitle: String
    private lateinit var otpEnquire: String
    /**
     * Last "mm:ss" text produced by the countdown; it is null until the first tick and keeps its
     * final value after the timer finishes.
     */
    private var timeRemaining: String? = null
    private var otpTimer: CountDownTimer? = null
    /**
     * Set by the host; it is invoked only after the BTD flow's code is accepted by the server.
     */
    var click: (() -> Unit)? = null
    /**
     * Each marker field equals its own key text when that flow is active. Because values are read
     * with get(...).toString(), a missing key becomes the text "null", so the equality checks fail
     * and that flow is skipped.
     */
    private lateinit var enquireFragmentBTD: String
    private lateinit var quizScore: String
    private lateinit var feedbackOtp: String
    private lateinit var shareQuizScoreOtp: String
    private lateinit var enquireForm: String
    private lateinit var mdsCourseTitle: String
    private lateinit var courseTitleForm: String
    private lateinit var city: String
    private lateinit var drivingSchool: String
    private lateinit var gender: String
    private lateinit var dob: String
    private lateinit var mobileNumber: String
    private lateinit var name: String
    private lateinit var email: String
    /**
     * Timer settings, overwritten on each startOtpTimer call.
     */
    private var millisInFuture: Long = 0L
    private var countDownInterval: Long = 0L
    /**
     * Optional dealer and location identifiers; they are sent as "" when absent.
     */
    private var parentGroup : String? = null
    private var dealerMapCd: String? = null
    private var locCD: String? = null
    private val sp: ApplicationPreference by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for the bottom-sheet
        // theme to apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_otp_dialog, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The countdown starts before any arguments are read, so the 90 seconds run from when the
        // view is created.
        startOtpTimer()
        // Back press and outside touches do not close the dialog; only the cancel icon or a
        // successful submission dismisses it.
        isCancelable = false
        enquireFragmentBTD = arguments?.get("EnquireFragmentBTD").toString()
        feedbackOtp = arguments?.get("shareFeedbackOtp").toString()
        shareQuizScoreOtp = arguments?.get("ShareQuizScoreOtp").toString()
        enquireForm = arguments?.get("enquireForm").toString()
        mdsCourseTitle = arguments?.get("mdsCourseTitle").toString()
        courseTitleForm = arguments?.get("courseTitleForm").toString()
        city = arguments?.get("city").toString()
        drivingSchool = arguments?.get("drivingSchool").toString()
        gender = arguments?.get("gender").toString()
        dob = arguments?.get("dob").toString()
        mobileNumber = arguments?.get("contactNumber").toString()
        name = arguments?.get("fullName").toString()
        email = arguments?.get("email").toString()
        otpEnquire = arguments?.get("otpEnquire").toString()
        otpCourseTitle = arguments?.get("otpCourseTitle").toString()
        // Unlike the fields above, a missing quizScore becomes "" rather than "null".
        quizScore = arguments?.getString("quizScore").orEmpty()
        parentGroup = arguments?.getString("parentGroup")
        dealerMapCd = arguments?.getString("dealerMapCd")
        locCD = arguments?.getString("locCD")
        requireView().findViewById<TextView>(R.id.tvPsdNumber).text =
            "Please enter verification code \nsent to (+91) $mobileNumber"

        // Only the BTD flow requests its code when the dialog opens; the other flows expect a code
        // to have been sent already and request one here only on resend.
        if (enquireFragmentBTD == "EnquireFragmentBTD") {
            otpDialogViewModel.submitBTDOtp(mobileNumber)
        }
        requireView().findViewById<ImageView>(R.id.ivCancel).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<MaterialButton>(R.id.btnSubmit).setOnClickListener {
            // Submitting is refused once the countdown text reaches its last second or has
            // finished. For example, with 1,400 ms left timeString gives "00:01", so a press at
            // that moment shows "Invalid OTP".
            if (timeRemaining!!.toString() == "00:00" || timeRemaining!!.toString() == "00:01") {
                context?.showToast("Invalid OTP")
            } else {
                submitOtpDialog()
            }
        }
        // Resend restarts the countdown, clears the entered digits, shows the countdown in place
        // of the resend link, then asks for a new code for every marker flow that is active.
        requireView().findViewById<TextView>(R.id.tvResendOtpText).setOnClickListener {
            Tracking.logEvent("QuizScoreResendOTPClick","QuizScoreResendOTP_Click","QuizScoreResendOTPClick")
            Tracking.setProperty("QuizScoreResendOTPClick","resendOtpQuiz")
            startOtpTimer()
            requireView().findViewById<PinView>(R.id.etOtp).setText("")
            requireView().findViewById<TextView>(R.id.tvResend).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvResendOtpText).visibility = View.GONE
            if (enquireForm == "enquireForm") {
                viewModelEnquire.submitEnquireCreationDetail(
                    name,
                    mobileNumber,
                    email,
                    city,
                    drivingSchool,
                    false
                ) {
                    // The callback stores the freshly issued code, so the local comparison in
                    // submitOtpDialog checks against the newest code and not the one from the
                    // arguments.
                    otpEnquire = it.second.otp
                }
            }
            if (courseTitleForm == "courseTitleForm") {
                viewAllCourseViewModel.submitCourseInterestedOTPForm(
                    mdsCourseTitle,
                    name,
                    mobileNumber,
                    email,
                    city,
                    drivingSchool,
                    gender,
                    dob,
                    false
                ) {
                    otpCourseTitle = it.second.otp
                }
            }
            if (feedbackOtp == "shareFeedbackOtp") {
                otpDialogViewModel.submitFeedbackOtp(mobileNumber, false) { }
            }
            if (shareQuizScoreOtp == "ShareQuizScoreOtp") {
                treasureTracking.addEvent(
                    TreasureConstant.EventLabel.QuizScoreResendOTPClick,
                    TreasureConstant.EventLabel.QuizScoreResendOTPClick,
                    TreasureConstant.EventCategory.QUIZ_SCORE_RESEND_OTP_CLICK,
                    TreasureConstant.EventAction.CLICK
                )
                // The score is not sent on resend; it is sent with the code in submitOtp.
                otpDialogViewModel.submitQuizScoreOtp(name, mobileNumber, email, false) {}
            }
        }
    }

    /**
     * Reads the code from the pin view and runs every active flow. The checks are independent ifs,
     * not else-ifs, so if more than one marker is set, each matching flow runs.
     */
    private fun submitOtpDialog() {
        val otp = requireView().findViewById<PinView>(R.id.etOtp).text.toString()
        val fetchOtp = otp.trim()
        // Exactly four characters are required after trimming; "123" or "12345" shows the
        // otp_enter message and nothing is sent.
        if (fetchOtp.length == 4 && fetchOtp.isNotEmpty()) {
            if (feedbackOtp == "shareFeedbackOtp") {
                submitOtp("", mobileNumber, fetchOtp,"","feedback")
            }
            if (enquireFragmentBTD == "EnquireFragmentBTD") {
                submitOtpBTD(name, mobileNumber, fetchOtp, quizScore,"quizScore")
            }
            if (shareQuizScoreOtp == "ShareQuizScoreOtp") {
                // This reads quizScore again from the arguments. requireArguments throws if the
                // bundle is missing, and a missing key now gives "null" instead of "".
                quizScore = requireArguments().get("quizScore").toString()
                Tracking.logEvent("SubmitButtonClick","SubmitButton_Click","SubmitButtonClick")
                Tracking.setProperty("SubmitButtonClick",mobileNumber)
                treasureTracking.addEvent(
                    fetchOtp,
                    TreasureConstant.EventLabel.QuizScorePasswordVerifyButtonClick,
                    TreasureConstant.EventCategory.QUIZ_SCORE_PASSWORD_VERIFY_BUTTON_CLICK,
                    TreasureConstant.EventAction.CLICK
                )
                submitOtp(name, mobileNumber, fetchOtp, quizScore,"quizScore", email)
            }
            if (courseTitleForm == "courseTitleForm") {
                // The course-interest flow checks the code on the device, against otpCourseTitle,
                // and calls the server only when the codes match.
                if (fetchOtp == otpCourseTitle) {
                    submitOtpCourseTitleForm(
                        mdsCourseTitle,
                        drivingSchool,
                        name,
                        "",
                        gender,
                        dob,
                        mobileNumber,
                        email,
                        city,
                        "courseTitleForm",
                        parentGroup ?: "",
                        dealerMapCd ?: "",
                        locCD ?: ""
                    )
                } else {
                    context?.showToast(R.string.enter_valid_otp)
                }
            }
            if (enquireForm == "enquireForm") {
                if (fetchOtp == otpEnquire) {
                    submitOtpCourseTitleForm(
                        "enquiryForm",
                        drivingSchool,
                        name,
                        "",
                        "",
                        "",
                        mobileNumber,
                        email,
                        city,
                        "enquireForm",
                        parentGroup ?: "",
                        dealerMapCd ?: "",
                        locCD ?: ""
                    )
                } else {
                    context?.showToast(getString(R.string.incorrectOtp))
                }
            }
        } else {
            context?.showToast(getString(R.string.otp_enter))
        }
    }

    /**
     * Sends the code together with the name, number and score through sentOtpFeedback. The email
     * defaults to "", which is what the feedback path relies on.
     */
    private fun submitOtp(name: String, mobileNumber: String, otp: String, score: String,title:String, email: String = "") {
        otpDialogViewModel.sentOtpFeedback(
            NetworkUtils.isNetworkConnected(context),
            name,
            mobileNumber,
            score,
            otp,
            email
        )
            .observe(this, Observer { response ->
                when (response.status) {
                    Status.LOADING -> {
                        progressDialog?.show()
                    }
                    Status.ERROR -> {
                        context?.showToast(response.message!!)
                        progressDialog?.dismiss()
                    }
                    Status.SUCCESS -> {
                        // Success means a status of SUCCESS and also code 200 in the body. Any
                        // other code shows the server's message and leaves the dialog open for
                        // another try.
                        val model = response.data as SentFeedbackOtpOutput
                        if (model.code == 200) {
                            dismiss()
                            progressDialog?.dismiss()
                            // The title argument picks the destination: "quizScore" opens the quiz
                            // score screen and any other title returns to home with a thank-you
                            // toast.
                            if(title == "quizScore"){
                                Tracking.logEvent("QuizScorePasswordVerifyButtonClick","QuizScorePasswordVerifyButton_Click","QuizScorePasswordVerifyButtonClick")
                                Tracking.setProperty("QuizScorePasswordVerifyButtonClick","quizPasswordVerify")
                                // The quiz screen receives the quizScore field (refreshed in
                                // submitOtpDialog), not the score parameter.
                                dashBoardViewModel.replaceFragment(
                                    fragmentManager!!,
                                    QuizScoreFragment.getInstance(QuizScoreFragment.QUIZ_SCREEN_OTP,quizScore),
                                    "quizScoreFragment"
                                )
                            } else {
                                dashBoardViewModel.replaceFragment(
                                    fragmentManager!!,
                                    HomeFragment.getInstance(),
                                    "Feedback"
                                )
                                context?.showToast(getString(R.string.thanks_for_feedback))
                                dismiss()
                            }
                        } else {
                            context?.showToast(model.message)
                        }
                    }
                }
            })
    }

    /**
     * Same server check as submitOtp but without an email. On success the dialog closes and the
     * host is notified through click instead of navigating here.
     */
    private fun submitOtpBTD(
        name: String,
        mobileNumber: String,
        otp: String,
        score: String,
        title : String
    ) {
        otpDialogViewModel.sentOtpFeedback(
            NetworkUtils.isNetworkConnected(context),
            name,
            mobileNumber,
            score,
            otp
        )
            .observe(this, Observer { response ->
                when (response.status) {
                    Status.LOADING -> {
                        progressDialog?.show()
                    }
                    Status.ERROR -> {
                        context?.showToast(response.message!!)
                        progressDialog?.dismiss()
                    }
                    Status.SUCCESS -> {
                        val model = response.data as SentFeedbackOtpOutput
                        if (model.code == 200) {
                            dismiss()
                            progressDialog?.dismiss()
                            click?.invoke()
                        } else {
                            context?.showToast(model.message)
                        }
                    }
                }
            })
    }

    /**
     * Creates the enquiry with the dealer identifiers and the form data. On success it opens
     * EnquiryDialogFragment with the returned enquiry number, or returns to home for other titles.
     */
    private fun submitOtpCourseTitleForm(
        mdsCourseTitle: String,
        drivingSchool: String,
        name: String,
        lastName: String,
        gender: String,
        dob: String,
        mobileNumber: String,
        email: String,
        city: String,
        title: String,
        parentGroup: String,
        dealerMapCd: String,
        locCD: String
    ) {
        viewModelEnquire.getEnquireCreation(
            NetworkUtils.isNetworkConnected(context),
            parentGroup,
            dealerMapCd,
            locCD,
            mdsCourseTitle,
            drivingSchool,
            name,
            lastName,
            gender,
            dob,
            mobileNumber,
            email,
            city
        )
            .observe(this, Observer { response ->
                when (response.status) {
                    Status.LOADING -> {
                        progressDialog?.show()
                    }
                    Status.ERROR -> {
                        context?.showToast(response.message!!)
                        progressDialog?.dismiss()
                    }
                    Status.SUCCESS -> {
                        val model = response.data as EnquiryCreationOutput
                        // A null message from the server shows an empty toast.
                        context?.showToast(model.message?:"")
                        progressDialog?.dismiss()
                        // Both callers in this class pass "courseTitleForm" or "enquireForm", so
                        // from here the follow-up dialog is always shown rather than the home
                        // screen.
                        if (title == "courseTitleForm" || title == "enquireForm") {
                            val bundle = Bundle()
                            bundle.putString("enquiryNo", model.enquiry_no)
                            bundle.putString("parentGroup",parentGroup)
                            bundle.putString("dealerMapCd",dealerMapCd)
                            bundle.putString("locCD",locCD)
                            val enquiryDialogFragment =
                                EnquiryDialogFragment()
                            enquiryDialogFragment.arguments = bundle
                            // The follow-up dialog is shown through the same fragment manager
                            // before this dialog dismisses itself, so the two dialogs replace each
                            // other with no gap.
                            fragmentManager?.showDialogFragment(
                                enquiryDialogFragment
                            )
                            dismiss()
                        } else {
                            dashBoardViewModel.replaceFragment(
                                fragmentManager!!,
                                HomeFragment.getInstance(),
                                "Home_fragment"
                            )
                            dismiss()
                        }
                    }
                }
            })
    }

    companion object {
        /**
         * Returns an instance with no arguments; the caller must attach the marker and form keys
         * before showing it.
         */
        fun getInstance(): OTPDialogFragment {
            return OTPDialogFragment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer is cancelled here so its callbacks stop touching views that no longer exist.
        otpTimer?.cancel()
        // The dialog is dismissed together with its view, allowing state loss so this still works
        // after the state has been saved.
        dismissAllowingStateLoss()
    }

    /**
     * Ninety seconds with one-second ticks. Each call creates and starts a new timer and stores it
     * in otpTimer, which onDestroyView cancels.
     */
    internal fun startOtpTimer() {
        millisInFuture = 90000L
        countDownInterval = 1000L
        otpTimer = timer(millisInFuture, countDownInterval).start()
    }

    private fun timer(millisInFuture: Long, countDownInterval: Long): CountDownTimer {
        return object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                timeRemaining = timeString(millisUntilFinished)
                // requireView throws when there is no view, so ticks are ignored once the fragment
                // is no longer attached to an activity.
                if (activity != null) {
                    if (requireView().findViewById<TextView>(R.id.tvResend) != null) {
                        requireView().findViewById<TextView>(R.id.tvResend).text = timeRemaining
                    }
                }
            }

            /**
             * view is nullable here, so a finish that arrives after the view is gone does nothing.
             */
            override fun onFinish() {
                //Finish Timer
                view?.findViewById<TextView>(R.id.tvResend)?.visibility = View.INVISIBLE
                view?.findViewById<TextView>(R.id.tvResendOtpText)?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Splits the remaining time into whole minutes and leftover seconds. For example, 75,400 ms
     * gives 1 minute, then 15,400 ms gives 15 seconds, so the result is "01:15". The full 90,000
     * ms gives "01:30".
     */
    private fun timeString(millisUntilFinished: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        val seconds =
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished - TimeUnit.MINUTES.toMillis(minutes))
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
    }
}
