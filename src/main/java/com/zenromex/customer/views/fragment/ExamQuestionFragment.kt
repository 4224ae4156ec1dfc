/*
 * Shows a list of exam questions in a pager and walks the user through them, then reports the
 * result. The list comes in through getInstance's arguments, is read in onAttach, and feeds the
 * pager adapter built in onViewCreated. The adapter calls back through ExamSelectedAnswer, which
 * marks questions answered and stores the latest score. Moving forward pushes the new index into
 * the activity-scoped ExamSessionViewModel and logs a tracking event. Passing the last question
 * opens a completion dialog, clears the first-time flag and sends the result, and the dialog then
 * routes to the schedule, certificate or score screen.
 */
package com.zenromex.customer.views.fragment

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewpager.widget.ViewPager
import com.google.android.material.button.MaterialButton
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseFragment
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.utils.CustomViewPager
import com.zenromex.customer.utils.NetworkUtils
import com.zenromex.customer.utils.SharedPreference
import com.zenromex.customer.utils.extensions.showToast
import com.zenromex.customer.utils.tracking.TreasureConstant
import com.zenromex.customer.utils.tracking.TreasureTracking
import com.zenromex.customer.views.activity.DashboardActivity
import com.zenromex.customer.views.adapter.ExamQuestionViewPagerAdapter
import com.zenromex.customer.views.exam_session.ExamQuestionList
import com.zenromex.customer.views.interfaces.ExamSelectedAnswer
import com.zenromex.customer.views.viewmodel.DashBoardViewModel
import com.zenromex.customer.views.viewmodel.ExamSessionViewModel
import com.zenromex.customer.views.viewmodel.ViewModelQuiz
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ExamQuestionFragment : BaseFragment<ExamSessionViewModel>(), ExamSelectedAnswer {


    private val treasureTracking: TreasureTracking by inject()

    /**
     * Scoped to the hosting activity, so every fragment in that activity shares this instance;
     * getViewModel returns it to BaseFragment.
     */
    private val examSessionViewModel: ExamSessionViewModel by sharedViewModel(from = {activity as ViewModelStoreOwner})

    private val viewModelQuiz: ViewModelQuiz by sharedViewModel()

    private val dashBoardViewModel: DashBoardViewModel by sharedViewModel()


    private val sp: ApplicationPreference by inject()

    private var customQuestionViewPagerAdapter: ExamQuestionViewPagerAdapter?=null

    /**
     * Set in onAttach, so onViewCreated and all navigation rely on onAttach having run first.
     */
    private lateinit var examListData: ArrayList<ExamQuestionList>

    /**
     * Holds only the latest totalScore from onAnswerClicked, replaced on each answer rather than
     * added up. It is sent with the result and passed to the score screen.
     */
    private var score: String? = ""
    var examSharedPreference: SharedPreference? =null

    internal var viewPagerPageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }


    companion object {
        /**
         * The list goes in under "quizResponseList", the same key onAttach reads it back from.
         */
        fun getInstance(quizResponseList: ArrayList<ExamQuestionList>): ExamQuestionFragment {
            val examQuestionFragment = ExamQuestionFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("quizResponseList", quizResponseList)
            examQuestionFragment.arguments = bundle
            return examQuestionFragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Expects arguments set by getInstance; the result is cast to a non-null list.
        examListData = arguments?.getParcelableArrayList<ExamQuestionList>("quizResponseList") as ArrayList<ExamQuestionList>
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        examSharedPreference = SharedPreference(context!!)

        // Passing this fragment as the listener routes the adapter's answer events to
        // onAnswerClicked and quizSelectedSerialNumber.
        customQuestionViewPagerAdapter = ExamQuestionViewPagerAdapter(context!!, examListData, this)
        view.findViewById<CustomViewPager>(R.id.vpQuizQuestionList).adapter = customQuestionViewPagerAdapter
        view.findViewById<ImageView>(R.id.ivRightArrow).setOnClickListener {
            // The right arrow moves on only when the visible question's isAnswered is true, which
            // onAnswerClicked sets.
            if (examListData[view.findViewById<CustomViewPager>(R.id.vpQuizQuestionList).currentItem].isAnswered) {
                swipeRight()
            } else {
                context!!.showToast(getString(R.string.pleaseSelectAswer))
            }
        }
        view.findViewById<ImageView>(R.id.ivLeftArrow).setOnClickListener {
            // On the first page currentItem is 0, so swipeTo is -1, the bounds check fails and
            // nothing happens.
            val swipeTo = getItem(-1)
            if (swipeTo >= 0 && swipeTo < examListData.size) {
                view.findViewById<CustomViewPager>(R.id.vpQuizQuestionList).currentItem = swipeTo
                // Keeps the shared swipe index in step with the pager, as swipeRight does for
                // forward moves.
                examSessionViewModel.getPagerSwipeIndexHolder().value = swipeTo
            }
        }
        // A new observer each time: a retaken exam's fragment observes while the last one is removed.
        examSessionViewModel.getElepsedTimeLiveData().observe(viewLifecycleOwner, object : Observer<String> { override fun onChanged(t: String?) {} })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_exam_question, container, false)
    }


    /**
     * Callback from ExamSelectedAnswer interface
     */

    override fun quizSelectedSerialNumber(position: Int) {

        // Unlike the right arrow, this path does not check isAnswered before advancing.
        swipeRight()
    }

    override fun onAnswerClicked(totalScore: String?, pagerIndex: Int?) {
        // pagerIndex picks the question in examListData whose flag the right arrow later checks.
        examListData[pagerIndex!!].isAnswered = true
        score = totalScore
    }


    /**
     * Returns the current pager position shifted by [i]
     * @param i =is added with currentItem position
     */
    private fun getItem(i: Int): Int {
        // Reads the pager's current position each call; it needs the fragment's view to exist.
        return view!!.findViewById<CustomViewPager>(R.id.vpQuizQuestionList).currentItem + i
    }

    fun swipeToPosition(index: Int) {
        // Indexes at or past the list size are ignored, and view?. turns the call into a no-op
        // when there is no view.
        if (index < examListData.size)
            view?.findViewById<CustomViewPager>(R.id.vpQuizQuestionList)?.currentItem = index
    }


    override fun getViewModel(): ExamSessionViewModel {
        return examSessionViewModel
    }


    /**
     * Moves to the next question; after the last one the completed
     * dialog is shown and the exam result is sent
     */
    private fun swipeRight() {
        // Example with 5 questions: at currentItem 3 swipeTo is 4, so the pager moves. At
        // currentItem 4 swipeTo is 5, which equals the size, so the exam finishes.
        val swipeTo = getItem(+1)
        if (swipeTo < examListData.size) {
            view?.findViewById<CustomViewPager>(R.id.vpQuizQuestionList)?.currentItem = swipeTo
            examSessionViewModel.getPagerSwipeIndexHolder().value = swipeTo
            // Logged only when the pager actually moves, not when the last question is passed.
            treasureTracking.addEvent(
                TreasureConstant.EventLabel.ExamQuestionSaveAndNextButtonClick,
                TreasureConstant.EventLabel.ExamQuestionSaveAndNextButtonClick,
                TreasureConstant.EventCategory.EXAM_QUESTION_SAVE_AND_NEXT_BUTTON_CLICK,
                TreasureConstant.EventAction.CLICK
            )
        }
        Log.d("ExamQuestion", "" + swipeTo)
        // Pressing next on the last question gives swipeTo = examListData.size, so the pager stays
        // put, the dialog opens and the result is sent.
        if (swipeTo == examListData.size) {
            showCompletedDialog()

            // The flag is cleared only once the last question is passed.
            examSharedPreference!!.forFirstTimeExam =false

            // Name, mobile number, session type and enrollment id all come from the injected
            // ApplicationPreference.
            val name = sp.userName
            val phoneNum = sp.mobileNumber
            val assessType = "progress"
            val sessionType= sp.sessionType
            sendExamResultData(name,phoneNum,score!!,assessType, sp.examEnrollmentId ,sessionType)
        }
    }


    private fun showCompletedDialog() {
        Log.d("examScoreeee",score!!)
        val mDialogView = LayoutInflater.from(context).inflate(R.layout.exam_dialog, null)
        val mBuilder = AlertDialog.Builder(context)
            .setView(mDialogView)
        // The user cannot dismiss the dialog without choosing one of its three controls.
        mBuilder.setCancelable(false)
        val mAlertDialogPopUp = mBuilder.show()

        // Returns to the training schedule by replacing the dashboard container directly, which
        // needs the view's context to be a DashboardActivity.
        mAlertDialogPopUp.findViewById<Button>(R.id.btnShowScore).setOnClickListener {
            treasureTracking.addEvent(
                TreasureConstant.EventLabel.GoBackToScheduleButtonClick,
                TreasureConstant.EventLabel.GoBackToScheduleButtonClick,
                TreasureConstant.EventCategory.GO_BACK_TO_SCHEDULE_BUTTON_CLICK,
                TreasureConstant.EventAction.CLICK
            )
            it.context.let { it1 ->
                (it1 as DashboardActivity).supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.dashContainer,
                        TrainingScheduleCalenderFragment.getInstance()
                    ).commit()
            }
            mAlertDialogPopUp.dismiss()
        }

        mAlertDialogPopUp.findViewById<ImageView>(R.id.ivCrossExam).setOnClickListener {
            mAlertDialogPopUp.dismiss()
            // The certificate screen is shown through the shared ViewModel's replaceFragment under
            // the tag "examCertificate".
            examSessionViewModel.replaceFragment(
                fragmentManager!!,
                ExamCertificateFragment.getInstance(),"examCertificate")
        }

        mAlertDialogPopUp.findViewById<MaterialButton>(R.id.btnScoreScreen).setOnClickListener {
            mAlertDialogPopUp.dismiss()
            // Sets the result-dialog flag in the quiz ViewModel before the score screen, which
            // gets the stored score, replaces this fragment.
            viewModelQuiz.setResultDialogDisplaying(true)
            dashBoardViewModel.replaceFragment(
                fragmentManager!!,
                QuizScoreFragment.getInstance(QuizScoreFragment.EXAM_SCREEN_OTP, score),"quizScoreFragment"
            )
        }
    }




    private fun sendExamResultData(
        name: String,
        phoneNum: String,
        examResult: String,
        assessType: String,
        examEnId: String,
        sessionType:String
    ) {

            // Sends the result along with the current connectivity state from NetworkUtils.
            val mutableLiveData = examSessionViewModel?.sendExamResultData(
                NetworkUtils.isNetworkConnected(context!!),name ,phoneNum ,examResult ,assessType,examEnId,sessionType)
            // An empty observer tied to this fragment's lifecycle, so the response is not handled
            // here.
            mutableLiveData?.observe(this, Observer { })

    }

}
