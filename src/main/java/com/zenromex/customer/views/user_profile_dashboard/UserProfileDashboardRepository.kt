/*
 * Wraps the network calls for the profile dashboard, trainer rating and review, time slots and
 * rescheduling. Each method passes its input straight to a client inherited from
 * BaseDataRepository and returns that client's Observable. The dashboard, activity, time slot and
 * reschedule calls use getRetrofitClientSecond, while the three rating and review calls use
 * getRetrofitClient.
 */
package com.zenromex.customer.views.user_profile_dashboard

import com.zenromex.customer.baseCode.BaseDataRepository
import com.zenromex.customer.retrofit.NetworkModule
import com.zenromex.customer.views.user_profile_dashboard.rate_your_trainer.GetReviewTrainerDataInput
import com.zenromex.customer.views.user_profile_dashboard.rate_your_trainer.GetReviewTrainerDataOutput
import com.zenromex.customer.views.user_profile_dashboard.rate_your_trainer.SubmitTrainerReviewInput
import com.zenromex.customer.views.user_profile_dashboard.rate_your_trainer.SubmitTrainerReviewOutput

import io.reactivex.Observable

/**
 * The NetworkModule goes to BaseDataRepository, where both client getters come from.
 */
class UserProfileDashboardRepository(networkRequest: NetworkModule) : BaseDataRepository(networkRequest) {

    fun userProfileDashboardData(msPin: UserProfileDashboardInput):
            Observable<UserProfileDashboardOutput> = getRetrofitClientSecond().getUserProfileDashboardApi(msPin)


    fun profileActivityData(msPin: UserProfileActivityInput):
            Observable<UserProfileActivityOutput> = getRetrofitClientSecond().getUserProfileActivityApi(msPin)

    /**
     * Distinct from getTrainerRatingData below, with a different input type and API method,
     * although both use getRetrofitClient.
     */
    fun getRatingTrainerData(msPin: GetReviewTrainerDataInput):
            Observable<GetReviewTrainerDataOutput> = getRetrofitClient().getRateTrainerApi(msPin)

    fun submitTrainerReviewDetail(msPin: SubmitTrainerReviewInput):
           Observable<SubmitTrainerReviewOutput> = getRetrofitClient().submitTrainerReviewDetail(msPin)

    /**
     * This is the only call here that sends no request payload.
     */
    fun timeSlotAsync(): Observable<TimeSlotList> = getRetrofitClientSecond().getTimeSlotApi()

    fun rescheduleCalenderData(msPin: RescheduleCalenderInput):
            Observable<RescheduleCalenderOutput> = getRetrofitClientSecond().getReschedule(msPin)

    fun getTrainerRatingData(msPin: TrainerRatingInput): Observable<TrainerRatingOutput> {
        return getRetrofitClient().getTrainerRatingApi(msPin)
    }
}
