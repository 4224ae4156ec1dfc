/*
 * Delivers an EnquiryCreationOutput, which may be null here, to the shared LiveData through
 * Resource.success. Setting value needs the main thread, so the stream must deliver there.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.bottom_view.enquire.EnquiryCreationOutput
import io.reactivex.functions.Consumer

internal class EnquireCreationAsyncConsumer(private val result: MutableLiveData<Resource<Any>>) : Consumer<EnquiryCreationOutput> {
    override fun accept(dashboardData:EnquiryCreationOutput?) {
        result.value = Resource.success(dashboardData)
    }
}
