/*
 * Runs the OTP entry screen for both login and sign-up. It reads the mobile number and mode from
 * its arguments, starts a countdown held in the shared LoginViewModel and shows it. On submit it
 * sends the four-digit code to the login or the sign-up verification call. Each call returns
 * LiveData of Resource, and the fragment observes it, switching the progress bar and submit button
 * on LOADING, SUCCESS and ERROR; a successful verification stores user details in
 * ApplicationPreference and opens DashboardActivity. When the countdown reaches "00:00" a resend
 * link appears, and tapping it repeats the login or sign-up request and restarts the timer.
 */
package com.zenromex.customer.views.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseFragment
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.utils.NetworkUtils
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.utils.extensions.showToast
import com.zenromex.customer.utils.firebaseEvent.Tracking
import com.zenromex.customer.utils.tracking.TreasureConstant
import com.zenromex.customer.utils.tracking.TreasureTracking
import com.zenromex.customer.views.activity.DashboardActivity
import com.zenromex.customer.views.datamodel.input_response.LoginOutput
import com.zenromex.customer.views.datamodel.output_response.OtpOutput
import com.zenromex.customer.views.datamodel.output_response.SignOtpOutputData
import com.zenromex.customer.views.datamodel.output_response.SignUpOutPut
import com.zenromex.customer.views.viewmodel.LoginViewModel
import kotlinx.android.synthetic.main.fragment_ot.view.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The view model comes from sharedViewModel, so it is scoped to the host activity. Its timer and
 * request LiveData therefore belong to the activity, not to this fragment's view.
 */
class OTPFragment : BaseFragment<LoginViewModel>() {

    /**
     * Assigned only from etOtp, on submit or inside a success callback, before it is read.
     */
    private lateinit var otp: String
    internal var name: String? = null
    /**
     * Holds the "Signup" argument as text. A missing argument becomes the string "null", so any
     * value other than exactly "Signup" takes the login path.
     */
    internal lateinit var loginRef: String
    internal lateinit var mobileNum: String
    internal val treasureTracking: TreasureTracking by inject()
    /**
     * Set only on the sign-up submit path, from the "emailAddress" argument.
     */
    private var emailAddress: String? = null
    private val sp: ApplicationPreference by inject()

    internal val otpViewModel: LoginViewModel by sharedViewModel()


    companion object {
        fun getInstance(): OTPFragment {
            return OTPFragment()
        }
    }

    override fun getViewModel(): LoginViewModel {
        return otpViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_ot, container, false)

        // toString on a missing argument yields "null" here rather than throwing.
        mobileNum = arguments?.get("mobileNumber").toString()
        loginRef = arguments?.get("Signup").toString()

        // name is filled only in sign-up mode. The resend handler's name!! depends on this having
        // run.
        if (loginRef == "Signup") {
            name = arguments!!.get("name").toString()
        }


        // The timer starts before the observers are attached. LiveData hands the latest value to
        // each new observer, so the counter shows the current time at once.
        startTimer()


        // Renders each tick with a suffix, so a value of "01:30" is shown as "01:30 min".
        otpViewModel.getElepsedTimeLiveData().observe(this, object : Observer<String> {
            override fun onChanged(elapsedTime: String) {

                rootView!!.tvCounter.text = ("$elapsedTime min")
            }

        })

        rootView.btnSendOtpLogin.setOnClickListener {

            otp = rootView.etOtp.text.toString().trim()

            // Only exactly four characters pass. For example, "123" or "12345" shows the otp_enter
            // toast, and no request is sent.
            if (otp.isNotEmpty() && otp.length == 4) {
                // The arguments are read again at submit time, so the values sent come straight
                // from the bundle.
                if (loginRef == "Signup") {
                    name = arguments!!.get("name").toString()
                    emailAddress = arguments!!.get("emailAddress").toString()
                    mobileNum = arguments!!.get("mobileNumber").toString()
                    signUpOtpApi(mobileNum, name, emailAddress, otp)

                } else {
                    mobileNum = arguments!!.get("mobileNumber").toString()
                    otpApi(mobileNum, otp)
                    // Tracking runs after the verify request has been started, with the code as
                    // entered.
                    treasureTracking.loginButtonOtp(otp)
                }
            } else {
                context?.let { show -> showToast(show, getString(R.string.otp_enter)) }
            }

        }

        rootView.tvSignUp.setOnClickListener {
            otpViewModel.replaceFragment(fragmentManager!!, SignupFragment(), "SignUp")
        }

        // This second observer on the same LiveData reacts only to "00:00", swapping the counter
        // for the resend link. The link is hidden again only by the resend click.
        otpViewModel.getElepsedTimeLiveData().observe(this, object : Observer<String> {
            override fun onChanged(elapsedTime: String?) {
                if (elapsedTime == "00:00") {
                    rootView.tvResendOtp.visibility = View.VISIBLE
                    rootView.tvCounter.visibility = View.GONE

                }
            }
        })

        // The field is cleared before the new request. Unless the user types four digits before
        // the response arrives, the success handlers in loginApiHit and signUpApi find it short
        // and only toast that a code was sent.
        rootView.tvResendOtp.setOnClickListener {
            treasureTracking.addEvent(TreasureConstant.EventLabel.ResendOTPClick, TreasureConstant.EventLabel.ResendOTPClick, TreasureConstant.EventCategory.RESEND_OTP_CLICK, TreasureConstant.EventAction.CLICK)

            rootView.etOtp.setText("")
            rootView.tvCounter.visibility = View.VISIBLE
            rootView.tvResendOtp.visibility = View.GONE


            if (loginRef == "Signup") {
                // The email is passed as "", but signUpApi takes the email for verification from
                // the arguments.
                signUpApi(mobileNum, name!!, "")
            } else {
                loginApiHit(mobileNum)
            }
            startTimer()

            // Each resend attaches one more observer that writes the same counter text as the
            // first one.
            otpViewModel.getElepsedTimeLiveData().observe(this, object : Observer<String> {
                override fun onChanged(elapsedTime: String?) {
                    rootView.tvCounter.text = ("$elapsedTime min")
                }
            })
        }


        return rootView
    }

    /**
     * The countdown state lives in the view model. This call only asks it to start, and tvCounter
     * follows through the LiveData observers.
     */
    internal fun startTimer() {
        otpViewModel.onStart()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // stopTimer reads view, so it must run while the fragment's view is still available.
        stopTimer()
    }

    /**
     * Shows the resend link and asks the view model to stop counting.
     */
    private fun stopTimer() {
        view!!.tvResendOtp.visibility = View.VISIBLE
        otpViewModel.onStop()
    }


    private fun otpApi(mobileNum: String, otp: String) {

        val isNetworkConnected = NetworkUtils.isNetworkConnected(context)

        otpViewModel.sendOtpData(isNetworkConnected, mobileNum, otp).observe(this, object : Observer<Resource<Any?>?> {

            override fun onChanged(responseDate: Resource<Any?>?) {
                // 90 = success, 91 = loading, 92 = error
                when (responseDate?.status) {
                    Resource.Status.LOADING -> {

                        view!!.progressBar.visibility = View.VISIBLE

                        view!!.btnSendOtpLogin.visibility = View.INVISIBLE
                    }

                    Resource.Status.SUCCESS -> {

                        // This assumes the SUCCESS payload of sendOtpData is an OtpOutput; any
                        // other type throws ClassCastException.
                        val output = responseDate.data as OtpOutput

                        if (output.status == "OK") {
                            sp.userLogin = true
                        }

                        view!!.progressBar.visibility = View.INVISIBLE
                        view!!.btnSendOtpLogin.visibility = View.VISIBLE

                        // Any status other than "OK" only restores the button and stays on this
                        // screen, with no message.
                        if (output.status != "OK") return

                        sp.userName = output.name
                        sp.mobileNumber = output.mobile

                        // If result is non-empty, the first entry's ENROLLMENT_ID is stored. If it
                        // is empty, only enrolledUser is set to true, so a login sets exactly one
                        // of the two.
                        if (output.result.size > 0) {
                            sp.userEnrollmentId = output.result[0].ENROLLMENT_ID
                        }

                        if (output.result.size == 0) {
                            sp.enrolledUser = true
                        }

                        val intent = Intent(activity, DashboardActivity::class.java)
                        // If a DashboardActivity is already in the task, the activities above it
                        // are cleared instead of a second copy being stacked.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(intent)
                        Tracking.logEvent("ResendOTPClick", "ResendOTP_Click", "ResendOTPClick")
                    }

                    Resource.Status.ERROR -> {
                        view!!.progressBar.visibility = View.INVISIBLE
                        view!!.btnSendOtpLogin.visibility = View.VISIBLE
                        showToast(context!!, responseDate.message!!)

                    }
                }
            }
        })
    }


    /**
     * Repeats the login request for the number. On success, if the field already holds four
     * characters, it toasts the server message and goes straight to otpApi; otherwise it toasts
     * otp_sent_success.
     */
    internal fun loginApiHit(mobileNumber: String) {
        val isNetworkConnected = NetworkUtils.isNetworkConnected(context)
        otpViewModel.sendLoginDataToView(isNetworkConnected, mobileNumber).observe(this, object : Observer<Resource<Any?>?> {
            override fun onChanged(responseDate: Resource<Any?>?) {
                // 90 = success, 91 = loading, 92 = error
                when (responseDate?.status) {
                    Resource.Status.LOADING -> {
                        view!!.progressBar.visibility = View.VISIBLE
                        view!!.btnSendOtpLogin.visibility = View.INVISIBLE
                    }

                    Resource.Status.SUCCESS -> {
                        view!!.progressBar.visibility = View.INVISIBLE
                        view!!.btnSendOtpLogin.visibility = View.VISIBLE
                        // The code is read when the response arrives, not when resend was tapped.
                        otp = view!!.etOtp.text.toString().trim()
                        treasureTracking.loginResendOtp(otp)
                        if (otp.isNotEmpty() && otp.length == 4) {
                            val output = responseDate.data as LoginOutput
                            context?.let { showToast(it, output.message) }

                            otpApi(mobileNumber, otp)
                        } else {
                            context?.let { showToast(it, getString(R.string.otp_sent_success)) }
                        }
                    }
                    Resource.Status.ERROR -> {
                        view!!.progressBar.visibility = View.INVISIBLE
                        view!!.btnSendOtpLogin.visibility = View.VISIBLE
                        context?.let { showToast(it, responseDate.message!!) }
                    }
                }

            }
        })

    }


    /**
     * Only the mobile number goes to sendSignUpDataToView. name is carried into signUpOtpApi, and
     * the email there is read from the arguments.
     */
    internal fun signUpApi(mobileNumber: String, name: String, emailAddress: String) {

        val isNetworkConnected = NetworkUtils.isNetworkConnected(context)


        otpViewModel?.sendSignUpDataToView(isNetworkConnected, mobileNumber)?.observe(this, object : Observer<Resource<Any?>?> {
            override fun onChanged(responseDate: Resource<Any?>?) {
                // 90 = success, 91 = loading, 92 = error
                when (responseDate?.status) {
                    Resource.Status.LOADING -> {

                        // Unlike the other handlers, sign-up resend changes only the progress bar
                        // and leaves the submit button as it is.
                        view!!.progressBar.visibility = View.VISIBLE
                    }

                    Resource.Status.SUCCESS -> {

                        view!!.progressBar.visibility = View.INVISIBLE
                        Tracking.logEvent("SignUpClick", "SignUp_Click", "SignUpClick")
                        Tracking.setProperty("LoginButtonClick", "Signup")

                        val output = responseDate.data as SignUpOutPut

                        // A code other than 200 ends here with no toast and no verification.
                        if (output.code == 200) {

                            otp = view!!.etOtp.text.toString().trim()

                            treasureTracking.loginResendOtp(otp)

                            if (otp.isNotEmpty() && otp.length == 4) {

                                val output = responseDate.data as SignUpOutPut
                                context?.let { showToast(it, output.message) }

                                // A missing "emailAddress" argument is sent as the string "null".
                                signUpOtpApi(mobileNumber, name, arguments?.get("emailAddress").toString(), otp)
                            } else {
                                context?.let { showToast(it, getString(R.string.otp_sent_success)) }
                            }
                        }
                    }
                    Resource.Status.ERROR -> {
                        view!!.progressBar.visibility = View.INVISIBLE

                        showToast(context!!, responseDate.message!!)


                    }
                }
            }
        })

    }


    /**
     * Final step of sign-up: it verifies the code together with the name and email, and on code
     * 200 signs the user in locally.
     */
    private fun signUpOtpApi(mobileNum: String, name: String?, emailAddress: String?, otp: String) {

        val isNetworkConnected = NetworkUtils.isNetworkConnected(context)

        otpViewModel.sendSignUpOtpData(isNetworkConnected, mobileNum, name, emailAddress, otp).observe(this, object : Observer<Resource<Any?>?> {
            override fun onChanged(responseDate: Resource<Any?>?) {
                // 90 = success, 91 = loading, 92 = error
                when (responseDate?.status) {
                    Resource.Status.LOADING -> {


                        view!!.progressBar.visibility = View.VISIBLE

                        view!!.btnSendOtpLogin.visibility = View.INVISIBLE
                    }

                    Resource.Status.SUCCESS -> {

                        view!!.progressBar.visibility = View.INVISIBLE
                        view!!.btnSendOtpLogin.visibility = View.VISIBLE
                        val output = responseDate.data as SignOtpOutputData

                        // Code 200 alone is enough to save details and open the dashboard. For
                        // example, code 200 with a status other than "OK" still navigates, but
                        // leaves userLogin unchanged.
                        if (output.code == 200) {
                            if (output.status == "OK") {
                                sp.userLogin = true
                            }

                            sp.userName = output.name
                            sp.mobileNumber = output.mobile
                            // A new sign-up is always marked enrolled, with no enrollment id
                            // stored.
                            sp.enrolledUser = true

                            val intent = Intent(context, DashboardActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            startActivity(intent)
                        }

                    }

                    Resource.Status.ERROR -> {
                        view!!.progressBar.visibility = View.INVISIBLE
                        view!!.btnSendOtpLogin.visibility = View.VISIBLE
                        context?.let { showToast(it, responseDate.message!!) }


                    }
                }
            }
        })

    }

    override fun onResume() {
        super.onResume()
        // Records a page view on every resume, including returns from other screens.
        treasureTracking.addPageView(TreasureConstant.PageView.OTP)
    }

}
