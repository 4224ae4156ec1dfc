/*
 * Sets each emitted CityStateList on the supplied LiveData as Resource.success, and each call
 * overwrites the value the LiveData held before.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.bottom_view.enquire.CityStateList
import io.reactivex.functions.Consumer

internal class CityStateListAsyncConsumer(private val result: MutableLiveData<Resource<Any>>) : Consumer<CityStateList> {
   override fun accept(response: CityStateList) {
       result.value = Resource.success(response)
   }
}
