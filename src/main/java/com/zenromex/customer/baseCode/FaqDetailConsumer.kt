/*
 * Writes each FaqDataList from an RxJava Consumer callback into the provided LiveData, wrapped as
 * Resource.success, overwriting any earlier value.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.datamodel.FaqDataList
import io.reactivex.functions.Consumer

internal class FaqDetailConsumer(private val result: MutableLiveData<Resource<Any>>) :
    Consumer<FaqDataList> {
    override fun accept(loginOutput: FaqDataList?) {
        result.value = Resource.success(loginOutput)
    }
}
