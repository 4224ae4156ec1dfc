/*
 * A dialog that loads a trainer's review questions for the stored mobile number and the
 * "trainerId" argument, shows the heading, summary and earlier comment, and lists the questions in
 * a RecyclerView whose adapter reports answers back through onClickAnswer. Answers collect in
 * trainerReviewList, with one entry per question. How the submit button is wired depends on the
 * loaded data: if any question already has an answer, it submits straight away; otherwise
 * submitData installs a listener that checks how many questions were answered. Both paths end in
 * submitRateYourTrainerData, which closes the dialog after any successful response.
 */
package com.zenromex.customer.views.user_profile_dashboard.rate_your_trainer

import android.app.ProgressDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseDialogFragment
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.utils.NetworkUtils
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.utils.extensions.isNotNullOrEmpty
import com.zenromex.customer.utils.extensions.showToast
import com.zenromex.customer.utils.firebaseEvent.Tracking
import com.zenromex.customer.utils.tracking.TreasureConstant
import com.zenromex.customer.utils.tracking.TreasureTracking
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Implements RateYourTrainerAnswer so that RatingTrainerListAdapter can pass each rating change
 * back into trainerReviewList.
 */
class RateYourTrainerDialogFragment : BaseDialogFragment<RateYourTrainerViewModel>(),
    RateYourTrainerAnswer {

    private var progressDialog: ProgressDialog? = null
    private val treasureTracking: TreasureTracking by inject()
    private val sp: ApplicationPreference by inject()
    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so
     * getReviewTrainerDataOutput is shared with other fragments of that activity.
     */
    private val rateYourTrainerViewModel: RateYourTrainerViewModel by sharedViewModel()
    /**
     * onClickAnswer removes an earlier entry before adding a new one, so the size equals the
     * number of distinct questions answered in this dialog.
     */
    private val trainerReviewList = ArrayList<TrainerReviewLis>()
    private lateinit var trainerReviewAnsList: TrainerReviewLis
    /**
     * This is set only inside the submit click listeners, right before it is read.
     */
    private lateinit var trainerReview: String

    private lateinit var mobileNum: String
    private lateinit var tld: String


    companion object {
        /**
         * The instance has no arguments, so the caller must set a "trainerId" argument before
         * showing it.
         */
        fun getInstance(): RateYourTrainerDialogFragment {
            return RateYourTrainerDialogFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v: View =
            inflater.inflate(R.layout.fragment_rate_your_trainer_dialog, container, false)

        // Back press and outside touches do not close the dialog; only ivCross or a submit
        // response calls dismiss().
        isCancelable = false

        // With no arguments or no such key, the null value becomes the string "null", and the
        // request is sent with that string.
        tld = arguments?.get("trainerId").toString()
        mobileNum = sp.mobileNumber
        // Runs before the view is returned. LiveData delivers only once this fragment is started,
        // and by then view!! in the observer has a value.
        getRateYourTrainerData(mobileNum, tld)
        treasureTracking.addPageView(TreasureConstant.PageView.RATE_YOUR_TRAINER)
        val ivCross = v.findViewById<ImageView>(R.id.ivCross)
        ivCross.setOnClickListener {
            dismiss()
        }
        return v
    }


    /**
     * The tracking event is logged once, when the listener is installed, not on each click.
     */
    private fun submitData() {
        treasureTracking.addEvent(
            TreasureConstant.EventLabel.RateAndReviewSubmitButtonClick,
            TreasureConstant.EventLabel.RateAndReviewSubmitButtonClick,
            TreasureConstant.EventCategory.RATE_AND_REVIEW_BUTTON_CLICK,
            TreasureConstant.EventAction.SUBMIT
        )
        // This replaces any earlier click listener on btnSubmit.
        view!!.findViewById<MaterialButton>(R.id.btnSubmit).setOnClickListener {
            trainerReview = (view!!.findViewById<EditText>(R.id.etFeeddbackDetail)).text.toString()
                .trim()
            treasureTracking.addEvent(
                TreasureConstant.EventLabel.FormEnquireNowButtonClick,
                TreasureConstant.EventLabel.FormEnquireNowButtonClick,
                TreasureConstant.EventCategory.FORM_ENQUIRE_NOW_BUTTON_CLICK,
                TreasureConstant.EventAction.CLICK
            )
            // Size counts answered questions: none asks for the trainer rating, one asks for the
            // session rating, and two or more submit.
            if (trainerReviewList.size > 0) {
                if (trainerReviewList.size > 1) {
                    submitRateYourTrainerData(mobileNum, tld, trainerReview, trainerReviewList)
                } else {
                    context!!.showToast(msg = "Please answer - How would you rate this session?")
                }
            } else {
                context!!.showToast(msg = "Please answer - How would you Rate your Trainer?")
            }

        }
    }


    /**
     * Hands the same activity-scoped instance to BaseDialogFragment.
     */
    override fun getViewModel(): RateYourTrainerViewModel {
        return rateYourTrainerViewModel
    }

    /**
     * Each call observes a newly returned LiveData with the fragment as owner. ERROR shows the
     * message as a toast, and other statuses are ignored.
     */
    private fun getRateYourTrainerData(mobileNum: String, tld: String) {
        rateYourTrainerViewModel.rateYourTrainerDataDetail(
            NetworkUtils.isNetworkConnected(context),
            mobileNum, tld
        )
            .observe(this, Observer { output ->
                when (output.status) {
                    Resource.Status.ERROR -> {
                        context!!.showToast(msg = output.message!!)
                    }

                    Resource.Status.SUCCESS -> {
                        val response = output.data as GetReviewTrainerDataOutput
                        // The response is stored in the shared view model, and the fields below
                        // are read back from it.
                        rateYourTrainerViewModel.getReviewTrainerDataOutput.value =
                            response

                        // Only code 200 fills the view. Any other code leaves the dialog empty,
                        // and the cross is the only way out.
                        when (response.code) {
                            200 -> {
                                Tracking.logEvent(
                                    "RateAndReview SubmitButtonClick",
                                    "RateYourTrainerButton_Click", "RateAndReview SubmitButtonClick"
                                )
                                Tracking.setProperty(
                                    "RateAndReview SubmitButtonClick", ""
                                )
                                view!!.findViewById<TextView>(R.id.tvReviewHeading).text =
                                    (rateYourTrainerViewModel.getReviewTrainerDataOutput.value as GetReviewTrainerDataOutput).headingText
                                view!!.findViewById<TextView>(R.id.tvSummary).text =
                                    (rateYourTrainerViewModel.getReviewTrainerDataOutput.value as GetReviewTrainerDataOutput).hedingForComment
                                view!!.findViewById<EditText>(R.id.etFeeddbackDetail).setText(
                                    (rateYourTrainerViewModel.getReviewTrainerDataOutput.value as GetReviewTrainerDataOutput).userReview
                                )

                                // Building the list also decides how the submit button behaves.
                                getRateYourTrainerList((rateYourTrainerViewModel.getReviewTrainerDataOutput.value as GetReviewTrainerDataOutput).questionsAndAnswers)
                            }

                        }
                    }

                    else -> {

                    }
                }
            })
    }

    /**
     * trainerReviewList is sent as it stands, so it holds only the answers changed in this dialog,
     * not the answers loaded from the server.
     */
    private fun submitRateYourTrainerData(
        mobileNum: String,
        tld: String,
        reviewComment: String,
        reviewTrainerAnsList: ArrayList<TrainerReviewLis>
    ) {
        rateYourTrainerViewModel.submitRateYourTrainerDataDetail(
            NetworkUtils.isNetworkConnected(context),
            mobileNum, tld, reviewComment, reviewTrainerAnsList
        )
            .observe(this, Observer { output ->
                when (output.status) {
                    Resource.Status.ERROR -> {
                        context!!.showToast(msg = output.message!!)
                    }

                    Resource.Status.SUCCESS -> {
                        val response = output.data as SubmitTrainerReviewOutput
                        // Both branches dismiss the dialog: 200 shows the server's message, and
                        // any other code shows the notFound string.
                        when (response.code) {
                            200 -> {
                                context!!.showToast(msg = response.message)
                                dismiss()
                            }

                            else -> {
                                context!!.showToast(msg = getString(R.string.notFound))
                                dismiss()
                            }
                        }
                    }

                    else -> {

                    }
                }
            })
    }

    /**
     * Example: with three questions where the second already has the answer "4", the loop stops at
     * the second one and the button submits without checking the count. If no answer is present,
     * or the list is empty, submitData installs the checking listener instead.
     */
    private fun getRateYourTrainerList(reviewTrainerQuestionList: ArrayList<RateTrainerQuestionList>) {
        var isNull = true

        Log.d("reviewTraineristtt", "${reviewTrainerQuestionList.size}")

        for (items in reviewTrainerQuestionList) {
            if (items.answer.isNotNullOrEmpty()) {
                view!!.findViewById<MaterialButton>(R.id.btnSubmit).setOnClickListener {
                    trainerReview =
                        (view!!.findViewById<EditText>(R.id.etFeeddbackDetail)).text.toString()
                            .trim()
                    submitRateYourTrainerData(mobileNum, tld, trainerReview, trainerReviewList)
                }
                isNull = false
                break
            }
        }
        // isNull stays true only when no question has a non-empty answer.
        if (isNull) {

            Log.d("Sdsasa", "Sadasasa")

            submitData()
        }

        // The adapter gets this fragment as its callback, so its rating taps reach onClickAnswer.
        val rvReviewTrainerList = view!!.findViewById<RecyclerView>(R.id.rvReviewTrainerList)
        rvReviewTrainerList.layoutManager =
            LinearLayoutManager(
                rvReviewTrainerList.context,
                RecyclerView.VERTICAL, false
            )
        rvReviewTrainerList.adapter =
            RatingTrainerListAdapter(
                rvReviewTrainerList.context,
                reviewTrainerQuestionList,
                this
            )
    }

    /**
     * This only builds the dialog and sets its message; nothing here shows it.
     */
    private fun setProgressBar() {
        progressDialog = ProgressDialog(activity)
        progressDialog?.setMessage(getString(R.string.uploading))
    }

    override fun onClickAnswer(questionId: String, type: String, answer: Int) {
        // A changed answer replaces the earlier one for that question; the Int rating is sent as
        // its decimal string, e.g. 4 becomes "4".
        trainerReviewAnsList = TrainerReviewLis(questionId, type, answer.toString())
        // Removing before adding keeps one entry per questionId. For example, rating question "q1"
        // as 3 and then 5 leaves a single "5" entry.
        trainerReviewList.removeAll { it.questionId == questionId }
        trainerReviewList.add(trainerReviewAnsList)
    }

    /**
     * Does nothing. Answers reach the list only through onClickAnswer.
     */
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
    }


}
