/*
 * Wraps each DealerRequestModel emission as Resource.success and sets it on the LiveData provided
 * by the caller.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.bottom_view.locate_us.DealerRequestModel
import io.reactivex.functions.Consumer

internal class ViewAllDealerDetailConsumer<T>(
        private val result: MutableLiveData<Resource<DealerRequestModel>>
) : Consumer<DealerRequestModel> {

    override fun accept(trainingMaterialInput: DealerRequestModel) {
        // Requires main-thread delivery, since assigning value off that thread throws.
        result.value = Resource.success(trainingMaterialInput)
    }
}
