/*
 * Sets each MyProfileOutput on the injected LiveData as Resource.success when the stream succeeds.
 * As with any setValue call, it must run on the main thread.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.datamodel.output_response.MyProfileOutput
import io.reactivex.functions.Consumer

internal class MyProfileConsumer(private val result: MutableLiveData<Resource<Any>>) :
    Consumer<MyProfileOutput> {
    override fun accept(dashboardData: MyProfileOutput?) {
        result.value = Resource.success(dashboardData)
    }
}
