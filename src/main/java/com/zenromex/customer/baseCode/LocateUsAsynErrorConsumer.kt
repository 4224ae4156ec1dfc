/*
 * Maps every failure on the stream to Resource.error with a fixed internet-connection message and
 * code 0, discarding the Throwable, and sets it on the LiveData.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import io.reactivex.functions.Consumer

internal class LocateUsAsynErrorConsumer(private val result: MutableLiveData<Resource<Any>>) :
    Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
        result.value =
            Resource.error("Please check your internet connection", 0)
    }
}
