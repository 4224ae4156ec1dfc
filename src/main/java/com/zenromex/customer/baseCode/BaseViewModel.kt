/*
 * Wraps RxJava Observables, typically network calls, in LiveData that carries a loading, success
 * or error Resource, so a screen only has to observe one object per request. Every helper follows
 * the same path: it creates a fresh MutableLiveData and sets it to loading. If the caller reports
 * no connection, it replaces that value with an offline error at once. Otherwise it subscribes the
 * Observable on the IO scheduler, delivers results on the main thread, and registers the
 * subscription in the shared CompositeDisposable, which onCleared disposes. Failure text comes
 * from onError, which prefers the server's JSON message; three helpers use the exception message
 * instead, and one delays success with a debounce.
 */
package com.zenromex.customer.baseCode

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.bottom_view.enquire.CityDataList
import com.zenromex.customer.views.bottom_view.enquire.CityStateList
import com.zenromex.customer.views.bottom_view.enquire.DrivingSchoolNameOutput
import com.zenromex.customer.views.bottom_view.enquire.EnquireOtpOutput
import com.zenromex.customer.views.bottom_view.enquire.EnquiryCreationOutput
import com.zenromex.customer.views.bottom_view.home.FirebaseTokenOutput
import com.zenromex.customer.views.bottom_view.home.GetWebViewApiList
import com.zenromex.customer.views.bottom_view.home.QuizHomeScreenList
import com.zenromex.customer.views.bottom_view.home.ReferralOutput
import com.zenromex.customer.views.bottom_view.home.ReferralRelationList
import com.zenromex.customer.views.bottom_view.locate_us.DealerRequestModel
import com.zenromex.customer.views.bottom_view.locate_us.LocateUsLatOutput
import com.zenromex.customer.views.datamodel.BlogDataList
import com.zenromex.customer.views.datamodel.ConfigurationDataInput
import com.zenromex.customer.views.datamodel.DasBannerResponse
import com.zenromex.customer.views.datamodel.DeleteNotificationResponse
import com.zenromex.customer.views.datamodel.ExamInstructionList
import com.zenromex.customer.views.datamodel.ExpertCoachesResponse
import com.zenromex.customer.views.datamodel.FaqDataList
import com.zenromex.customer.views.datamodel.MarutiDasList
import com.zenromex.customer.views.datamodel.MediaOutput
import com.zenromex.customer.views.datamodel.NotificationListItem
import com.zenromex.customer.views.datamodel.QuizResponseData
import com.zenromex.customer.views.datamodel.SavedExamAssessmentOutput
import com.zenromex.customer.views.datamodel.SendExamResultDataOutput
import com.zenromex.customer.views.datamodel.TrainingMaterialCourseResponse
import com.zenromex.customer.views.datamodel.TrainingMaterialInput
import com.zenromex.customer.views.datamodel.TrainingScheduleDataOutput
import com.zenromex.customer.views.datamodel.TrainingScheduleEnrollmentData
import com.zenromex.customer.views.datamodel.ViewAllCourseList
import com.zenromex.customer.views.datamodel.input_response.LoginOutput
import com.zenromex.customer.views.datamodel.output_response.FeedBackOutput
import com.zenromex.customer.views.datamodel.output_response.MyProfileOutput
import com.zenromex.customer.views.datamodel.output_response.OtpOutput
import com.zenromex.customer.views.datamodel.output_response.PostFeedBackOutput
import com.zenromex.customer.views.datamodel.output_response.SentFeedbackOtpOutput
import com.zenromex.customer.views.datamodel.output_response.SentFeedbackOutput
import com.zenromex.customer.views.datamodel.output_response.SignOtpOutputData
import com.zenromex.customer.views.datamodel.output_response.SignUpOutPut
import com.zenromex.customer.views.exam_session.ExamQuestionOutput
import com.zenromex.customer.views.user_profile_dashboard.RescheduleCalenderOutput
import com.zenromex.customer.views.user_profile_dashboard.TimeSlotList
import com.zenromex.customer.views.user_profile_dashboard.TrainerRatingOutput
import com.zenromex.customer.views.user_profile_dashboard.UserProfileActivityOutput
import com.zenromex.customer.views.user_profile_dashboard.UserProfileDashboardOutput
import com.zenromex.customer.views.user_profile_dashboard.rate_your_trainer.GetReviewTrainerDataOutput
import com.zenromex.customer.views.user_profile_dashboard.rate_your_trainer.SubmitTrainerReviewOutput

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.json.JSONObject

import retrofit2.HttpException

/**
 * Subclasses call these protected helpers with their Observable and a connectivity flag; the
 * returned LiveData is the only result, so nothing happens visibly unless the caller observes it.
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * Holds every subscription the helpers start and lives as long as the ViewModel. It is public,
     * so subclasses can add their own Disposables and have them cancelled in the same onCleared
     * call.
     */
    val mCompositeDisposable = CompositeDisposable()

    /**
     * Returns the same instance as mCompositeDisposable, so adding through either name registers
     * the Disposable in the one container.
     */
    val compositeDisposable: CompositeDisposable
        get() = mCompositeDisposable


    /**
     * Runs when the owning screen is finished for good. Disposing cancels any request still in
     * flight, so its success or error lambda never runs and each LiveData keeps its last value,
     * often loading. A disposed CompositeDisposable also disposes anything added later, so a
     * helper called after this starts no work and its LiveData stays at loading.
     */
    override fun onCleared() {
        mCompositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * Delivers LoginOutput on success, but typed as Any inside Resource, so observers must cast it
     * back. Each call returns a new LiveData: two logins started back to back give two independent
     * streams and two entries in the container.
     */
    protected fun fetchLoginWebService(isConnected: Boolean, sendLoginDetailsAsync: Observable<LoginOutput>): MutableLiveData<Resource<Any>> {

        val data = MutableLiveData<Resource<Any>>()


        // Set synchronously before either branch. LiveData.setValue must run on the main thread,
        // so this helper, like every other one here, has to be called from the main thread.
        data.value = Resource.loading(null)

        // The flag is only the caller's snapshot; it is not checked again, and the request is not
        // retried if connectivity changes later.
        if (isConnected) {
            // subscribe starts the work immediately. subscribeOn moves the upstream to the IO
            // pool, and observeOn brings both lambdas back to the main thread, where assigning
            // data.value is allowed; without observeOn the assignments would run on an IO thread,
            // where setValue throws.
            mCompositeDisposable.add(sendLoginDetailsAsync
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }))
        } else {

            // The loading value set above is replaced before the caller can attach an observer,
            // and LiveData gives a new observer only its latest value, so the offline case is seen
            // as this error alone. The second argument is 0 here but null when a request fails,
            // which is the only difference between the two error kinds.
            data.value = Resource.error("Please check your internet connection", 0)
        }
        // Returned while the request may still be running; later results arrive through this same
        // object.
        return data
    }

    /**
     * Delivers SignUpOutPut in the same way as the login helper. If the Observable emits more than
     * once, each item overwrites the previous success value, and an observer that was inactive in
     * between sees only the last one.
     */
    protected fun fetchSignUpWebService(isConnected: Boolean, sendSignUpDetailsAsync: Observable<SignUpOutPut>)
    : MutableLiveData<Resource<Any>> {


        val data = MutableLiveData<Resource<Any>>()


        data.value = Resource.loading(null)

        if (isConnected) {
            // There is no onComplete handler, so an Observable that completes without emitting
            // anything leaves the value at loading.
            mCompositeDisposable.add(sendSignUpDetailsAsync
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }))
        } else {

            // Nothing is subscribed and nothing is added to the container on this branch; the
            // Observable is simply dropped.
            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers OtpOutput. A failure ends only this subscription; other requests started by the
     * same ViewModel keep running.
     */
    protected fun otpWebService(isConnected: Boolean, sendOtpDetailsAsync: Observable<OtpOutput>): MutableLiveData<Resource<Any>> {

        val data = MutableLiveData<Resource<Any>>()


        data.value = Resource.loading(null)

        if (isConnected) {
            // The finished subscription stays in the container until onCleared, because
            // CompositeDisposable does not drop entries that have terminated, so each repeated OTP
            // request adds another entry.
            mCompositeDisposable.add(sendOtpDetailsAsync
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }))
        } else {

            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers SignOtpOutputData; an error carries the text built by onError, for example the
     * server's message field from a rejected code.
     */
    protected fun signUpOtpWebService(isConnected: Boolean, sendSignUpOtpAsync: Observable<SignOtpOutputData>): MutableLiveData<Resource<Any>> {

        val data = MutableLiveData<Resource<Any>>()


        data.value = Resource.loading(null)

        if (isConnected) {
            mCompositeDisposable.add(sendSignUpOtpAsync
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }))
        } else {

            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers MarutiDasList. The helper neither builds nor retries the Observable; whatever work
     * it performs on subscription begins here, once.
     */
    protected fun marutiDasWhyChoose(isConnected: Boolean, marutiDasWhyChooseUsAsync: Observable<MarutiDasList>): MutableLiveData<Resource<Any>> {

        val data = MutableLiveData<Resource<Any>>()


        data.value = Resource.loading(null)

        if (isConnected) {
            mCompositeDisposable.add(marutiDasWhyChooseUsAsync
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }))
        } else {

            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers DasBannerResponse. Success just wraps the emitted object, so an empty banner
     * payload still arrives as success and checking its contents is left to the observer.
     */
    protected fun marutiDasBanner(isConnected: Boolean, bannerDashAsync: Observable<DasBannerResponse>): MutableLiveData<Resource<Any>> {

        val data = MutableLiveData<Resource<Any>>()


        data.value = Resource.loading(null)

        if (isConnected) {
            mCompositeDisposable.add(bannerDashAsync
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }))
        } else {

            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers ExpertCoachesResponse through the same loading, then success or error sequence;
     * only the Observable's type sets what the success value holds.
     */
    protected fun expertCoaches(isConnected: Boolean, bannerDashAsync: Observable<ExpertCoachesResponse>): MutableLiveData<Resource<Any>> {

        val data = MutableLiveData<Resource<Any>>()


        data.value = Resource.loading(null)

        if (isConnected) {
            mCompositeDisposable.add(bannerDashAsync
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }))
        } else {

            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers CityStateList itself as the success value, not any list inside it, so observers
     * cast Any to CityStateList before reading it.
     */
    protected fun cityStateListAsync(isConnected: Boolean, observable: Observable<CityStateList>)
    : MutableLiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()

        data.value = Resource.loading(null)
        if (isConnected) {
            mCompositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }
                )
            )
        } else {
            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers CityDataList. Calling it again for another selection creates a new LiveData while
     * the earlier request keeps running, so an observer still attached to the old LiveData can
     * receive that late result.
     */
    protected fun cityListAsync(isConnected: Boolean, observable: Observable<CityDataList>): MutableLiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()

        data.value = Resource.loading(null)
        if (isConnected) {
            mCompositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }
                )
            )
        } else {
            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers TimeSlotList. Because of observeOn, the error lambda and therefore onError also run
     * on the main thread, including its body read and log call.
     */
    protected fun timeSlotDetail(isConnected: Boolean, observable: Observable<TimeSlotList>)
    : MutableLiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()

        data.value = Resource.loading(null)
        if (isConnected) {
            mCompositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }
                )
            )
        } else {
            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers DrivingSchoolNameOutput; a failure ends this subscription with an error and does
     * not resubscribe.
     */
    protected fun enquireAsync(isConnected: Boolean, observable: Observable<DrivingSchoolNameOutput>)
    : MutableLiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()

        data.value = Resource.loading(null)
        if (isConnected) {
            mCompositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }
                )
            )
        } else {
            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers TrainingScheduleEnrollmentData. It differs from getTrainingScheduleDataAsync only
     * in the response type that the observer must cast to.
     */
    protected fun getTrainingScheduleAsync(isConnected: Boolean, getTrainingSchedule: Observable<TrainingScheduleEnrollmentData>)
    : MutableLiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()

        data.value = Resource.loading(null)
        if (isConnected) {
            mCompositeDisposable.add(getTrainingSchedule.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }
                ))
        } else {
            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers TrainingScheduleDataOutput; the parameter shares its name with the previous
     * helper's, but the two are separate Observables with separate LiveData results.
     */
    protected fun getTrainingScheduleDataAsync(isConnected: Boolean, getTrainingSchedule: Observable<TrainingScheduleDataOutput>)
    : MutableLiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()

        data.value = Resource.loading(null)
        if (isConnected) {
            mCompositeDisposable.add(getTrainingSchedule.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }
                ))
        } else {
            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers EnquiryCreationOutput. A failed submission yields an error with null data and
     * nothing is queued, so sending it again means calling the helper again with a new Observable.
     */
    protected fun enquireCreationAsync(isConnected: Boolean, observable: Observable<EnquiryCreationOutput>)
    : MutableLiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()

        data.value = Resource.loading(null)
        if (isConnected) {
            mCompositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }
                ))
        } else {
            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers EnquireOtpOutput through the shared loading, success or error sequence, with
     * failure text from onError.
     */
    protected fun getOtpEnquireService(isConnected: Boolean, observable: Observable<EnquireOtpOutput>)
    : MutableLiveData<Resource<Any>> {


        val data = MutableLiveData<Resource<Any>>()


        data.value = Resource.loading(null)

        if (isConnected) {
            mCompositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }
                ))

        } else {

            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers BlogDataList. An Observable that errors before emitting moves the value straight
     * from loading to error, and no success value is ever set.
     */
    protected fun blogData(isConnected: Boolean, blogApiAsync: Observable<BlogDataList>)
    : MutableLiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()
        data.value = Resource.loading(null)
        if (isConnected) {
            mCompositeDisposable.add(blogApiAsync.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }
                ))
        } else {
            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers ViewAllCourseList; the success value is whatever object the Observable emits,
     * passed on unchanged.
     */
    protected fun viewAllCourseDetail(isConnected: Boolean, viewAllCourseAsync: Observable<ViewAllCourseList>)
    : MutableLiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()


        data.value = Resource.loading(null)
        if (isConnected) {
            mCompositeDisposable.add(viewAllCourseAsync.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }
                ))
        } else {
            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers the ConfigurationDataInput object that the Observable emits as the success value,
     * despite the Input in the type name.
     */
    protected fun appConfigurationAsync(isConnected: Boolean, configurationAsync: Observable<ConfigurationDataInput>)
    : MutableLiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()


        data.value = Resource.loading(null)
        if (isConnected) {
            mCompositeDisposable.add(configurationAsync.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }
                )
            )
        } else {
            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers TrainingMaterialInput as the success value; its failure path and offline path match
     * the other helpers here.
     */
    protected fun trainingMaterialAsync(isConnected: Boolean, configurationAsync: Observable<TrainingMaterialInput>)
    : MutableLiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()


        data.value = Resource.loading(null)
        if (isConnected) {
            mCompositeDisposable.add(configurationAsync.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }
                )
            )
        } else {
            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Unlike the other helpers, the emitted item is a List; an empty list still arrives as
     * success. Observers cast Any to List<TrainingMaterialCourseResponse>, which is unchecked
     * because of type erasure.
     */
    protected fun trainingMaterialCourseAsync(isConnected: Boolean, configurationAsync: Observable<List<TrainingMaterialCourseResponse>>)
    : MutableLiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()


        data.value = Resource.loading(null)
        if (isConnected) {
            mCompositeDisposable.add(configurationAsync.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }
                )
            )
        } else {
            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers QuizHomeScreenList. This is a separate request from fetchQuiz below, and failures
     * here go through onError rather than the exception message.
     */
    protected fun getQuizHomeScreenDetail(isConnected: Boolean, viewAllCourseAsync: Observable<QuizHomeScreenList>)
    : MutableLiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()


        data.value = Resource.loading(null)
        if (isConnected) {
            mCompositeDisposable.add(viewAllCourseAsync.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }
                ))
        } else {
            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }


    /**
     * Delivers FaqDataList. Success stands for any emitted item, so an empty FAQ payload still
     * counts as success.
     */
    protected fun faqDetail(isConnected: Boolean, faqAsync: Observable<FaqDataList>)
    : MutableLiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()


        data.value = Resource.loading(null)
        if (isConnected) {
            mCompositeDisposable.add(faqAsync.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }
                ))
        } else {
            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers GetWebViewApiList; any link inside it reaches the observer only as part of that
     * object, cast from Any.
     */
    protected fun webViewLinkDetail(isConnected: Boolean, webViewLinkAsync: Observable<GetWebViewApiList>)
    : MutableLiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()


        data.value = Resource.loading(null)
        if (isConnected) {
            mCompositeDisposable.add(webViewLinkAsync.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }
                ))
        } else {
            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers MediaOutput through the same IO-then-main-thread path, with the subscription tied
     * to the ViewModel's lifetime.
     */
    protected fun getMediaDetail(isConnected: Boolean, mediaOutput: Observable<MediaOutput>)
    : MutableLiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()


        data.value = Resource.loading(null)
        if (isConnected) {
            mCompositeDisposable.add(mediaOutput.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }
                ))
        } else {
            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers ExamInstructionList; if the ViewModel is cleared before the reply, the value stays
     * at loading.
     */
    protected fun getExamInsDetail(isConnected: Boolean, examInstructionList: Observable<ExamInstructionList>)
    : MutableLiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()


        data.value = Resource.loading(null)
        if (isConnected) {
            mCompositeDisposable.add(examInstructionList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }
                ))
        } else {
            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers ReferralRelationList, the success value being the emitted object itself.
     */
    protected fun referralRelationDetail(isConnected: Boolean, referralRelationAsync: Observable<ReferralRelationList>)
    : MutableLiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()


        data.value = Resource.loading(null)
        if (isConnected) {
            mCompositeDisposable.add(referralRelationAsync.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }
                ))
        } else {
            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers ReferralOutput. Each submit call starts a new subscription, so two quick calls send
     * the Observable's work twice if both Observables are subscribed.
     */
    protected fun referralSubmitService(isConnected: Boolean, referralSubmitAsync: Observable<ReferralOutput>)
    : MutableLiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()
        data.value = Resource.loading(null)
        if (isConnected) {
            mCompositeDisposable.add(referralSubmitAsync.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }
                ))
        } else {
            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers FirebaseTokenOutput. The caller still has to observe the returned LiveData; if
     * nothing observes it, the result is stored but never read.
     */
    protected fun firebaseTokenService(isConnected: Boolean, referralSubmitAsync: Observable<FirebaseTokenOutput>)
    : MutableLiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()
        data.value = Resource.loading(null)
        if (isConnected) {
            mCompositeDisposable.add(referralSubmitAsync.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }
                ))
        } else {
            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers DealerRequestModel. Failure text here skips onError and uses the Throwable message
     * directly, so a server's JSON message field is never read.
     */
    protected fun viewAllDealerDetail(isConnected: Boolean, viewAllCourseAsync: Observable<DealerRequestModel>)
    : MutableLiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()


        data.value = Resource.loading(null)
        if (isConnected) {
            // For an HttpException the Throwable message is status text of the form HTTP 404 Not
            // Found rather than the body; a null message becomes the text null through toString.
            mCompositeDisposable.add(viewAllCourseAsync.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(throwable.message.toString(), null) }
                ))
        } else {
            // Same offline error as the other helpers, with 0 as the second argument.
            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers LocateUsLatOutput and, like viewAllDealerDetail, reports failures with the raw
     * Throwable message instead of onError.
     */
    protected fun locateUsAsyn(isConnected: Boolean, viewAllCourseAsync: Observable<LocateUsLatOutput>)
    : MutableLiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()


        data.value = Resource.loading(null)
        if (isConnected) {
            mCompositeDisposable.add(viewAllCourseAsync.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(throwable.message.toString(), null) }
                ))
        } else {
            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers QuizResponseData, the third helper whose error text is the Throwable message; no
     * stack trace is printed and no error body is logged on this path.
     */
    protected fun fetchQuiz(isConnected: Boolean, quizData: Observable<QuizResponseData>)
    : MutableLiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()


        data.value = Resource.loading(null)
        if (isConnected) {
            mCompositeDisposable.add(quizData.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(throwable.message.toString(), null) }
                ))
        } else {
            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers FeedBackOutput with failure text built by onError.
     */
    protected fun feedBackWebService(isConnected: Boolean, feedBackDetailAsync: Observable<FeedBackOutput>): MutableLiveData<Resource<Any>> {

        val data = MutableLiveData<Resource<Any>>()


        data.value = Resource.loading(null)

        if (isConnected) {
            mCompositeDisposable.add(feedBackDetailAsync
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }))
        } else {

            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers GetReviewTrainerDataOutput, typically read before submitTrainerDataDetailAsync
     * sends a review; the two helpers share no state apart from the container.
     */
    protected fun rateYourTrainerDataDetailAsync(isConnected: Boolean, getTrainerDataDetail: Observable<GetReviewTrainerDataOutput>)
    : MutableLiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()

        data.value = Resource.loading(null)
        if (isConnected) {
            mCompositeDisposable.add(getTrainerDataDetail
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }
                ))
        } else {
            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data

    }

    /**
     * Delivers SubmitTrainerReviewOutput. A server-side rejection arrives as an HttpException, so
     * its message field, when present, becomes the error text.
     */
    protected fun submitTrainerDataDetailAsync(isConnected: Boolean, submitTrainerDataDetail: Observable<SubmitTrainerReviewOutput>)
    : MutableLiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()

        data.value = Resource.loading(null)
        if (isConnected) {
            mCompositeDisposable.add(submitTrainerDataDetail.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }
                ))
        } else {
            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data

    }

    /**
     * Delivers MyProfileOutput; the loading value is visible to an observer only until the reply
     * or the error replaces it.
     */
    protected fun myProfile(isConnected: Boolean, myProfileData: Observable<MyProfileOutput>): MutableLiveData<Resource<Any>> {

        val data = MutableLiveData<Resource<Any>>()

        data.value = Resource.loading(null)
        if (isConnected) {
            mCompositeDisposable.add(myProfileData.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }
                ))
        } else {
            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }


    /**
     * Delivers NotificationListItem as a single object per emission; if the Observable emits
     * several, each one replaces the previous value.
     */
    protected fun notificationAsync(isConnected: Boolean, notificationListItem: Observable<NotificationListItem>)
    : MutableLiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()

        data.value = Resource.loading(null)
        if (isConnected) {
            mCompositeDisposable.add(notificationListItem.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }
                ))
        } else {
            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers DeleteNotificationResponse. It does not refresh a list fetched through
     * notificationAsync; that LiveData keeps its own value until that helper is called again.
     */
    protected fun notificationDeleteAsync(isConnected: Boolean, notificationListItem: Observable<DeleteNotificationResponse>)
    : MutableLiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()

        data.value = Resource.loading(null)
        if (isConnected) {
            mCompositeDisposable.add(notificationListItem.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }
                ))
        } else {
            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers UserProfileDashboardOutput through the standard loading, success or error sequence.
     */
    protected fun userProfileDashboard(isConnected: Boolean, userProfileDashboaerdData: Observable<UserProfileDashboardOutput>)
    : MutableLiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()

        data.value = Resource.loading(null)
        if (isConnected) {
            mCompositeDisposable.add(userProfileDashboaerdData.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }
                ))
        } else {
            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers UserProfileActivityOutput; the error data is null for failed requests and 0 when
     * offline, as in every helper.
     */
    protected fun profileActivityDetailAsync(isConnected: Boolean, profileActivityAsync: Observable<UserProfileActivityOutput>)
    : MutableLiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()

        data.value = Resource.loading(null)
        if (isConnected) {
            mCompositeDisposable.add(profileActivityAsync.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }
                ))
        } else {
            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers RescheduleCalenderOutput; the request is made only when the caller reports a
     * connection.
     */
    protected fun rescheduleCalenderAsync(isConnected: Boolean, profileActivityAsync: Observable<RescheduleCalenderOutput>)
    : MutableLiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()

        data.value = Resource.loading(null)
        if (isConnected) {
            mCompositeDisposable.add(profileActivityAsync.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }
                ))
        } else {
            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers TrainerRatingOutput, the success value being the emitted object unchanged.
     */
    protected fun trainerRatingAsync(isConnected: Boolean, trainerRatingOutput: Observable<TrainerRatingOutput>)
    : MutableLiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()

        data.value = Resource.loading(null)
        if (isConnected) {
            mCompositeDisposable.add(trainerRatingOutput.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }
                ))
        } else {
            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers PostFeedBackOutput and is the only helper that delays the success value with a
     * debounce.
     */
    protected fun feedbackAnswerWebService(isConnected: Boolean, feedbackAnswerAsync: Observable<PostFeedBackOutput>)
    : MutableLiveData<Resource<Any>> {

        val data = MutableLiveData<Resource<Any>>()


        data.value = Resource.loading(null)

        if (isConnected) {
            // debounce holds each item until 3 seconds pass with no newer one, dropping an item
            // that is followed within that window; if the source completes first, the held item is
            // emitted at completion. Errors pass through at once, so only success is affected,
            // e.g. two answers emitted 1 second apart leave only the second.
            mCompositeDisposable.add(feedbackAnswerAsync
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .debounce(3, TimeUnit.SECONDS)
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }))
        } else {

            // Offline handling is not affected by the debounce, so this error appears immediately.
            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers SentFeedbackOutput with no debounce, so the success value is set as soon as the
     * item reaches the main thread.
     */
    protected fun sentFeedbckWebservice(isConnected: Boolean, feedbackAnswerAsync: Observable<SentFeedbackOutput>)
    : MutableLiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()


        data.value = Resource.loading(null)
        if (isConnected) {
            mCompositeDisposable.add(feedbackAnswerAsync
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }))
        } else {

            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers SentFeedbackOtpOutput; a wrong or expired code that the server reports as an HTTP
     * error reaches the observer as onError's text.
     */
    protected fun sentFeedbckOtp(isConnected: Boolean, sentFeedbackOtpInput: Observable<SentFeedbackOtpOutput>)
    : MutableLiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()


        data.value = Resource.loading(null)
        if (isConnected) {
            mCompositeDisposable.add(sentFeedbackOtpInput
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }))
        } else {

            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers ExamQuestionOutput. If the ViewModel is cleared mid-exam, the request is cancelled
     * and no result is written.
     */
    protected fun sendExamQuestionDataService(isConnected: Boolean, sendExamQuestionAsync: Observable<ExamQuestionOutput>)
    : MutableLiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()

        data.value = Resource.loading(null)
        if (isConnected) {
            mCompositeDisposable.add(sendExamQuestionAsync.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }
                ))
        } else {
            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers SavedExamAssessmentOutput through the same sequence; saving twice starts two
     * separate subscriptions.
     */
    protected fun sendExamAssessmentDataApi(isConnected: Boolean, sendExamQuestionAsync: Observable<SavedExamAssessmentOutput>)
    : MutableLiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()

        data.value = Resource.loading(null)
        if (isConnected) {
            mCompositeDisposable.add(sendExamQuestionAsync.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }
                ))
        } else {
            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }

    /**
     * Delivers SendExamResultDataOutput, the final exam helper, with failure text from onError and
     * offline error 0.
     */
    protected fun sendExamResultDataApi(isConnected: Boolean, sendExamQuestionAsync: Observable<SendExamResultDataOutput>)
    : MutableLiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()

        data.value = Resource.loading(null)
        if (isConnected) {
            mCompositeDisposable.add(sendExamQuestionAsync.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> data.value = Resource.success(response) },
                    { throwable -> data.value = Resource.error(onError(throwable), null) }
                ))
        } else {
            data.value = Resource.error("Please check your internet connection", 0)
        }
        return data
    }


    // Reads the "message" field of an HTTP error body, falling back to the exception's message.
    private fun onError(e: Throwable): String {
        // Prints the stack trace for every failure that goes through this method, including
        // ordinary HTTP error replies.
        e.printStackTrace()
        // Only HttpException carries a server response; any other Throwable, such as a timeout or
        // a parse error, goes straight to the final return.
        if (e is HttpException) {
            // Both !! assertions assume the failed response and its error body are present; a null
            // at either point throws NullPointerException from here.
            val responseBody = (e).response()!!.errorBody()!!
            // string() consumes the body, so it can be read only once; the text is kept in res for
            // both the log and the parse.
            val res = responseBody.string()
            // Logs the raw error body at debug level under a fixed tag.
            Log.d("loginJsonnnnn", res)
            try {
                // Throws JSONException when the body is not a JSON object, for example an HTML
                // error page, which sends control to the catch.
                val jsonObject = JSONObject(res)
                // A body of {"message":"Invalid OTP"} returns Invalid OTP. getString throws when
                // the key is missing, which also goes to the catch.
                return jsonObject.getString("message")
            } catch (exception: Exception) {
                exception.printStackTrace()
                // message() here is HttpException's HTTP status text from the response, not the
                // Throwable message used on the other paths.
                return e.message()
            }

        }
        // For non-HTTP failures the Throwable message is used; toString on a null message gives
        // the text null instead of throwing.
        return e.message.toString()
    }

}
