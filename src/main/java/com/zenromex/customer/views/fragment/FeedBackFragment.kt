/*
 * Shows a feedback form and sends the user's answers. When the view is created, the code sets up
 * the host activity's toolbar and requests the question list for the stored mobile number. It then
 * fills a RecyclerView, the comment field and a summary from the response. The submit button
 * gathers the answered questions into RatingAnswerList entries and posts them, with the trimmed
 * comment, through the same activity-shared view model. Both requests return Resource LiveData
 * whose LOADING, SUCCESS and ERROR states switch the progress bar and the layouts. After a
 * successful post, logged-out users get a bottom sheet and logged-in users are sent to the home
 * screen.
 */
package com.zenromex.customer.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseFragment
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.utils.NetworkUtils
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.utils.extensions.isNotNullOrEmpty
import com.zenromex.customer.utils.extensions.showToast
import com.zenromex.customer.utils.tracking.TreasureConstant
import com.zenromex.customer.utils.tracking.TreasureTracking
import com.zenromex.customer.views.adapter.FeedbackQuestionListAdapter
import com.zenromex.customer.views.bottom_view.home.HomeFragment
import com.zenromex.customer.views.datamodel.input_response.RatingAnswerList
import com.zenromex.customer.views.datamodel.output_response.FeedBackOutput
import com.zenromex.customer.views.datamodel.output_response.PostFeedBackOutput
import com.zenromex.customer.views.datamodel.output_response.QuestionsList
import com.zenromex.customer.views.viewmodel.DashBoardViewModel
import com.zenromex.customer.views.viewmodel.FeedBackViewModel
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class FeedBackFragment : BaseFragment<FeedBackViewModel>() {

    companion object {
        fun getInstance(): FeedBackFragment {
            return FeedBackFragment()
        }
    }

    /**
     * Resolved from the Koin root scope the first time it is used, which is the first onResume.
     */
    private val treasureTracking: TreasureTracking by lazy {
        getKoin().rootScope.get(TreasureTracking::class,null,null)
    }

    override fun getViewModel(): FeedBackViewModel {
        return feedBackViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar belongs to the host activity, so it is made visible and set as the support
        // action bar again here to get the up arrow and this screen's title.
        activity?.findViewById<Toolbar>(R.id.toolbar)!!.visibility= View.VISIBLE
        val activity = activity
        val appCompactActivity = activity as AppCompatActivity
        appCompactActivity.setSupportActionBar(activity?.findViewById(R.id.toolbar))
        val actionBar = appCompactActivity.supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        val actionBar1 = appCompactActivity.supportActionBar
        actionBar1?.setDisplayShowHomeEnabled(true)
        activity?.findViewById<TextView>(R.id.toolbarSubTitle)?.text = getString(R.string.feedback)
        activity?.findViewById<ImageView>(R.id.tvLogout)?.visibility=View.GONE

        // Up navigation pops this fragment off the back stack instead of finishing the activity.
        activity?.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            getFragManager()?.popBackStack()
        }
        // The notification icon follows the stored login flag: shown when logged in, hidden
        // otherwise.
        if (!sp.userLogin) {
            activity?.findViewById<ImageView>(R.id.notificationMenu)?.visibility = View.GONE
        } else {
            activity?.findViewById<ImageView>(R.id.notificationMenu)?.visibility = View.VISIBLE
        }
        // The fetch runs on every onViewCreated, so coming back to this fragment from the back
        // stack loads the questions again.
        getFeedBackApi(sp.mobileNumber)
        requireView().findViewById<MaterialButton>(R.id.btnSubmit).setOnClickListener {
            // feedBackList is assigned only after a successful fetch with code 200, so taps before
            // that do nothing.
            if (!::feedBackList.isInitialized) return@setOnClickListener
            val answerArray = ArrayList<RatingAnswerList>()
            // Only questions with a non-empty answer are sent, and they keep the order of the
            // list.
            for (data in feedBackList) {
                if (data.answer.isNotNullOrEmpty()) {
                    answerArray.add(
                        RatingAnswerList(data.questionId,
                            data.questionType,data.answer)
                    )
                }
            }
            // The first unanswered question decides which question is reported as missing
            val firstMissing = feedBackList.indexOfFirst { !it.answer.isNotNullOrEmpty() }
            // answeredCount is the length of the run of answered questions at the start of the
            // list. For example, with answers [a, b, empty, d], firstMissing is 2 and
            // answeredCount is 2. With every one of five questions answered, firstMissing is -1
            // and answeredCount is 5.
            val answeredCount = if (firstMissing == -1) feedBackList.size else firstMissing
            // Counts 0, 1, 2 and 3 each bring up a prompt naming a fixed question. Count 2 from
            // the example above reaches the infrastructure prompt.
            if(answeredCount > 0){
              if(answeredCount > 1){
                  if(answeredCount > 2){
                      // Submission happens only when no question is missing and more than three
                      // questions are answered. A gap after the fourth question brings up the
                      // general prompt instead.
                      if(answeredCount > 3 && firstMissing == -1){
                          submitData(answerArray)
                      }
                      else if(answeredCount > 3){
                          showToast(requireContext(), "Please answer all questions")
                      }
                      else{
                          showToast(requireContext(),
                              "Please answer - Overall, how was your experience with example motor academy ?")
                      }
                  }else{
                      showToast(requireContext(),"Please answer - How would you rate our infrastructure ?")
                  }
              }else{
                  showToast(requireContext(),"Please answer - How would you rate our courses/curriculum ?")
              }
            }else{
                showToast(requireContext(),"Please answer - How would you rate your trainer ?")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Records a feedback page view each time the fragment resumes, including returns from
        // other screens.
        treasureTracking.addPageView(TreasureConstant.PageView.FEEDBACK)
    }
    private fun submitData(answerArray: ArrayList<RatingAnswerList>){
        // The comment is read from the field at submit time, so edits made after loading are
        // included.
        val feedBackdetail = requireView().findViewById<EditText>(R.id.etFeeddbackDetail).text.toString().trim()
        feedbackComment = feedBackdetail
        val mobileNum = sp.mobileNumber

        feedbackAnswerApi(mobileNum,answerArray, feedbackComment)
    }

    /**
     * Assigned only in submitData, just before the post request uses it.
     */
    private lateinit var feedbackComment :String

    private fun getFeedBackApi(mobileNum: String?) {
        // The observer is bound to the fragment's lifecycle, and each call observes a new LiveData
        // from the view model.
        feedBackViewModel.sendFeedBackData(
                NetworkUtils.isNetworkConnected(context), mobileNum.orEmpty())
                .observe(this, Observer<Resource<Any>> { resource ->
                    when (resource.status) {
                        // success
                        Resource.Status.SUCCESS -> {
                            requireView().findViewById<View>(R.id.progressBar).visibility = View.GONE
                            requireView()
                                    .findViewById<NestedScrollView>(R.id.nsMainLayout).visibility = View.VISIBLE
                            // A SUCCESS status alone does not fill the form. A response code other
                            // than 200 leaves the layout shown but with no questions bound.
                            val getResult = resource.data as FeedBackOutput
                            if (getResult.code == 200) {
                                requireView().findViewById<View>(R.id.progressBar).visibility = View.GONE
                                requireView().findViewById<EditText>(R.id.etFeeddbackDetail).setText(
                                   getResult.userFeedback)
                                // Stored in the activity-shared view model, so the loaded result
                                // is also available outside this fragment.
                                feedBackViewModel.feedbackQuestionList.value = getResult
                                feedBackList = getResult.questionsAndRatings

                                setFeedbackQuestion(feedBackList)
                                requireView().findViewById<TextView>(R.id.tvSummary).text =
                                    getResult.mdsTeaserSummary
                            }
                        }
                        // error
                        Resource.Status.ERROR -> {
                            // On error the main layout stays hidden, so the form cannot be used
                            // until the questions are fetched again.
                            showToast(requireContext(), resource.message!!)
                            requireView().findViewById<View>(R.id.progressBar).visibility = View.GONE
                            requireView()
                                    .findViewById<NestedScrollView>(R.id.nsMainLayout).visibility = View.GONE

                        }
                        // loading
                        Resource.Status.LOADING -> {
                            requireView().findViewById<View>(R.id.progressBar).visibility =
                                    View.VISIBLE
                            requireView().findViewById<NestedScrollView>(R.id.nsMainLayout).visibility =
                                    View.GONE
                        }
                    }
                })
    }

    private fun setFeedbackQuestion(feedbackQuestion: List<QuestionsList>?) {
        // A null or empty list leaves the RecyclerView without a new adapter.
        if (feedbackQuestion != null && feedbackQuestion.size > 0) {
            requireView().findViewById<RecyclerView>(R.id.rvFeedback).apply {
                layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // The adapter gets the same QuestionsList objects held in feedBackList, and the
                // submit handler reads their answer fields.
                adapter = FeedbackQuestionListAdapter(context, feedbackQuestion)
            }
        }
    }

    private fun feedbackAnswerApi(mobileNumber: String?, answerFeedback: ArrayList<RatingAnswerList>, feedbackComment: String?) {
        // The comment is sent as an empty string when it is null, and so is the mobile number.
        feedBackViewModel.sendFeedBackAnswerData(
            NetworkUtils.isNetworkConnected(context),mobileNumber.orEmpty(),answerFeedback,feedbackComment.orEmpty())
            .observe(this, Observer<Resource<Any>> { resource ->
                when (resource.status) {
                    // success
                    Resource.Status.SUCCESS -> {
                        requireView().findViewById<View>(R.id.progressBar).visibility = View.GONE
                        // A successful response makes the submit button visible whatever the
                        // response code.
                        requireView().findViewById<MaterialButton>(R.id.btnSubmit).visibility =
                                View.VISIBLE
                        val getResult = resource.data as PostFeedBackOutput

                        if (getResult.code == 200) {
                            // A logged-out user stays on this screen and is shown the
                            // share-feedback bottom sheet. A logged-in user is replaced with the
                            // home screen and shown a thank-you toast.
                            if (!sp.userLogin) {
                                val b = Bundle()
                                // Passed as the sheet's arguments under the key "shareFeedback".
                                b.putString("shareFeedback", "shareFeedback")
                                val shareFeedback =  ShareFeedbacBottomFragment.instance
                                shareFeedback.arguments = b
                                val manager = getFragManager()!!
                                shareFeedback.show(manager, "add_photo_dialog_fragment")
                            } else {
                                // Replaces the content through the activity's fragment manager
                                // rather than the one from getFragManager.
                                dashBoardViewModel.replaceFragment(
                                        requireActivity().supportFragmentManager,
                                        HomeFragment.getInstance(),
                                        "Home_fragment")
                                val thankYouQuote = getString(R.string.thanqForFeedback)
                                showToast(requireContext(), thankYouQuote)
                            }

                        }
                    }
                    // error
                    Resource.Status.ERROR -> {
                        // Unlike a failed load, a failed post only hides the spinner, so the form
                        // stays visible and the user can submit again.
                        showToast(requireContext(), resource.message!!)
                        requireView().findViewById<View>(R.id.progressBar).visibility = View.GONE

                    }
                    // loading
                    Resource.Status.LOADING -> {
                        // Only the spinner is shown while posting, and the form stays visible
                        // underneath.
                        requireView().findViewById<View>(R.id.progressBar).visibility = View.VISIBLE
                    }
                }
            })
    }


    /**
     * Set from the fetch response, and the submit handler checks isInitialized before using it.
     */
    private lateinit var feedBackList: List<QuestionsList>

    /**
     * Taken from the activity's ViewModelStore, so it is shared with other fragments of the same
     * activity and outlives this fragment's view.
     */
    private val feedBackViewModel: FeedBackViewModel by lazy {
        getSharedViewModel<FeedBackViewModel>(from = { activity as ViewModelStoreOwner })
    }

    private val dashBoardViewModel: DashBoardViewModel by lazy {
        getSharedViewModel<DashBoardViewModel>(from = { activity as ViewModelStoreOwner })
    }
    /**
     * Holds the login flag and mobile number used for both requests and for the toolbar icon.
     */
    private val sp: ApplicationPreference by lazy {
        getKoin().rootScope.get(ApplicationPreference::class,null,null)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching; the fragment framework adds the view to the container.
        return inflater.inflate(R.layout.fragment_feed_back, container, false)
    }

}
