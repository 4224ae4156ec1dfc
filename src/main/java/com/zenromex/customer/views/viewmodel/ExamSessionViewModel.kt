/*
 * Runs an exam session screen. It swaps fragments into the dashContainer and frgQuiz containers
 * and runs a ten-minute countdown that publishes mm:ss text to mElapsedTime. It also holds the
 * pager position in swipeIndexHolder. Each network method builds a new ExamSessionRepository over
 * the injected NetworkModule and passes that call, together with isConnected, to a BaseViewModel
 * helper whose returned LiveData the caller observes. onStart starts or restarts the countdown.
 * onStop cancels it and resets the time text and the swipe index.
 */
package com.zenromex.customer.views.viewmodel

import android.app.Application
import android.os.CountDownTimer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.extensions.replaceFragment
import com.zenromex.customer.utils.extensions.replaceFragmentWithBackStack
import com.zenromex.customer.R
import com.zenromex.customer.baseCode.BaseViewModel
import com.zenromex.customer.retrofit.NetworkModule
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.datamodel.ExamQuestionInput
import com.zenromex.customer.views.datamodel.SavedExamAssessmentInput
import com.zenromex.customer.views.datamodel.SendExamResultDataInput
import com.zenromex.customer.views.exam_session.ExamQuestionOutput
import com.zenromex.customer.views.fragment.ExamQuestionFragment
import com.zenromex.customer.views.repository.ExamSessionRepository
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.util.concurrent.TimeUnit

class ExamSessionViewModel(context: Application) : BaseViewModel(), KoinComponent {
    val context : Application=context
    private val networkRequest: NetworkModule by inject()
    var examQuestionOutput = MutableLiveData<ExamQuestionOutput>()
    var mElapsedTime = MutableLiveData<String>()
    /**
     * This stays null until onStart and holds at most one timer, the one most recently started.
     */
    private var countDownTimer: CountDownTimer? = null
    var swipeIndexHolder = MutableLiveData<Int>()

    /**
     * Places the fragment in dashContainer through replaceFragmentWithBackStack, whereas
     * replaceFragmentQuiz uses replaceFragment on frgQuiz.
     */
    fun replaceFragment(supportFragment: FragmentManager,fragment:Fragment,tag:String)
    {
        supportFragment.replaceFragmentWithBackStack(R.id.dashContainer,fragment,tag)
    }

    /**
     * A new repository is created on each call, so no repository state carries over between
     * requests.
     */
    fun getExamInstruction(isConnected: Boolean): MutableLiveData<Resource<Any>> {
        return getExamInsDetail(isConnected, ExamSessionRepository(networkRequest).examAsync())
    }

    fun replaceFragmentQuiz(supportFragment: FragmentManager,fragment:Fragment,tag:String)
    {
        supportFragment.replaceFragment(R.id.frgQuiz,fragment,tag)
    }

    fun sendExamAssessmentData(isConnected: Boolean,mobile:String,enrollementId:String): MutableLiveData<Resource<Any>> {
        return sendExamAssessmentDataApi(isConnected, ExamSessionRepository(networkRequest).sendExamAssessmentSave(
            SavedExamAssessmentInput(mobile = mobile,enrolmentId=enrollementId)
        ))
    }
    fun sendExamResultData(isConnected: Boolean,name:String,mobileNumber:String,score:String,assessTyoe:String,enrollementId:String,sessionType:String)
            : MutableLiveData<Resource<Any>> {
        // The arguments are passed positionally, so their order here has to match the parameter
        // order of the SendExamResultDataInput constructor.
        return sendExamResultDataApi(isConnected, ExamSessionRepository(networkRequest).sendExamResultData(
          SendExamResultDataInput(name,mobileNumber,score,assessTyoe,enrollementId,sessionType)
        ))
    }

    fun sendExamQuestionData(isConnected: Boolean,courseType:String): MutableLiveData<Resource<Any>> {
        return sendExamQuestionDataService(
            isConnected,
            ExamSessionRepository(networkRequest).sendExamQuestionApi(
                ExamQuestionInput(
                    courseType = courseType
                )
            )
        )
    }
    /**
     * Returns the same instance as the public mElapsedTime, and getPagerSwipeIndexHolder does the
     * same for swipeIndexHolder.
     */
    fun getElepsedTimeLiveData() : MutableLiveData<String> {
        return  mElapsedTime
    }

    fun getPagerSwipeIndexHolder() : MutableLiveData<Int> {
        return swipeIndexHolder
    }

    // Ten-minute exam countdown, publishing the remaining time as mm:ss every second
    private fun countDownTimer() = object :
        CountDownTimer(600000, 1000) {
        // The seconds are the total seconds minus the whole minutes. For example, 125000 ms gives
        // 2 minutes and 125 − 120 = 5 seconds, which shows as "02:05".
        override fun onTick(millisUntilFinished: Long) {
            mElapsedTime.value =
                "" + String.format(
                    "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    )
                )
        }

        override fun onFinish() {
            // The last tick can arrive before zero, so the end text is set here explicitly.
            mElapsedTime.value = "00:00"
        }
    }

    fun onStart() {
        // Each start cancels the running timer and builds a fresh one, so the countdown begins
        // again from the full ten minutes.
        countDownTimer?.cancel()
        countDownTimer = countDownTimer()
        countDownTimer?.start()

    }

    fun onStop() {
        // The text is reset to "0" rather than the mm:ss form, and the pager index goes back to 0.
        mElapsedTime.value = "0"
        swipeIndexHolder.value = 0
        countDownTimer?.cancel()

    }
    /**
     * If the fragment in frgQuiz is not an ExamQuestionFragment, the safe call skips
     * swipeToPosition and index!! is never evaluated. Otherwise a null index throws
     * NullPointerException.
     */
    fun displayQuestionOnClick(supportFragment:FragmentManager,index:Int?) {

        (supportFragment.findFragmentById(R.id.frgQuiz) as? ExamQuestionFragment)?.swipeToPosition(
            index!!
        )
    }

}
