/*
 * Forwards a CityDataList into the given LiveData as Resource.success. The parameter is non-null
 * in Kotlin, so a null argument fails before the assignment.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.bottom_view.enquire.CityDataList
import io.reactivex.functions.Consumer

internal class CityListAsyncConsumer(private val result: MutableLiveData<Resource<Any>>) : Consumer<CityDataList> {
   override fun accept(response: CityDataList) {
       result.value = Resource.success(response)
   }
}
