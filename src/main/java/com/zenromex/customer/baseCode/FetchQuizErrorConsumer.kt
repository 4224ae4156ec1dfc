/*
 * Ignores the Throwable's details and sets the LiveData to Resource.error with a fixed connection
 * message and code 0, whatever the failure was.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import io.reactivex.functions.Consumer

internal class FetchQuizErrorConsumer(private val result: MutableLiveData<Resource<Any>>) :
    Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
        result.value =
            Resource.error("Please check your internet connection", 0)
    }
}
