/*
 * Publishes each SendExamResultDataOutput emission to the caller's LiveData as a Resource.success
 * value.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.datamodel.SendExamResultDataOutput
import io.reactivex.functions.Consumer

internal class SendExamResultDataApiConsumer<T>(
        private val result: MutableLiveData<Resource<SendExamResultDataOutput>>
) : Consumer<SendExamResultDataOutput> {

    override fun accept(trainingMaterialInput: SendExamResultDataOutput) {

        // A later emission overwrites the earlier one; observers that are not active may only see
        // the latest value.
        result.value = Resource.success(trainingMaterialInput)
    }
}
