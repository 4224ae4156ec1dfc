/*
 * Publishes each emitted list of TrainingMaterialCourseResponse items to the caller's LiveData as
 * one Resource.success value.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.datamodel.TrainingMaterialCourseResponse
import io.reactivex.functions.Consumer

internal class TrainingMaterialCourseAsyncConsumer<T>(
        private val result: MutableLiveData<Resource<List<TrainingMaterialCourseResponse>>>
) : Consumer<List<TrainingMaterialCourseResponse>> {

    override fun accept(trainingMaterialInput: List<TrainingMaterialCourseResponse>) {

        // The whole list is wrapped as it arrives, so an empty list still yields a success value
        // with no items.
        result.value = Resource.success(trainingMaterialInput)

    }
}
