/*
 * Forwards four feedback calls to the shared base client: fetching feedback, posting feedback
 * answers, submitting feedback, and the feedback OTP request. Each method takes one request body
 * and returns the client's Observable as is. Nothing here subscribes, switches threads or catches
 * errors, so all of that is left to the caller. The class keeps no state between calls, so any
 * sequence between these steps is up to the screen that uses them.
 */
package com.zenromex.customer.views.repository

import com.zenromex.customer.baseCode.BaseDataRepository
import com.zenromex.customer.retrofit.NetworkModule
import com.zenromex.customer.views.datamodel.input_response.FeedBackInput
import com.zenromex.customer.views.datamodel.input_response.PostFeedbackInput
import com.zenromex.customer.views.datamodel.input_response.SentFeedbackInput
import com.zenromex.customer.views.datamodel.input_response.SentFeedbackOtpInput
import com.zenromex.customer.views.datamodel.output_response.FeedBackOutput
import com.zenromex.customer.views.datamodel.output_response.PostFeedBackOutput
import com.zenromex.customer.views.datamodel.output_response.SentFeedbackOtpOutput
import com.zenromex.customer.views.datamodel.output_response.SentFeedbackOutput
import io.reactivex.Observable

class FeedBackRepository(networkRequest: NetworkModule) : BaseDataRepository(networkRequest) {
    fun sendFeedApi(msPin: FeedBackInput): Observable<FeedBackOutput> {
        return retrofitClient.getFeedBackAsync(msPin)
    }

    fun sendFeedbackAnswerApi(msPin: PostFeedbackInput): Observable<PostFeedBackOutput> {
        return retrofitClient.getAnswerFeedBackAsync(msPin)
    }

    fun sentFeedbackDataApi(msPin: SentFeedbackInput): Observable<SentFeedbackOutput> {
        return retrofitClient.sentFeedbackApi(msPin)
    }

    fun sentFeedbackOtpApi(msPin: SentFeedbackOtpInput): Observable<SentFeedbackOtpOutput> {
        return retrofitClient.sentOtpApi(msPin)
    }

}
