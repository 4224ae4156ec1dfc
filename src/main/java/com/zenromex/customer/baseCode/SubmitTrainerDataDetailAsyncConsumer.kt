/*
 * Forwards each SubmitTrainerReviewOutput emission to the LiveData supplied by the caller, wrapped
 * as Resource.success.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.user_profile_dashboard.rate_your_trainer.SubmitTrainerReviewOutput
import io.reactivex.functions.Consumer

internal class SubmitTrainerDataDetailAsyncConsumer<T>(
        private val result: MutableLiveData<Resource<SubmitTrainerReviewOutput>>
) : Consumer<SubmitTrainerReviewOutput> {

    override fun accept(trainingMaterialInput: SubmitTrainerReviewOutput) {

        // The response is passed through unchanged; any checks of its contents are left to the
        // LiveData's observers.
        result.value = Resource.success(trainingMaterialInput)

    }
}
