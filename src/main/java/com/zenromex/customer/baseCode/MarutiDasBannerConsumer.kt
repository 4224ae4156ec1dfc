/*
 * Wraps each DasBannerResponse emitted by the reactive source in Resource.success and assigns it
 * to the caller's LiveData, which is the class's only field.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.datamodel.DasBannerResponse
import io.reactivex.functions.Consumer

internal class MarutiDasBannerConsumer(private val result: MutableLiveData<Resource<Any>>) :
    Consumer<DasBannerResponse> {
    override fun accept(dashboardData: DasBannerResponse?) {
        result.value = Resource.success(dashboardData)
    }
}
