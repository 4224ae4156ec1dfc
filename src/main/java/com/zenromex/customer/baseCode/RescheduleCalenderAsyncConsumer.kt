/*
 * Forwards each RescheduleCalenderOutput, nullable in both the Consumer type and accept, into the
 * supplied LiveData as Resource.success, overwriting whatever value it held.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.user_profile_dashboard.RescheduleCalenderOutput
import io.reactivex.functions.Consumer

internal class RescheduleCalenderAsyncConsumer(private val result: MutableLiveData<Resource<Any>>) : Consumer<RescheduleCalenderOutput?> {
    override fun accept(response: RescheduleCalenderOutput?) {
        result.value = Resource.success(response)
    }
}
