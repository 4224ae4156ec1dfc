/*
 * Bridges a user profile dashboard screen to the network layer: each public method builds a
 * request object from its arguments, sends it through a repository or an API service taken from a
 * lazily resolved NetworkModule, and reports the outcome. The dashboard, activity, rating,
 * reschedule, time slot and course calls pass the connectivity flag and the repository result to
 * helpers such as userProfileDashboard, and return their LiveData of Resource. The assessment and
 * exam calls subscribe with RxJava instead: the work runs on the io scheduler and results arrive
 * on the main thread. These calls drive the shared showProgress callback around each request and
 * report through caller-supplied lambdas or a toast. showProgress must be assigned before these
 * calls, or no progress is shown.
 */
package com.zenromex.customer.views.user_profile_dashboard

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zenromex.customer.baseCode.BaseViewModel
import com.zenromex.customer.retrofit.NetworkModule
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.utils.extensions.showToast
import com.zenromex.customer.views.datamodel.CompleteExamRequest
import com.zenromex.customer.views.datamodel.CompleteExamResponse
import com.zenromex.customer.views.datamodel.CourseAssessmentRequest
import com.zenromex.customer.views.datamodel.CourseListRequest
import com.zenromex.customer.views.datamodel.SaveScoreAssessmentRequest
import com.zenromex.customer.views.datamodel.SavedExamAssessmentOutput
import com.zenromex.customer.views.datamodel.SessionDetail
import com.zenromex.customer.views.repository.ConfigurationDataRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import org.koin.core.KoinComponent

/**
 * Holds the Application so request failures can be shown as toasts, and implements KoinComponent
 * to reach the Koin root scope.
 */
class UserProfileDashboardViewModel(val context: Application) : BaseViewModel(), KoinComponent{
    private val disposable = CompositeDisposable()
    var userProfileActivityOutput = MutableLiveData<UserProfileActivityOutput>()
    private val rootScope = getKoin().rootScope
    /**
     * Resolved from the root scope on first access, so NetworkModule must be registered in Koin
     * before any request method runs; all later calls share this one instance.
     */
    private val networkRequest: NetworkModule by lazy {
        rootScope.get(NetworkModule::class, null, null)
    }
    var completeExamResponse = MutableLiveData<CompleteExamResponse>()
    /**
     * trainee_id becomes the input's enrolmentId and mobileNumber becomes mobile; the other
     * arguments pass through unchanged.
     */
    fun userProfileDashboardData(networkConnected: Boolean, parent_group: String, dealer_map_cd: String, loc_cd: String, trainee_id: String, mobileNumber: String): MutableLiveData<Resource<Any>> {
        // A new repository wraps the shared NetworkModule on every call.
        val userProfileDashboardResponse =
            UserProfileDashboardRepository(networkRequest).userProfileDashboardData(
                UserProfileDashboardInput(
                    parent_group = parent_group,
                    dealer_map_cd = dealer_map_cd,
                    loc_cd = loc_cd,
                    enrolmentId = trainee_id,
                    mobile = mobileNumber
                )
            )
        return userProfileDashboard(networkConnected, userProfileDashboardResponse)
    }

    fun profileActivityDetail(
        networkConnected: Boolean,
        parentGroup: String, dealerMapCd: String, locCd: String, enrolmentId: String, sessionId: String, activityYn: String
    ): MutableLiveData<Resource<Any>> {
        // The input is built from positional arguments, so their order must match the
        // UserProfileActivityInput constructor.
        val profileDetail =
            UserProfileDashboardRepository(networkRequest).profileActivityData(
                UserProfileActivityInput(
                    parentGroup,
                    dealerMapCd,
                    locCd,
                    enrolmentId,sessionId, activityYn

                )
            )
        return profileActivityDetailAsync(networkConnected, profileDetail)
    }

    fun getTrainerRating(networkConnected: Boolean, trainerId: String): MutableLiveData<Resource<Any>> {
        val getTrainerRatingResponse =
            UserProfileDashboardRepository(networkRequest).getTrainerRatingData(
                TrainerRatingInput(
                    trainerId
                )
            )
        return trainerRatingAsync(networkConnected, getTrainerRatingResponse)
    }

    fun rescheduleCalenderData(networkConnected: Boolean, parentGroup: String,
                               dealerMapCd: String,
                               locCd: String,
                               enrolmentId: String,
        trainerId: String, sessionId: String, selectedDate: String, selectedTimeSlot: String): MutableLiveData<Resource<Any>> {
        // The first five arguments are positional; the session, date and time slot are passed by
        // name as session, rescheduleDate and rescheduleTime.
        val rescheduleCalenderData =
            UserProfileDashboardRepository(networkRequest).rescheduleCalenderData(
                RescheduleCalenderInput(
                    parentGroup,
                    dealerMapCd,
                    locCd,
                    enrolmentId,
                    trainerId, session = sessionId, rescheduleDate = selectedDate,
                    rescheduleTime = selectedTimeSlot

                )
            )
        return rescheduleCalenderAsync(networkConnected, rescheduleCalenderData)
    }

    fun getTimeSlot(isConnected: Boolean): MutableLiveData<Resource<Any>> {
        // The time slot request takes no input, only the connectivity flag is forwarded.
        return timeSlotDetail(isConnected,UserProfileDashboardRepository(networkRequest).timeSlotAsync())
    }

    fun getTrainingMaterialCourseData(isConnected: Boolean, mobileNumber: String, sessionId: String): MutableLiveData<Resource<Any>> {
        // Unlike the other list calls, this one goes through ConfigurationDataRepository, with the
        // mobile number and session id in that order.
        val certificationeResponse =
            ConfigurationDataRepository(networkRequest).getTrainingMaterialCourseAsync(
                CourseListRequest(mobileNumber, sessionId))
        return trainingMaterialCourseAsync(isConnected, certificationeResponse)
    }

    /**
     * Both callbacks are optional; with neither set, the request still runs and only showProgress
     * reacts.
     */
    fun completeExam(
        body: CompleteExamRequest,
        success: ((CompleteExamResponse) -> Unit)? = null,
        publishError: ((String) -> Unit)? = null
    ): MutableLiveData<CompleteExamResponse> {
        // This call is tracked in the class's own disposable, while the other requests here go
        // into mCompositeDisposable.
        disposable.add(
            networkRequest.createBaseApiServicesSecond().sendCompleteExamData(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
                    // Runs on the subscribing thread, because subscribeOn moves only the upstream
                    // work to io.
                    showProgress?.invoke(true)
                }.doOnError {
                    // These hooks sit after observeOn, so they run on the main thread before the
                    // matching subscriber callback.
                    showProgress?.invoke(false)
                }.doOnComplete {
                    showProgress?.invoke(false)
                }.subscribe({
                    success?.invoke(it)
                }, {
                    // A null error message becomes an empty string, so publishError never receives
                    // null.
                    publishError?.invoke(it.message ?: "")
                })
        )
        return completeExamResponse

    }

    fun getAssessment(){

    }

    fun getAssessment(
        courseAssessmentRequest: CourseAssessmentRequest,
        success: (String) -> Unit
    ) {
        // Uses the training material client rather than the base API services used by the exam and
        // score-saving calls.
        mCompositeDisposable.add(
            networkRequest.retrofitClientTrainingMaterial().getTrainingAssessment(courseAssessmentRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showProgress?.invoke(true)
                }
                .doOnError {
                    showProgress?.invoke(false)
                }
                .doOnComplete {
                    showProgress?.invoke(false)
                }
                .subscribe({
                    // A null url is passed on as an empty string, so success never receives null.
                    success(it.url.orEmpty())
                },
                    {
                        // Failures only produce a toast; success is not called, so the caller gets
                        // no result on error.
                        showToast(context,it.message?:"")
                    }
                )
        )
    }

    fun getScoreAssessment(
        courseAssessmentRequest: CourseAssessmentRequest,
        success: (String) -> Unit
    ) {
        mCompositeDisposable.add(
            networkRequest.retrofitClientTrainingMaterial().getScoreAssessment(courseAssessmentRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showProgress?.invoke(true)
                }
                .doOnError {
                    showProgress?.invoke(false)
                }
                .doOnComplete {
                    showProgress?.invoke(false)
                }
                .subscribe({
                    // A null score becomes an empty string before it reaches success.
                    success(it.score?:"")
                },
                    {
                        showToast(context,it.message?:"")
                    }
                )
        )
    }

    /**
     * The response body is ignored: success is invoked with an empty string on both the result and
     * the error path, so the caller proceeds the same way whether or not the save went through.
     */
    fun saveScoreAssessment(request: SaveScoreAssessmentRequest, success: (String) -> Unit) {
        mCompositeDisposable.add(
            networkRequest.createBaseApiService().saveScoreAssessment(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showProgress?.invoke(true)
                }
                .doOnError {
                    showProgress?.invoke(false)
                }
                .doOnComplete {
                    showProgress?.invoke(false)
                }
                .subscribe({
                    success("")
                },
                    {
                        // Called before the toast, so caller code continues even when the save
                        // failed.
                        success("")
                        showToast(context,it.message?:"")
                    }
                )
        )
    }



    override fun onCleared() {
        super.onCleared()
        // clear() disposes the completeExam subscription, so its callbacks no longer fire after
        // the ViewModel is cleared, and it leaves the container reusable.
        disposable.clear()
    }

    var isLoading:Boolean = false
    /**
     * Set by the view; each RxJava request here calls it with true on subscribe and with false on
     * error or completion, and while it is null those calls are skipped.
     */
    var showProgress: ((Boolean) -> Unit?)? = null
    /**
     * Built once per ViewModel, so every reader shares the same object.
     */
    val assessimentList = SavedExamAssessmentOutput(arrayListOf(SessionDetail("")), 1, "", "", "")

}
