/*
 * Forwards each MarutiDasList into the given LiveData as Resource.success. The nullable parameter
 * lets a null list through to Resource.success unchanged.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.datamodel.MarutiDasList
import io.reactivex.functions.Consumer

internal class MarutiDasWhyChooseConsumer(private val result: MutableLiveData<Resource<Any>>) :
    Consumer<MarutiDasList> {
    override fun accept(loginOutput: MarutiDasList?) {
        result.value = Resource.success(loginOutput)
    }
}
