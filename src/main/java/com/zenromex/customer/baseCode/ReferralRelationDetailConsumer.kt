/*
 * Pushes each ReferralRelationList from the reactive stream into the given LiveData as
 * Resource.success. Only emitted values arrive here, not stream errors.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.bottom_view.home.ReferralRelationList
import io.reactivex.functions.Consumer

internal class ReferralRelationDetailConsumer(private val result: MutableLiveData<Resource<Any>>) :
    Consumer<ReferralRelationList> {
    override fun accept(loginOutput: ReferralRelationList?) {
        result.value = Resource.success(loginOutput)
    }
}
