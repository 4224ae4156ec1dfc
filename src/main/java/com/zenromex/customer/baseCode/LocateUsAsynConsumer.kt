/*
 * Stores each LocateUsLatOutput in the shared LiveData as Resource.success. The parameter is
 * non-null, so a null argument would fail Kotlin's parameter check first.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.bottom_view.locate_us.LocateUsLatOutput
import io.reactivex.functions.Consumer

internal class LocateUsAsynConsumer(private val result: MutableLiveData<Resource<Any>>) :
    Consumer<LocateUsLatOutput> {
    override fun accept(loginOutput: LocateUsLatOutput){
        result.value = Resource.success(loginOutput)
    }
}
