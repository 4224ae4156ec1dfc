/*
 * Publishes each GetWebViewApiList emission to the caller's LiveData as a Resource.success value.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.bottom_view.home.GetWebViewApiList
import io.reactivex.functions.Consumer

internal class WebViewLinkDetailConsumer<T>(
        private val result: MutableLiveData<Resource<GetWebViewApiList>>
) : Consumer<GetWebViewApiList> {

    override fun accept(trainingMaterialInput: GetWebViewApiList) {
        // Each call replaces the previous value and must be made on the main thread.
        result.value = Resource.success(trainingMaterialInput)
    }
}
