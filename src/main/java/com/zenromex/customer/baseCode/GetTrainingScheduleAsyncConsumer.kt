/*
 * Delivers each TrainingScheduleEnrollmentData, nullable in both the Consumer type and accept,
 * into the supplied LiveData wrapped as Resource.success, overwriting its previous value.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.datamodel.TrainingScheduleEnrollmentData
import io.reactivex.functions.Consumer

internal class GetTrainingScheduleAsyncConsumer(private val result: MutableLiveData<Resource<Any>>) : Consumer<TrainingScheduleEnrollmentData?> {
    override fun accept(response: TrainingScheduleEnrollmentData?) {
        result.value = Resource.success(response)
    }
}
