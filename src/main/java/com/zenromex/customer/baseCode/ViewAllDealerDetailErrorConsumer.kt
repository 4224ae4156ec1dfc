/*
 * Maps any Throwable from the stream to one fixed Resource.error on the caller's LiveData.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import io.reactivex.functions.Consumer

internal class ViewAllDealerDetailErrorConsumer<T>(
        private val result: MutableLiveData<Resource<Any>>
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {

        // The Throwable is ignored, so every failure shows the same message and code 0.
        result.value = Resource.error("Please check your internet connection", 0)

    }
}
