/*
 * Runs a quiz as a ViewPager of questions, one question per page, and ends it with a score dialog.
 * The question list comes from the fragment arguments in onAttach and goes to the adapter, with
 * this fragment as its ExamSelectedAnswer listener. The adapter calls onAnswerClicked, which marks
 * a question answered and stores the score, and quizSelectedSerialNumber, which moves to the next
 * page or opens the dialog. Each page change made by an arrow or by that callback is also pushed
 * into the shared ViewModelQuiz's pager index holder. The fragment must be built through
 * getInstance, because onAttach requires the list argument.
 */
package com.zenromex.customer.views.fragment

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseFragment
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.utils.firebaseEvent.Tracking
import com.zenromex.customer.utils.tracking.TreasureConstant
import com.zenromex.customer.utils.tracking.TreasureTracking
import com.zenromex.customer.views.adapter.CustomQuestionViewPagerAdapter
import com.zenromex.customer.views.datamodel.QuizListData
import com.zenromex.customer.views.interfaces.ExamSelectedAnswer
import com.zenromex.customer.views.viewmodel.DashBoardViewModel
import com.zenromex.customer.views.viewmodel.ViewModelQuiz
import kotlinx.android.synthetic.main.fragment_quiz_question.*
import kotlinx.android.synthetic.main.fragment_quiz_question.view.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class QuizQuestionFragment : BaseFragment<ViewModelQuiz>(), ExamSelectedAnswer {
    private val treasureTracking: TreasureTracking by inject()
    private val sp:ApplicationPreference by inject()
    private val viewModelQuiz:ViewModelQuiz by sharedViewModel()
    private val dashBoardViewModel:DashBoardViewModel by sharedViewModel()
    /**
     * Each item's isAnswered flag gates the right arrow. The flag is set in onAnswerClicked.
     */
    private lateinit var quizListData:ArrayList<QuizListData>
    /**
     * Holds only the latest totalScore from the adapter, replaced on every answer. It is shown in
     * the dialog and passed on to the score screens.
     */
    private var score:String? = ""
    private lateinit var customQuestionViewPagerAdapter : CustomQuestionViewPagerAdapter
    override fun getViewModel(): ViewModelQuiz = viewModelQuiz
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reads the list stored under the key used by getInstance, and throws if the arguments or
        // the key are absent. It runs in onAttach so the list exists before onViewCreated builds
        // the adapter.
        quizListData = this.arguments?.getParcelableArrayList("quizResponseList")!!
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Swiping is turned off, so the user moves between pages only through the arrows and the
        // answer callback, where the answered check is applied.
        vpQuiz.setPagingEnabled(false)
        customQuestionViewPagerAdapter = CustomQuestionViewPagerAdapter(context!!,quizListData,this)
        vpQuiz.adapter = customQuestionViewPagerAdapter
        // The pager opens on page 0, so only the forward arrow is shown.
        ivLeftArrow.visibility = View.GONE
        ivRightArrow.visibility = View.VISIBLE
        vpQuiz.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
            override fun onPageSelected(position: Int) {
                // On the first page the back arrow is hidden, and on the last page the forward
                // arrow is hidden; any other page shows both. For example, with 5 questions, page
                // 4 shows only the back arrow.
                if (vpQuiz.currentItem == 0){
                    ivLeftArrow.visibility = View.GONE
                    ivRightArrow.visibility = View.VISIBLE
                }else if(vpQuiz.currentItem == quizListData.size-1) {
                    ivLeftArrow.visibility = View.VISIBLE
                    ivRightArrow.visibility = View.GONE
                }else{
                    ivLeftArrow.visibility = View.VISIBLE
                    ivRightArrow.visibility = View.VISIBLE
                }
            }
        })

        // Only move on once the current question has been answered
        ivRightArrow.setOnClickListener {
            // Blocks moving forward until the adapter has reported an answer for the current page
            // through onAnswerClicked.
            val isSelected = quizListData[view.vpQuiz.currentItem].isAnswered
            if (!isSelected){
                Toast.makeText(context,"Please choose your answer",Toast.LENGTH_LONG).show()
            }else{
                if (vpQuiz.currentItem < quizListData.size) {
                    vpQuiz.currentItem = vpQuiz.currentItem + 1
                    // The index is written to an activity-scoped shared view model, so other
                    // fragments on the same activity can follow the current page.
                    viewModelQuiz.getPagerSwipeIndexHolder().value = vpQuiz.currentItem
                }
            }
        }
        ivLeftArrow.setOnClickListener {
            if (vpQuiz.currentItem > 0) {
                vpQuiz.currentItem = vpQuiz.currentItem - 1
                viewModelQuiz.getPagerSwipeIndexHolder().value = vpQuiz.currentItem
            }


        }

    }
    override fun onCreateView( inflater: LayoutInflater,container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_quiz_question, container, false)
    }

    /**
     * Receives the position of the question just answered. The last position opens the result
     * dialog instead of advancing; with 5 questions, position 4 shows the dialog. The tracking
     * event is sent only when the pager advances.
     */
    override fun quizSelectedSerialNumber(position: Int) {
        if(position == quizListData.size - 1){
            showCompletedDialog()
        }else {
            if (vpQuiz.currentItem < quizListData.size) {
                vpQuiz.currentItem = vpQuiz.currentItem + 1
                viewModelQuiz.getPagerSwipeIndexHolder().value = vpQuiz.currentItem
                treasureTracking.addEvent(
                    TreasureConstant.EventLabel.QuizQuestionSaveAndNextClick,
                    TreasureConstant.EventLabel.QuizQuestionSaveAndNextClick,
                    TreasureConstant.EventCategory.QUIZ_QUESTION_SAVE_AND_NEXT,
                    TreasureConstant.EventAction.CLICK
                )
            }
        }
    }

    /**
     * The !! throws if the adapter passes a null index. Marking the question answered is what lets
     * the right arrow advance past it.
     */
    override fun onAnswerClicked(totalScore: String?, pagerIndex: Int?) {
        quizListData[pagerIndex!!].isAnswered = true
        score = totalScore

    }

    companion object {
        /**
         * Stores the list under the same key that onAttach reads back.
         */
        fun getInstance(quizResponseList:ArrayList<QuizListData>): QuizQuestionFragment {
            val fragment = QuizQuestionFragment()
            val args = Bundle()
            args.putParcelableArrayList("quizResponseList", quizResponseList)
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Lets outside code jump to a page. An index at or past the list size leaves the pager
     * unchanged. Only index 0 changes arrow visibility here; other arrow states follow from the
     * page listener.
     */
    fun swipeToPosition(index: Int) {

        if (index < quizListData.size) {
            vpQuiz?.let {
               vpQuiz.currentItem = index
            }
        }
        if (index == 0){
            ivLeftArrow.visibility = View.GONE
        }
    }

    /**
     * Hides the back arrow only when the given position is 1; any other value does nothing.
     */
    fun positionZero(position: Int) {
        if (position == 1) {
            ivLeftArrow.visibility = View.GONE
        }
    }

    internal fun showCompletedDialog() {
        // Tells the view model that the result dialog is on screen before the dialog is built.
        viewModelQuiz.setResultDialogDisplaying(true)
        println("quizScore: $score")
        val mDialogView = LayoutInflater.from(context).inflate(R.layout.quiz_dialog, null)
        val mBuilder = AlertDialog.Builder(context).setView(mDialogView)
        // The dialog cannot be cancelled, so the user must leave through one of its three
        // controls.
        mBuilder.setCancelable(false)
        val mAlertDialogPopUp = mBuilder.show()
        mAlertDialogPopUp.findViewById<Button>(R.id.btnShowScore).setOnClickListener {
            treasureTracking.addPageView(TreasureConstant.PageView.QUIZ_MY_SCORE)
            Tracking.logEvent("QuizEndsShowMyScoreButtonClick","QuizEndsShowMyScoreButton_Click","QuizEndsShowMyScoreButtonClick")
            Tracking.setProperty("QuizEndsShowMyScoreButtonClick","showMyScore")
            treasureTracking.addEvent(
                TreasureConstant.EventLabel.QuizShowMyScoreButtonClick,
                TreasureConstant.EventLabel.QuizShowMyScoreButtonClick,
                TreasureConstant.EventCategory.QUIZ_SHOE_MY_SCORE_BUTTON_CLICK,
                TreasureConstant.EventAction.CLICK
            )
            mAlertDialogPopUp.findViewById<TextView>(R.id.tvScore).text = score
            // A logged-in user goes to QuizScoreFragment with the score. Anyone else goes to
            // ShareQuizScoreFragment, which gets the score under "quizScore" through the quiz view
            // model.
            if(sp.userLogin) {
                dashBoardViewModel.replaceFragment(
                    fragmentManager!!,
                    QuizScoreFragment.getInstance(QuizScoreFragment.QUIZ_SCREEN_OTP, score),
                    "quizScoreFragment"
                )
            }else{
                val args = Bundle()
                args.putString("quizScore",score)
                val shareScreenFragment = ShareQuizScoreFragment()
                shareScreenFragment.arguments = args
                viewModelQuiz.replaceFragmentShare(fragmentManager!!, shareScreenFragment, "Quiz_fragment")

            }

            mAlertDialogPopUp.dismiss()
        }
        mAlertDialogPopUp.findViewById<TextView>(R.id.tvRetryClick).setOnClickListener {
            Tracking.logEvent("QuizRetryNowClick","QuizRetryNow_Click","QuizRetryNowClick")
            Tracking.setProperty("QuizRetryNowClick","retryNow")
            treasureTracking.addEvent(
                TreasureConstant.EventLabel.QuizRetryQuizClick,
                TreasureConstant.EventLabel.QuizRetryQuizClick,
                TreasureConstant.EventCategory.QUIZ_RETRY_QUIZ,
                TreasureConstant.EventAction.CLICK
            )
            // Retrying replaces this screen with a new QuizFragment under the "Quiz_fragment" tag.
            dashBoardViewModel.replaceFragment(
                fragmentManager!!,
                QuizFragment.getInstance(),
                "Quiz_fragment"
            )
            mAlertDialogPopUp.dismiss()
        }
        mAlertDialogPopUp.findViewById<ImageView>(R.id.ivCrossss).setOnClickListener {
            // The close icon goes to the same new QuizFragment as retry, but logs no tracking
            // events.
            dashBoardViewModel.replaceFragment(
                fragmentManager!!,
                QuizFragment.getInstance(),
                "Quiz_fragment"
            )

            mAlertDialogPopUp.dismiss()
        }
    }


}
