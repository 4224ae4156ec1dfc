/*
 * Publishes each TrainerRatingOutput from the stream to the caller's LiveData as Resource.success.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.user_profile_dashboard.TrainerRatingOutput
import io.reactivex.functions.Consumer

internal class TrainerRatingAsyncConsumer<T>(
        private val result: MutableLiveData<Resource<TrainerRatingOutput>>
) : Consumer<TrainerRatingOutput> {

    override fun accept(trainingMaterialInput: TrainerRatingOutput) {

        // Only success values reach this LiveData through this consumer; failures are reported
        // through whatever error consumer the subscription uses.
        result.value = Resource.success(trainingMaterialInput)

    }
}
