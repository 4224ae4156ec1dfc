/*
 * Drives the feedback screens in two ways. Three methods wrap FeedBackRepository requests and hand
 * them, with the connectivity flag, to helpers inherited from BaseViewModel. Three OTP methods
 * call the API service directly through RxJava: the network call runs on the io scheduler, results
 * arrive on the main thread, and loading is reported through the optional showProgress callback.
 * submitFeedbackOtp and submitQuizScoreOtp both write into one private live data as a pair whose
 * flag tells the observer which flow produced the response. onCleared clears the composite that
 * holds the submitFeedbackOtp subscription.
 */
package com.zenromex.customer.views.viewmodel

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.baseCode.BaseViewModel
import com.zenromex.customer.retrofit.NetworkModule
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.datamodel.input_response.FeedBackInput
import com.zenromex.customer.views.datamodel.input_response.PostFeedbackInput
import com.zenromex.customer.views.datamodel.input_response.RatingAnswerList
import com.zenromex.customer.views.datamodel.input_response.SentFeedbackInput
import com.zenromex.customer.views.datamodel.input_response.SentFeedbackOtpInput
import com.zenromex.customer.views.datamodel.output_response.FeedBackOutput
import com.zenromex.customer.views.datamodel.output_response.SentFeedbackOutput
import com.zenromex.customer.views.repository.FeedBackRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.koin.core.KoinComponent
import org.koin.core.inject

class FeedBackViewModel(val context: Application) : BaseViewModel(), KoinComponent {
    /**
     * Resolved lazily through Koin on first use, which the KoinComponent interface allows.
     */
    private val networkRequest: NetworkModule by inject()
    /**
     * Shared result holder for the two OTP flows that return live data; the Boolean half is the
     * caller's flag (feedbackForm or quizOtp), so an observer can tell which flow wrote the latest
     * value.
     */
    private var sentFeedbackOtpOutput: MutableLiveData<Pair<Boolean, SentFeedbackOutput>> = MutableLiveData()
    /**
     * Holds the submitFeedbackOtp subscription so onCleared can dispose it when the ViewModel is
     * cleared.
     */
    private val disposables = CompositeDisposable()


    /**
     * Set by the view; while it is null, progress changes are skipped, because every call goes
     * through ?.invoke.
     */
    var showProgress: ((isVisible: Boolean) -> Unit)? = null
    var feedbackQuestionList: MutableLiveData<FeedBackOutput> = MutableLiveData()


    /*Get Question for Feedback_Answer*/
    fun sendFeedBackData(
        isConnected: Boolean,
        mobile: String
    ): MutableLiveData<Resource<Any>> {
        // A new repository wraps the shared network module on each call; the base helper receives
        // the request together with isConnected and returns the live data the view observes.
        return feedBackWebService(
            isConnected, FeedBackRepository(networkRequest)
                .sendFeedApi(FeedBackInput(mobile))
        )
    }

    /*Post answers for the feedback questions*/
    fun sendFeedBackAnswerData(
        isConnected: Boolean, questionId: String,
        answerFeedback: java.util.ArrayList<RatingAnswerList>, answer: String
    ): MutableLiveData<Resource<Any>> {
        return feedbackAnswerWebService(
            isConnected, FeedBackRepository(networkRequest)
                .sendFeedbackAnswerApi(PostFeedbackInput(questionId, answerFeedback, answer))
        )
    }

    /*Send OTP for Feedback*/
    fun sentOtpFeedback(
        isConnected: Boolean,
        name: String,
        mobileNumber: String,
        score: String,
        otp: String,
        email: String = ""
    ): MutableLiveData<Resource<Any>> {
        // email is the last parameter here, with a default, but it is passed second into
        // SentFeedbackOtpInput.
        return sentFeedbckOtp(
            isConnected, FeedBackRepository(networkRequest)
                .sentFeedbackOtpApi(SentFeedbackOtpInput(name, email, mobileNumber, score, otp))
        )
    }


    /**
     * Returns sentFeedbackOtpOutput immediately, before the request finishes; the value arrives
     * later on the main thread, where it is also handed to success, so a caller can use either
     * path.
     */
    fun submitFeedbackOtp(
        mobileNumber: String,
        feedbackForm:Boolean,
        success: (result: Pair<Boolean, SentFeedbackOutput>) -> Unit,
    ): MutableLiveData<Pair<Boolean, SentFeedbackOutput>> {
        // observeOn brings the callbacks back to the main thread, which setting LiveData.value and
        // showing a Toast both require.
        disposables.add(networkRequest.createBaseApiService().sentFeedbackApi(SentFeedbackInput(mobileNumber))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
                showProgress?.invoke(true)
            }.doOnError {
                // Hides progress on failure; the error consumer below then shows e.message as a
                // short toast.
                showProgress?.invoke(false)
            }.doOnComplete { showProgress?.invoke(false) }.subscribe({ response ->
                sentFeedbackOtpOutput.value = Pair(feedbackForm, response)
                // Live data is set before success runs, so the observer and the callback see the
                // same pair; for example, feedbackForm = true gives Pair(true, response).
                success(Pair(feedbackForm, response))
            }, { e ->
                Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
            }))
        return sentFeedbackOtpOutput
    }


    /**
     * Sends the same OTP request for mobileNumber and returns nothing; the success consumer is
     * empty, so only the progress callback and the error toast react.
     */
    fun submitBTDOtp(
        mobileNumber: String,
    ) {
        networkRequest.createBaseApiService().sentFeedbackApi(SentFeedbackInput(mobileNumber))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
                showProgress?.invoke(true)
            }.doOnError {
                showProgress?.invoke(false)
            }.doOnComplete { showProgress?.invoke(false) }.subscribe({ response ->

            }, { e ->
                Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
            })
    }

    /**
     * Only mobileNum goes into the request; quizOtp becomes the flag in the shared pair that is
     * returned.
     */
    fun submitQuizScoreOtp(
        fullName: String,
        mobileNum: String,
        email: String,
        quizOtp:Boolean,
        success: (result: Pair<Boolean, SentFeedbackOutput>) -> Unit,
    ): MutableLiveData<Pair<Boolean, SentFeedbackOutput>> {
        networkRequest.createBaseApiService().sentFeedbackApi(SentFeedbackInput(mobileNum))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
                showProgress?.invoke(true)
            }.doOnError {
                showProgress?.invoke(false)
            }.doOnComplete { showProgress?.invoke(false) }.subscribe({ response ->
                sentFeedbackOtpOutput.value = Pair(quizOtp, response)
                success(Pair(quizOtp, response))
            }, { e ->
                Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
            })
        return sentFeedbackOtpOutput
    }

    override fun onCleared() {
        // Clearing before super.onCleared disposes any pending submitFeedbackOtp request, so its
        // callbacks no longer run after the ViewModel is cleared.
        disposables.clear()
        super.onCleared()
    }

}
