/*
 * Runs the login screen, where the user enters a mobile number that is checked and then sent
 * through the shared LoginViewModel. A tap on the login button logs tracking events, trims and
 * validates the number with NetworkUtils, and only then calls loginApiHit. loginApiHit observes
 * the LiveData returned by sendLoginDataToView and switches between the button and the progress
 * bar as the Resource status changes. On success it opens OTPFragment with the number, and the
 * sign-up link opens SignupFragment.
 */
package com.zenromex.customer.views.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseFragment
import com.zenromex.customer.utils.NetworkUtils
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.utils.extensions.showToast
import com.zenromex.customer.utils.firebaseEvent.Tracking
import com.zenromex.customer.utils.tracking.TreasureConstant
import com.zenromex.customer.utils.tracking.TreasureTracking
import com.zenromex.customer.views.datamodel.input_response.LoginOutput
import com.zenromex.customer.views.viewmodel.LoginViewModel
import com.treasuredata.android.TreasureData
import kotlinx.android.synthetic.main.fragment_login2.view.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LoginFragment : BaseFragment<LoginViewModel>() {
    /**
     * Set from the text field on each login tap, before anything reads it.
     */
    lateinit var mobileNumber: String
    internal val treasureTracking: TreasureTracking by inject<TreasureTracking>()
    override fun getViewModel(): LoginViewModel =
        loginViewModel

    /**
     * Scoped to the activity rather than this fragment, so other fragments that use
     * sharedViewModel get the same instance.
     */
    private val loginViewModel: LoginViewModel by sharedViewModel()




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view!!.btnLogin.setOnClickListener {
            treasureTracking.addEvent(TreasureConstant.EventLabel.LoginButtonClick,
                TreasureConstant.EventLabel.LoginButtonClick,
                TreasureConstant.EventCategory.LOGIN_BUTTON_CLICK,
                TreasureConstant.EventAction.CLICK)
            mobileNumber = view.etLogin.text.toString().trim()
            // Logs the trimmed number before the empty and format checks run, so invalid input is
            // tracked too.
            treasureTracking.loginMobileNum(mobileNumber,"0",null)
            if (mobileNumber.isNotEmpty() == true) {

                // The lambda shows any message the validator passes back, while a false result
                // also shows the generic 10-digit message.
                var bln = NetworkUtils.validateMobileUser(mobileNumber) {
                    context?.showToast(it)
                }
                if (bln)
                    loginApiHit(mobileNumber)
                else
                    context?.showToast("Please enter valid 10-digit mobile number")
            } else
                context?.showToast("Please enter mobile Number")
        }
        this.view!!.tvSignUp.setOnClickListener {

            treasureTracking.addEvent(TreasureConstant.EventLabel.SignUpClick,
                    TreasureConstant.EventLabel.SignUpClick,
                    TreasureConstant.EventCategory.SIGNUP_CLICK,
                    TreasureConstant.EventAction.CLICK)

            val signupFragment: Fragment = SignupFragment()
            // Swaps this screen for sign-up under the tag "SignUp" through the view model's
            // helper.
            loginViewModel.replaceFragment(getFragmentManager()!!, signupFragment, "SignUp")

        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_login2, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so a page view is counted again each time the user returns to this
        // screen.
        treasureTracking.addPageView(TreasureConstant.PageView.LOGIN)

    }


    internal fun loginApiHit(mobileNumber: String) {
        // The fragment is the lifecycle owner, so the observer stops getting updates once the
        // fragment is destroyed.
        loginViewModel.sendLoginDataToView(
            NetworkUtils.isNetworkConnected (context),
            mobileNumber
        ).observe(this, Observer { response ->
            var commonInResponse = response;
            // 90: success, 91: request started, 92: error
            when (response.status)  {
                // Restores the button, then opens OTPFragment with the number and "Signup" set to
                // "Login" as its arguments.
                Resource.Status.SUCCESS ->{
                    val loginOutput = commonInResponse.data as LoginOutput
                    view?.btnLogin?.visibility =  View.VISIBLE
                    view?.progressBar?.visibility =  View.INVISIBLE
                    var verifyOtpFragment: Fragment
                    val extras = Bundle()
                    extras.putString("mobileNumber", mobileNumber);
                    extras.putString("Signup", "Login");
                    verifyOtpFragment = OTPFragment()
                    verifyOtpFragment.arguments = extras

                    Tracking.logEvent(
                        "LoginButtonClick",
                        "LoginButton_Click",
                        "LoginButtonClick"
                    );

                    Tracking.setProperty("LoginButtonClick", (response.data as LoginOutput).message);
                    loginViewModel.replaceFragment(
                        getFragmentManager()!!,
                        verifyOtpFragment,
                        "Quiz_fragment"
                    )
                    context!!.showToast(loginOutput.message)
                }
                Resource.Status.LOADING -> {
                    // Hiding the button while loading stops repeat taps from starting another
                    // request.
                    view?.btnLogin?.visibility =  View.INVISIBLE
                    view?.progressBar?.visibility =  View.VISIBLE
                }

                Resource.Status.ERROR -> {
                    view?.btnLogin?.visibility =  View.VISIBLE
                    view?.progressBar?.visibility =  View.INVISIBLE
                    // Uses the application context from TreasureData instead of the fragment's
                    // context, and shows an empty text when the message is null.
                    val toast = Toast.makeText(TreasureData.getApplicationContext(), commonInResponse.message?:"", Toast.LENGTH_SHORT);
                    // Places the toast at the bottom centre, raised 50 pixels from the bottom
                    // edge.
                    toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 50);
                    toast.show();
                }
                else -> {
                }
            }
        })



    }



}
