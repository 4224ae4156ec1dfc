/*
 * Pushes each ExpertCoachesResponse into the LiveData given at construction as Resource.success.
 * Its one field is that target, and it keeps no other state.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.datamodel.ExpertCoachesResponse
import io.reactivex.functions.Consumer

internal class ExpertCoachesConsumer(private val result: MutableLiveData<Resource<Any>>) :
    Consumer<ExpertCoachesResponse> {
    override fun accept(profileObject: ExpertCoachesResponse) {
        result.value = Resource.success(profileObject)
    }
}
