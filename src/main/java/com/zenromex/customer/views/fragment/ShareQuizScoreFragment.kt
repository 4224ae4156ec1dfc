/*
 * Collects a name, mobile number and optional email so a quiz score can be shared, with the score
 * taken from the fragment arguments. onCreateView reads the score and wires the submit button.
 * Each tap first records tracking events, then checks the inputs in a fixed order and shows a
 * toast for the first check that fails. When every check passes, the feedback view model's
 * submitQuizScoreOtp is called, and a successful result opens OTPDialogFragment with the entered
 * details. onViewCreated sets up the host activity's toolbar and its back navigation.
 */
package com.zenromex.customer.views.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputEditText
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseFragment
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.utils.NetworkUtils
import com.zenromex.customer.utils.extensions.showToast
import com.zenromex.customer.utils.tracking.TreasureConstant
import com.zenromex.customer.utils.tracking.TreasureTracking
import com.zenromex.customer.views.viewmodel.FeedBackViewModel
import com.zenromex.customer.views.viewmodel.ViewModelQuiz
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

@Suppress("UNREACHABLE_CODE")
class ShareQuizScoreFragment : BaseFragment<ViewModelQuiz>() {

    /**
     * Both collaborators are resolved lazily through Koin on first access, so tracking and
     * preference reads only fail at that point if no binding exists.
     */
    private val treasureTracking: TreasureTracking by inject()
    private val sp: ApplicationPreference by inject()
    /**
     * Obtained with sharedViewModel, so the instance is scoped to the host activity and shared
     * with other fragments there, not owned by this fragment.
     */
    private val viewModelQuiz: ViewModelQuiz by sharedViewModel()
    override fun getViewModel(): ViewModelQuiz = viewModelQuiz
    /**
     * These three lateinit fields are first assigned inside the submit click handler; reading them
     * before the first tap throws UninitializedPropertyAccessException.
     */
    private lateinit var fullName: String
    private lateinit var mobileNum: String
    private lateinit var email: String
    /**
     * Assigned in onCreateView before any click listener can run, which treasureUpdates relies on.
     */
    private lateinit var quizScore: String
    internal val feedBackViewModel: FeedBackViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws if the fragment is detached or the activity layout has no toolbar, so this
        // fragment assumes a host that provides R.id.toolbar.
        activity?.findViewById<Toolbar>(R.id.toolbar)!!.visibility = View.VISIBLE

        (activity as AppCompatActivity).setSupportActionBar(activity?.findViewById<Toolbar>(R.id.toolbar))
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)

        activity?.findViewById<TextView>(R.id.toolbarSubTitle)?.text = getString(R.string.quiz_scror)
        activity?.findViewById<ImageView>(R.id.tvLogout)?.visibility = View.GONE
        // The notification icon is shown only for a logged-in user according to the stored
        // preference.
        if (!sp.userLogin) {
            activity?.findViewById<ImageView>(R.id.notificationMenu)?.visibility = View.GONE
        }else{
            activity?.findViewById<ImageView>(R.id.notificationMenu)?.visibility = View.VISIBLE
        }

        // The toolbar's up arrow pops this fragment off the back stack instead of finishing the
        // activity.
        activity?.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            getFragManager()?.popBackStack()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.share_quiz_score, container, false)
        // arguments!! throws if the fragment was created without a bundle; a missing "quizScore"
        // key yields the text "null", because toString is called on a nullable value.
        quizScore = arguments!!.get("quizScore").toString()

        view.findViewById<AppCompatCheckBox>(R.id.cbCondition).setOnClickListener {

            val cbCondition = view.findViewById<AppCompatCheckBox>(R.id.cbCondition)


            if (cbCondition.isChecked) {

            }
        }

        view.findViewById<Button>(R.id.btnSubmit).setOnClickListener {

            // Inputs are trimmed before validation, so " 9876543210 " counts as ten characters.
            fullName = view.findViewById<TextInputEditText>(R.id.etFullname).text.toString().trim()
            mobileNum = view.findViewById<TextInputEditText>(R.id.etMobileNum).text.toString().trim()
            email = view.findViewById<TextInputEditText>(R.id.etEmailAddress).text.toString().trim()
            // Tracking fires before validation, so every tap is recorded, including taps that end
            // in an error toast.
            treasureUpdates()
            treasureTracking.quizScore(
                fullName, mobileNum, email,
                quizScore
            )

            var msg = ""
            // The name must be longer than three characters: "Anna" (4) passes, while "Ann" (3)
            // shows "Please enter your name".
            if (fullName?.length?:0 > 3) {
                // Any length other than exactly ten, for example "98765", falls to the "Please
                // enter mobile number" toast even though a number was typed.
                if (mobileNum?.length ?: 0 == 10) {
                    // The ten-character value is then checked by NetworkUtils.validateMobileUser,
                    // and a false result shows the valid-number toast.
                    val isvalidNum = NetworkUtils.validateMobileUser(
                        mobileNum?.trim() ?: ""
                    ) {
                        msg = it
                    }
                    if (isvalidNum) {
                        if (view.findViewById<AppCompatCheckBox>(R.id.cbCondition).isChecked) {
                            // Email is optional: an empty field skips format checking and takes
                            // the branch that submits with an empty email, while a non-empty one
                            // must pass NetworkUtils.isEmail.
                            if (!TextUtils.isEmpty(email)) {
                                if (NetworkUtils.isEmail(requireView().findViewById<TextInputEditText>(R.id.etEmailAddress))) {
                                    if (view.findViewById<AppCompatCheckBox>(R.id.cbCondition).isChecked) {
                                        // The callback's pair is inspected only through first;
                                        // when it is true the OTP dialog opens, and otherwise
                                        // nothing further happens here.
                                        feedBackViewModel?.submitQuizScoreOtp(
                                            fullName, mobileNum, email, true
                                        )


                                        { type ->

                                            if (type.first) {


                                                // The marker key "ShareQuizScoreOtp" and these field
                                                // keys are what OTPDialogFragment receives as its
                                                // arguments for this flow.
                                                val bundle = Bundle()
                                                bundle.putString("ShareQuizScoreOtp", "ShareQuizScoreOtp")
                                                bundle.putString("fullName", fullName)
                                                bundle.putString("contactNumber", mobileNum)
                                                bundle.putString("email", email)
                                                bundle.putString("quizScore", quizScore)

                                                // getFragManager()!! throws if no fragment manager
                                                // is available when the asynchronous result arrives.
                                                OTPDialogFragment.getInstance().apply {
                                                    arguments = bundle
                                                }.show(getFragManager()!!, "add_photo_dialog_fragment")
                                            }
                                        }
                                    } else {
                                        context?.let {
                                            showToast(
                                                it,
                                                "Please Select the declaration box."
                                            )
                                        }
                                    }

                                } else {
                                    context?.let {
                                        showToast(
                                            it,
                                            getString(R.string.signup_enter_email)
                                        )
                                    }
                                }
                            } else {

                                feedBackViewModel?.submitQuizScoreOtp(
                                    fullName, mobileNum, email, true
                                )

                                { type ->

                                    if (type.first) {


                                        val bundle = Bundle()
                                        bundle.putString("ShareQuizScoreOtp", "ShareQuizScoreOtp")
                                        bundle.putString("fullName", fullName)
                                        bundle.putString("contactNumber", mobileNum)
                                        // The email argument is always empty on this path, because
                                        // this branch is reached only when the email field was
                                        // empty.
                                        bundle.putString("email", "")
                                        bundle.putString("quizScore", quizScore)

                                        OTPDialogFragment.getInstance().apply {
                                            arguments = bundle
                                        }.show(getFragManager()!!, "add_photo_dialog_fragment")
                                    }
                                }
                            }
                        } else {
                            context?.let {
                                showToast(
                                    it,
                                    "Please select the declaration box"
                                )
                            }
                        }
                    } else {
                        context?.let {
                            showToast(
                                it,
                                "Please enter valid 10-digit mobile number"
                            )
                        }
                    }
                } else {
                    activity?.let {
                        showToast(
                            it,
                            "Please enter mobile number"
                        )
                    }
                }
            } else {
                activity?.let {
                    showToast(
                        it,
                        "Please enter your name"
                    )
                }
            }
        }

        // Replaces any earlier showProgress handler on the shared view model and disables the
        // submit button while progress is reported as true, which blocks repeat submissions.
        feedBackViewModel?.showProgress = {
            view.findViewById<Button>(R.id.btnSubmit).isEnabled = !it
        }
        return view
    }

    /**
     * Sends two events: a submit-button event with fixed labels, and a show-score event whose
     * first argument is the quiz score string.
     */
    internal fun treasureUpdates() {
        treasureTracking.addEvent(
            TreasureConstant.EventLabel.QuizScoreCheckSubmitButtonClick,
            TreasureConstant.EventLabel.QuizScoreCheckSubmitButtonClick,
            TreasureConstant.EventCategory.QUIZ_SCORE_CHECK_SUBMISSION_BUTTON_CLICK,
            TreasureConstant.EventAction.SUBMIT
        )

        treasureTracking.addEvent(
            quizScore,
            TreasureConstant.EventLabel.ShowMyScore,
            TreasureConstant.EventCategory.ShowMyScore,
            TreasureConstant.EventAction.CLICK
        )
    }

}
