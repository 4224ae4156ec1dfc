/*
 * Wraps each TimeSlotList emission as Resource.success and sets it on the caller's LiveData.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.user_profile_dashboard.TimeSlotList
import io.reactivex.functions.Consumer

internal class TimeSlotDetailConsumer<T>(
        private val result: MutableLiveData<Resource<TimeSlotList>>
) : Consumer<TimeSlotList> {

    override fun accept(trainingMaterialInput: TimeSlotList) {

        // Each call replaces the previous value, and it must run on the main thread.
        result.value = Resource.success(trainingMaterialInput)

    }
}
