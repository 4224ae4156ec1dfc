/*
 * Wraps a MediaOutput emission in Resource.success and writes it to the injected LiveData. The
 * write uses setValue, so it must happen on the main thread.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.datamodel.MediaOutput
import io.reactivex.functions.Consumer

internal class GetMediaDetailConsumer(private val result: MutableLiveData<Resource<Any>>) :
    Consumer<MediaOutput> {
    override fun accept(loginOutput: MediaOutput?) {
        result.value = Resource.success(loginOutput)
    }
}
