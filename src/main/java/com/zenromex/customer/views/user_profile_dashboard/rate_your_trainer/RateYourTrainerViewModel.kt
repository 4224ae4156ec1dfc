/*
 * Wraps the caller's values in request inputs, passes the repository call's result to the
 * base-class async helpers, and returns the LiveData those helpers give back. Each request builds
 * a fresh repository around the injected NetworkModule.
 */
package com.zenromex.customer.views.user_profile_dashboard.rate_your_trainer

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zenromex.customer.baseCode.BaseViewModel
import com.zenromex.customer.retrofit.NetworkModule
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.user_profile_dashboard.UserProfileDashboardRepository

import org.koin.core.KoinComponent
import org.koin.core.inject

class RateYourTrainerViewModel(val context: Application) : BaseViewModel(), KoinComponent {

    /**
     * Koin resolves this lazily on first access, so its module must be registered before either
     * request runs.
     */
    private val networkRequest: NetworkModule by inject()

    var getReviewTrainerDataOutput: MutableLiveData<GetReviewTrainerDataOutput> = MutableLiveData()

    fun rateYourTrainerDataDetail(networkConnected: Boolean, mobileNum: String, tld: String): MutableLiveData<Resource<Any>> {
        // The tld argument becomes the request's tId.
        val input = GetReviewTrainerDataInput(mobileNum, tld)
        return rateYourTrainerDataDetailAsync(networkConnected,
            UserProfileDashboardRepository(networkRequest).getRatingTrainerData(input))
    }

    fun submitRateYourTrainerDataDetail(networkConnected: Boolean, mobileNum: String, tId:String, reviewComment:String,
                                        ratingAnswerList: ArrayList<TrainerReviewLis>): MutableLiveData<Resource<Any>> {
        // The order differs from this method's parameters: comment comes before the answer list,
        // and tId goes last.
        val input = SubmitTrainerReviewInput(mobileNum, reviewComment, ratingAnswerList, tId)
        return submitTrainerDataDetailAsync(networkConnected,
            UserProfileDashboardRepository(networkRequest).submitTrainerReviewDetail(input))
    }


}
