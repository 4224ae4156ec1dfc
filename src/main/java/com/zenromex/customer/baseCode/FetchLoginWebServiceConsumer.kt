/*
 * Places each LoginOutput from the reactive pipeline into the shared LiveData as Resource.success.
 * It takes only emitted values, not stream errors.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.datamodel.input_response.LoginOutput
import io.reactivex.functions.Consumer

internal class FetchLoginWebServiceConsumer(private val result: MutableLiveData<Resource<Any>>) :
    Consumer<LoginOutput> {
    override fun accept(loginOutput: LoginOutput?) {
        result.value = Resource.success(loginOutput)
    }
}
