/*
 * Sets each emitted TrainingMaterialInput on the provided LiveData, wrapped as Resource.success,
 * for its observers.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.datamodel.TrainingMaterialInput
import io.reactivex.functions.Consumer

internal class TrainingMaterialAsyncConsumer<T>(
        private val result: MutableLiveData<Resource<TrainingMaterialInput>>
) : Consumer<TrainingMaterialInput> {

    override fun accept(trainingMaterialInput: TrainingMaterialInput) {

        // The value setter is main-thread only, so subscriptions must observe on that thread.
        result.value = Resource.success(trainingMaterialInput)

    }
}
