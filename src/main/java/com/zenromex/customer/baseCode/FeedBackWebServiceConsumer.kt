/*
 * Handles success for a FeedBackOutput stream and stores the response, wrapped in
 * Resource.success, in the caller's LiveData. The nullable parameter is passed through unchanged.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.datamodel.output_response.FeedBackOutput
import io.reactivex.functions.Consumer

internal class FeedBackWebServiceConsumer(private val result: MutableLiveData<Resource<Any>>) :
    Consumer<FeedBackOutput> {
    override fun accept(dashboardData: FeedBackOutput?) {
        result.value = Resource.success(dashboardData)
    }
}
