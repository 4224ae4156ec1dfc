/*
 * Publishes each NotificationListItem, nullable in the Consumer type, to the supplied LiveData as
 * Resource.success. Each call replaces the LiveData's current value.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.datamodel.NotificationListItem
import io.reactivex.functions.Consumer

internal class NotificationAsyncConsumer(private val result: MutableLiveData<Resource<Any>>) : Consumer<NotificationListItem?> {
    override fun accept(response: NotificationListItem?)  {
        result.value = Resource.success(response)
    }
}
