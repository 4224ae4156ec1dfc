/*
 * Publishes each ConfigurationDataInput received from an RxJava stream into the shared LiveData as
 * Resource.success, and assigning through value must run on the main thread.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.datamodel.ConfigurationDataInput
import io.reactivex.functions.Consumer

internal class AppConfigurationAsyncConsumer(private val result: MutableLiveData<Resource<Any>>) :
    Consumer<ConfigurationDataInput> {
    override fun accept(dashboardData: ConfigurationDataInput?) {
        result.value = Resource.success(dashboardData)
    }
}
