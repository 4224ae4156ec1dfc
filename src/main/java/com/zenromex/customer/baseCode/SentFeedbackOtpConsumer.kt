/*
 * Turns each emitted SentFeedbackOtpOutput into a Resource.success value on the LiveData given at
 * construction.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.datamodel.output_response.SentFeedbackOtpOutput
import io.reactivex.functions.Consumer

internal class SentFeedbackOtpConsumer<T>(
        private val result: MutableLiveData<Resource<SentFeedbackOtpOutput>>
) : Consumer<SentFeedbackOtpOutput> {

    override fun accept(output: SentFeedbackOtpOutput) {

        // Assigning value must happen on the main thread, or LiveData throws
        // IllegalStateException.
        result.value = Resource.success(output)
    }

}
