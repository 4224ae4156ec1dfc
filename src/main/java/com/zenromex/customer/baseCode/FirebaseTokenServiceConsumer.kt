/*
 * Sets each FirebaseTokenOutput on the supplied LiveData as Resource.success. The Consumer is
 * typed with a nullable element, matching the nullable accept parameter.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.bottom_view.home.FirebaseTokenOutput
import io.reactivex.functions.Consumer

internal class FirebaseTokenServiceConsumer(private val result: MutableLiveData<Resource<Any>>) : Consumer<FirebaseTokenOutput?> {
    override fun accept(dashboardData: FirebaseTokenOutput?) {
        result.value = Resource.success(dashboardData)
    }
}
