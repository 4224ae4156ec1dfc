/*
 * Handles success for a DrivingSchoolNameOutput stream: the result is wrapped in Resource.success
 * and written to the LiveData passed in, which the caller owns and observes.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.bottom_view.enquire.DrivingSchoolNameOutput
import io.reactivex.functions.Consumer

internal class EnquireAsyncConsumer(private val result: MutableLiveData<Resource<Any>>) : Consumer<DrivingSchoolNameOutput> {
    override fun accept(dashboardData: DrivingSchoolNameOutput) {
        result.value = Resource.success(dashboardData)
    }
}
