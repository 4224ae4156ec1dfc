/*
 * Wraps each BlogDataList emitted by a reactive stream in Resource.success and sets it on the
 * caller-owned LiveData, replacing the previous value.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.datamodel.BlogDataList
import io.reactivex.functions.Consumer

internal class BlogDataConsumer(private val result: MutableLiveData<Resource<Any>>) :
    Consumer<BlogDataList> {
    override fun accept(loginOutput: BlogDataList?) {
        result.value = Resource.success(loginOutput)
    }
}
