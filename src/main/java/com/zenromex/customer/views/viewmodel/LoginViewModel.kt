/*
 * Backs the login flow in three parts. It swaps fragments inside the login container. It sends
 * login, sign-up and OTP-verification requests through a per-call LoginDataRepository to inherited
 * helpers that return live data for the view. It also runs a 90-second countdown that writes mm:ss
 * text into mElapsedTime once a second, and the view reads that text through
 * getElepsedTimeLiveData. onStart cancels any earlier timer before starting a new one, so calling
 * it again restarts the count; onStop resets the text and cancels the timer.
 */
package com.zenromex.customer.views.viewmodel

import android.app.Application
import android.os.CountDownTimer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.extensions.replaceFragment
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseViewModel
import com.zenromex.customer.retrofit.NetworkModule
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.datamodel.input_response.LoginInput
import com.zenromex.customer.views.datamodel.input_response.OtpInput
import com.zenromex.customer.views.datamodel.input_response.SignOtpInput
import com.zenromex.customer.views.datamodel.input_response.SignUpInput
import com.zenromex.customer.views.repository.LoginDataRepository
import java.util.concurrent.TimeUnit
import org.koin.core.KoinComponent
import org.koin.core.inject

class LoginViewModel(val context: Application) : BaseViewModel(), KoinComponent {
    private val networkRequest: NetworkModule by inject()

    /*Navigate to a fragment in the login container*/
    fun replaceFragment(
        supportFragment: FragmentManager,
        fragment: Fragment,
        tag: String
    ) {
        // Always targets R.id.frLogin, so callers pass only the fragment and its tag.
        supportFragment.replaceFragment(
            R.id.frLogin, fragment,
            tag
        )
    }

    /*Login with mobile number*/
    fun sendLoginDataToView(
        isConnected: Boolean, mobile: String
    ): MutableLiveData<Resource<Any>> {
        // A fresh LoginDataRepository wraps the injected network module on each call;
        // fetchLoginWebService gets the request together with isConnected and returns the live
        // data to observe.
        return fetchLoginWebService(
            isConnected, LoginDataRepository(networkRequest)
                .sendLoginDetailsAsync(LoginInput(mobile))
        )
    }

    /*Verify login OTP: mobileNumber, otp*/
    fun sendOtpData(
        isConnected: Boolean,
        mobileNumber: String?, otp: String
    ): MutableLiveData<Resource<Any>> {
        // mobileNumber is nullable here and goes into OtpInput as it is.
        return otpWebService(
            isConnected, LoginDataRepository(networkRequest)
                .sendOtpDetailsAsync(OtpInput(mobileNumber, otp))
        )
    }

    /*Verify sign-up OTP: mobileNumber, name, emailAddress, otp*/
    fun sendSignUpOtpData(
        isConnected: Boolean,
        mobileNumber: String?, name: String?, emailAddress: String?, otp: String
    ): MutableLiveData<Resource<Any>> {
        // The nullable sign-up fields are passed into SignOtpInput unchanged, together with the
        // entered otp.
        return signUpOtpWebService(
            isConnected, LoginDataRepository(networkRequest)
                .sendSignUpOtpAsync(
                    SignOtpInput
                        (mobileNumber, name, emailAddress, otp)
                )
        )
    }

    /*Sign up with mobile number*/
    fun sendSignUpDataToView(
        isConnected: Boolean, mobileNumber: String
    ): MutableLiveData<Resource<Any>> {
        return fetchSignUpWebService(
            isConnected, LoginDataRepository(networkRequest)
                .sendSignUpDetailsAsync(SignUpInput(mobileNumber))
        )
    }


    /**
     * Holds the running timer so onStart and onStop can cancel it; it stays null until onStart
     * first runs.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Written by onTick, onFinish and onStop; the getter below returns this same instance.
     */
    var mElapsedTime: MutableLiveData<String> = MutableLiveData()

    fun getElepsedTimeLiveData(): MutableLiveData<String> {
        return mElapsedTime
    }

    /**
     * Builds a new timer that is not yet started, lasting 90000 ms with a tick every 1000 ms; each
     * call creates a separate instance, which is why onStart cancels the old one first.
     */
    private fun countDownTimer(): CountDownTimer? {
        return object : CountDownTimer(90000, 1000) {
            /**
             * The first tick comes with about 90000 ms left, which formats as "01:30".
             */
            override fun onTick(millsUntilFinished: Long) {
                // Shows minutes and remaining seconds, for example 85000 ms gives 1 minute and 85
                // - 60 = 25 seconds, so "01:25".
                mElapsedTime.value = "" + String.format(
                    "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millsUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millsUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(
                                    millsUntilFinished

                                )
                            )

                )
            }

            override fun onFinish() {
                // Sets the final display to 00:00, because the last onTick can arrive with some
                // time still left.
                mElapsedTime.value = "00:00"
            }
        }
    }

    fun onStart() {
        // Cancelling first stops two timers from writing to mElapsedTime at once when onStart is
        // called again.
        countDownTimer?.cancel()
        countDownTimer = countDownTimer()
        countDownTimer?.start()
    }

    fun onStop() {
        // Resets the display before cancelling, so the view shows 00:00 instead of the last tick
        // value; the timer reference is kept until a later onStart replaces it.
        mElapsedTime.value = "00:00"
        countDownTimer?.cancel()
    }
}
