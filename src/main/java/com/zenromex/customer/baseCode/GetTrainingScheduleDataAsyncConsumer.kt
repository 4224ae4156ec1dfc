/*
 * Writes each TrainingScheduleDataOutput received by accept to the injected LiveData as
 * Resource.success. Assigning through value requires the main thread, or LiveData throws.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.datamodel.TrainingScheduleDataOutput
import io.reactivex.functions.Consumer

internal class GetTrainingScheduleDataAsyncConsumer(private val result: MutableLiveData<Resource<Any>>) : Consumer<TrainingScheduleDataOutput?> {
   override fun accept(response: TrainingScheduleDataOutput?) {
       result.value = Resource.success(response)
   }
}
