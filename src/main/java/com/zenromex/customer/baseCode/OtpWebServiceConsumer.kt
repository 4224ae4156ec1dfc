/*
 * Wraps each OtpOutput emission in Resource.success and sets it on the shared LiveData. The value
 * assignment must run on the main thread.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.datamodel.output_response.OtpOutput
import io.reactivex.functions.Consumer

internal class OtpWebServiceConsumer(private val result: MutableLiveData<Resource<Any>>) :
    Consumer<OtpOutput> {
    override fun accept(dashboardData: OtpOutput?) {
        result.value = Resource.success(dashboardData)
    }
}
