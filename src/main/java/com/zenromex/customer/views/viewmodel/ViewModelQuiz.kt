/*
 * Holds the quiz screen's state: it starts the quiz data fetch, swaps fragments into the dashboard
 * and quiz containers, and runs a countdown whose text observers read through mElapsedTime.
 * onStart starts or restarts the countdown, and onStop resets the time text, pager index and
 * dialog flag and cancels the timers.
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
import com.zenromex.customer.views.datamodel.QuizResponseData
import com.zenromex.customer.views.fragment.QuizQuestionFragment
import com.zenromex.customer.views.repository.QuizRepository
import java.util.concurrent.TimeUnit
import org.koin.core.KoinComponent
import org.koin.core.inject

class ViewModelQuiz(val context:Application):BaseViewModel(),KoinComponent {

    var quizDataList = MutableLiveData<QuizResponseData>()
    var mElapsedTime:MutableLiveData<String> = MutableLiveData()
    /**
     * Nullable, so passing null to setResultDialogDisplaying makes isResultDisplaying throw, while
     * isResultDialogDisplaying just returns the null.
     */
    private var isResultDialogDisplaying: Boolean? = false
    private var countDownTimer : CountDownTimer? = null
    private var countDownTimerEnquire : CountDownTimer? = null
    private val networkRequest: NetworkModule by inject()
    var swipeIndexHolder = MutableLiveData<Int>()

    /**
     * Builds a fresh QuizRepository on every call and hands its fetch result, together with the
     * connectivity flag, to the base class's fetchQuiz.
     */
    fun fetchQuizData(networkConnected: Boolean): MutableLiveData<Resource<Any>> {
        val repositoryQuiz = QuizRepository(networkRequest)
        return fetchQuiz(networkConnected, repositoryQuiz.fetchQuizData())
    }
    fun replaceFragment(supportFragment: FragmentManager,fragment: Fragment,tag:String){
        supportFragment.replaceFragment(R.id.dashContainer,fragment,tag)
    }
    /**
     * Same target container as replaceFragment, but goes through the back-stack variant of the
     * extension.
     */
    fun replaceFragmentShare(supportFragment: FragmentManager,fragment: Fragment,tag:String){
        supportFragment.replaceFragmentWithBackStack(R.id.dashContainer,fragment,tag)
    }
    /**
     * Uses the quiz container that displayQuestionOnClick later searches for a
     * QuizQuestionFragment.
     */
    fun replaceFragmentQuiz(supportFragment: FragmentManager,fragment: Fragment,tag:String) {
        supportFragment.replaceFragment(R.id.frgQuizModule, fragment, tag)
    }
    fun getElepsedTimeLiveData() = mElapsedTime

    fun isResultDisplaying() : Boolean{
        return isResultDialogDisplaying!!
    }
    fun isResultDialogDisplaying(): Boolean? {
        return this.isResultDialogDisplaying
    }

    fun setResultDialogDisplaying(isResultDialogDisplaying: Boolean?) {
        this.isResultDialogDisplaying = isResultDialogDisplaying
    }

    fun getPagerSwipeIndexHolder() = swipeIndexHolder

    // Ten-minute quiz countdown, publishing the remaining "mm:ss" every second
    private fun countDownTimer() = object : CountDownTimer(600000, 1000) {
        override fun onFinish() {
            mElapsedTime.value = "00:00"
        }
        override fun onTick(millisUntilFinished: Long) {
            // Seconds are the remainder after whole minutes, zero-padded like the "00:00" set on
            // finish, so 125000 ms shows "02:05".
            val hms = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
            mElapsedTime.value = "" + hms
        }
    }
    /**
     * Cancelling first keeps repeated onStart calls from leaving two timers writing to
     * mElapsedTime, and each call restarts the full ten minutes.
     */
    fun onStart(){
        countDownTimer?.cancel()
        countDownTimer = countDownTimer()
        countDownTimer?.start()
    }

    fun onStop() {
        // Returns the shown time, pager index and dialog flag to their initial values and cancels
        // both timers. The reset value is "0", not the "00:00" that marks the time running out.
        mElapsedTime.value = "0"
        swipeIndexHolder.value = 0
        countDownTimer?.cancel()
        isResultDialogDisplaying = false
        if (countDownTimerEnquire != null){
            countDownTimerEnquire?.cancel()
        }
    }

    /**
     * Does nothing when frgQuizModule holds no fragment or a different fragment type; for a
     * QuizQuestionFragment, index must be non-null or the call throws.
     */
    fun displayQuestionOnClick(supportFragment: FragmentManager, index: Int?,position:Int){
        val fragment = supportFragment.findFragmentById(R.id.frgQuizModule)

        fragment?.let {
            if (fragment is QuizQuestionFragment) {
                fragment.swipeToPosition(index!!)
                fragment.positionZero(position)
            }
        }

    }



}
