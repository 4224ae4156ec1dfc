/*
 * Collects a name, a mobile number and an optional email from the signup form, checks them, and
 * asks the shared LoginViewModel to submit the mobile number. The button handler reads the fields
 * into the lateinit properties, sends tracking events, and then runs the checks, calling signUpApi
 * only when all of them pass. signUpApi observes the returned result: loading swaps the button for
 * a progress bar, error restores the button and shows the message, and success passes the form
 * values to an OTPFragment that replaces this screen.
 */
package com.zenromex.customer.views.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import com.google.android.material.button.MaterialButton
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseFragment
import com.zenromex.customer.utils.NetworkUtils
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.utils.extensions.showToast
import com.zenromex.customer.utils.firebaseEvent.Tracking
import com.zenromex.customer.utils.tracking.TreasureConstant
import com.zenromex.customer.utils.tracking.TreasureTracking
import com.zenromex.customer.views.activity.LoginActivity
import com.zenromex.customer.views.viewmodel.LoginViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SignupFragment : BaseFragment<LoginViewModel>() {
    /**
     * sharedViewModel scopes the instance to the host activity, so other fragments in that
     * activity share this LoginViewModel and its state.
     */
    private val signUpViewModel by sharedViewModel<LoginViewModel>()
    private val treasureTracking: TreasureTracking by inject()
    /**
     * These three fields are assigned on every signup button click, before anything reads them;
     * reading one before the first click would throw.
     */
    private lateinit var name: String
    private lateinit var mobileNumber: String
    private lateinit var emailAddress: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.activity_sign_up, container, false)
        val btnSignUp =
            view.findViewById<MaterialButton>(R.id.btnSignUp)
        btnSignUp.setOnClickListener {
            name = view.findViewById<EditText>(R.id.etName).text.toString().trim()
            mobileNumber = view.findViewById<EditText>(R.id.etMobileNum).text.toString()
                    .trim()
            emailAddress = view.findViewById<EditText>(R.id.etEmail).text.toString()
                    .trim()
            // Both tracking calls run before validation, so they fire on every tap, including taps
            // with empty or invalid fields.
            treasureTracking.addEvent(
                TreasureConstant.EventLabel.SubmitButtonClick,
                TreasureConstant.EventLabel.SubmitButtonClick,
                TreasureConstant.EventCategory.SUBMIT_BUTTON_CLICK,
                TreasureConstant.EventAction.SUBMIT
            )
            treasureTracking.signUpButtonSubmit(
                name, mobileNumber, emailAddress
            )


            var msg=""
            // The checks run in a fixed order: name, then mobile presence, then mobile format,
            // then email format only if an email was typed. The first failing check shows a single
            // toast and stops. For example, a name of "A" with an empty mobile field only shows
            // "Please enter mobile number".
            if (name.isNotEmpty()) {
                if (mobileNumber.isNotEmpty()) {
                    if (NetworkUtils.validateMobileUser(mobileNumber) { msg=it }) {
                        // The email is optional: an empty field skips the format check and submits
                        // with an empty string, which is also what OTPFragment receives.
                        if (!TextUtils.isEmpty(emailAddress)) {
                            // isEmail is given the email EditText, fetched again through
                            // requireView(), rather than the trimmed emailAddress string.
                            if (NetworkUtils.isEmail(requireView().findViewById<EditText>(R.id.etEmail))) {
                                signUpApi(
                                    mobileNumber,
                                    name,emailAddress
                                )
                            } else {
                                context?.let {
                                    showToast(
                                        it,
                                        getString(R.string.signup_enter_email)
                                    )
                                }
                            }
                        } else
                            signUpApi(
                                mobileNumber,
                                name,""
                            )
                    } else {
                        context?.let {
                            showToast(
                                it,
                                "Please enter valid 10-digit mobile number"
                            )
                        }
                    }
                } else {
                    context?.let {
                        showToast(
                            it,
                            "Please enter mobile number"
                        )
                    }
                }
            } else {
                context?.let {
                    showToast(
                        it,
                        getString(R.string.signup_enter_name)
                    )
                }
            }
        }


        val tvLoginNow = view.findViewById<TextView>(R.id.tvLoginNow)
        tvLoginNow.setOnClickListener {
            val loginIntent = Intent(context, LoginActivity::class.java)
            // With CLEAR_TOP, if a LoginActivity already exists in the task, the activities above
            // it are finished and that instance is reused instead of a new one being stacked.
            loginIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(loginIntent)
        }
        return view
    }

    private fun signUpApi(mobileNumber: String, name: String, emailAddress: String) {
        // Only the connectivity flag and the mobile number go to the view model. name and
        // emailAddress are kept only to be forwarded in the OTP arguments. observe(this) ties the
        // observer to the fragment's lifecycle, and each call attaches a new observer.
        signUpViewModel?.sendSignUpDataToView(
            NetworkUtils.isNetworkConnected(this.context),
            mobileNumber
        )
            ?.observe(this) {
                when (it.status) {
                    // loading
                    Resource.Status.LOADING -> {
                        requireView().findViewById<ContentLoadingProgressBar>(R.id.progressBar).visibility =
                            View.VISIBLE
                        requireView().findViewById<MaterialButton>(R.id.btnSignUp).visibility =
                            View.INVISIBLE
                    }
                    // success
                    Resource.Status.SUCCESS -> {
                        requireView().findViewById<ContentLoadingProgressBar>(R.id.progressBar).visibility =
                            View.INVISIBLE
                        requireView().findViewById<MaterialButton>(R.id.btnSignUp).visibility =
                            View.VISIBLE
                        Tracking.logEvent("SignUpClick","SignUp_Click","SignUpClick")
                        Tracking.setProperty("LoginButtonClick","Signup")
                        // Carries the three form values plus a "Signup" marker entry to
                        // OTPFragment as its arguments.
                        val authTokenData = Bundle()
                        authTokenData.putString("mobileNumber", mobileNumber)
                        authTokenData.putString("name", name)
                        authTokenData.putString("emailAddress", emailAddress)
                        authTokenData.putString("Signup", "Signup")
                        val fragment = OTPFragment()
                        fragment.arguments = authTokenData
                        // fragmentManager!! throws if the fragment is detached when success
                        // arrives. The swap goes through the view model's helper with the tag
                        // "Quiz_fragment".
                        signUpViewModel.replaceFragment(fragmentManager!!,fragment, "Quiz_fragment")
                    }
                    // error
                    Resource.Status.ERROR -> {
                        requireView().findViewById<ContentLoadingProgressBar>(R.id.progressBar).visibility =
                            View.INVISIBLE
                        requireView().findViewById<MaterialButton>(R.id.btnSignUp).visibility =
                            View.VISIBLE
                        // Both !! operators throw if the fragment has no context or the error
                        // carries no message.
                        showToast(
                            context!!,
                            it.message!!
                        )

                    }
                    else -> {}
                }
            }
    }

    /**
     * Returns the same activity-shared instance that this fragment uses itself.
     */
    override fun getViewModel(): LoginViewModel {
        return signUpViewModel
    }

    override fun onResume() {
        super.onResume()
        // Records the registration page view on every resume, including when the user comes back
        // to this screen.
        treasureTracking.addPageView(
            TreasureConstant.PageView.REGISTRATION
        )
    }


}
