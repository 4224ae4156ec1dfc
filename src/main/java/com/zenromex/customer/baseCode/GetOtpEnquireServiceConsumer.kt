/*
 * Consumes EnquireOtpOutput responses on success: each one becomes Resource.success on the
 * caller-owned LiveData, which is the only state the class holds.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.bottom_view.enquire.EnquireOtpOutput
import io.reactivex.functions.Consumer

internal class GetOtpEnquireServiceConsumer(private val result: MutableLiveData<Resource<Any>>) :
    Consumer<EnquireOtpOutput> {
    override fun accept(dashboardData: EnquireOtpOutput?) {
        result.value = Resource.success(dashboardData)
    }
}
