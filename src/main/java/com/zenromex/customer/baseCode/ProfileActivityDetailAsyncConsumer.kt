/*
 * Delivers each UserProfileActivityOutput, declared nullable in both the Consumer type and accept,
 * to the injected LiveData as Resource.success, replacing any earlier value.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.user_profile_dashboard.UserProfileActivityOutput
import io.reactivex.functions.Consumer

internal class ProfileActivityDetailAsyncConsumer(private val result: MutableLiveData<Resource<Any>>) : Consumer<UserProfileActivityOutput?> {
    override fun accept(response: UserProfileActivityOutput?) {
        result.value = Resource.success(response)
    }
}
