/*
 * Wraps each SignUpOutPut in Resource.success and sets it on the caller's LiveData. A null passes
 * through because the accept parameter is declared nullable.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.datamodel.output_response.SignUpOutPut
import io.reactivex.functions.Consumer

internal class FetchSignUpWebServiceConsumer(private val result: MutableLiveData<Resource<Any>>) :
    Consumer<SignUpOutPut> {
    override fun accept(dashboardData: SignUpOutPut?) {
        result.value = Resource.success(dashboardData)
    }
}
