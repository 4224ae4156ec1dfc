/*
 * Writes each DeleteNotificationResponse received through accept into the caller-owned LiveData,
 * wrapped in Resource.success. It keeps no state besides that LiveData.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.datamodel.DeleteNotificationResponse
import io.reactivex.functions.Consumer

internal class NotificationDeleteAsyncConsumer(private val result: MutableLiveData<Resource<Any>>) : Consumer<DeleteNotificationResponse?> {
    override fun accept(response: DeleteNotificationResponse?) {
        result.value = Resource.success(response)
    }
}
