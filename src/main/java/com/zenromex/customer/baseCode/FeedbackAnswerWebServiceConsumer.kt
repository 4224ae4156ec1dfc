/*
 * Converts each PostFeedBackOutput received by accept into Resource.success and assigns it to the
 * injected LiveData. The assignment goes through setValue, so it belongs on the main thread.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.datamodel.output_response.PostFeedBackOutput
import io.reactivex.functions.Consumer

internal class FeedbackAnswerWebServiceConsumer(private val result: MutableLiveData<Resource<Any>>) :
    Consumer<PostFeedBackOutput> {
    override fun accept(dashboardData: PostFeedBackOutput?) {
        result.value = Resource.success(dashboardData)
    }
}
