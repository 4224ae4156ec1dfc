/*
 * Delivers each SignOtpOutputData emission into the caller's LiveData wrapped as Resource.success.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.datamodel.output_response.SignOtpOutputData
import io.reactivex.functions.Consumer

internal class SignUpOtpWebServiceConsumer<T>(
        private val result: MutableLiveData<Resource<SignOtpOutputData>>
) : Consumer<SignOtpOutputData> {

    override fun accept(userData: SignOtpOutputData) {

        // Uses setValue semantics, so the stream has to emit on the main thread for this call to
        // succeed.
        result.value = Resource.success(userData)
    }
}
