/*
 * Wraps each ReferralOutput in Resource.success on success and assigns it to the caller's
 * LiveData. The value setter requires the main thread.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.bottom_view.home.ReferralOutput
import io.reactivex.functions.Consumer

internal class ReferralSubmitServiceConsumer(private val result: MutableLiveData<Resource<Any>>) :
    Consumer<ReferralOutput> {
    override fun accept(dashboardData: ReferralOutput?) {
        result.value = Resource.success(dashboardData)
    }
}
