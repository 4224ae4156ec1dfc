/*
 * Sets each GetReviewTrainerDataOutput on the provided LiveData as Resource.success. Because the
 * LiveData is typed Resource<Any>, observers must cast the data back to this type.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.user_profile_dashboard.rate_your_trainer.GetReviewTrainerDataOutput
import io.reactivex.functions.Consumer

internal class RateYourTrainerDataDetailAsyncConsumer(private val result: MutableLiveData<Resource<Any>>) : Consumer<GetReviewTrainerDataOutput?> {
    override fun accept(response: GetReviewTrainerDataOutput?) {
        result.value = Resource.success(response)
    }
}
