/*
 * Each SentFeedbackOutput from the stream becomes a Resource.success on the LiveData the caller
 * owns and observes.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.datamodel.output_response.SentFeedbackOutput
import io.reactivex.functions.Consumer

internal class SentFeedbackWebserviceConsumer<T>(
        private val result: MutableLiveData<Resource<SentFeedbackOutput>>
) : Consumer<SentFeedbackOutput> {

    override fun accept(output: SentFeedbackOutput) {

        // Runs only for successful emissions; errors need a separate Throwable consumer.
        result.value = Resource.success(output)
    }

}
