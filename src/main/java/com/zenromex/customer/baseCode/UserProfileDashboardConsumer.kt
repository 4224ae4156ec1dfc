/*
 * Turns each UserProfileDashboardOutput emission into a Resource.success value on the LiveData
 * given at construction.
 */
package com.zenromex.customer.baseCode

import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.user_profile_dashboard.UserProfileDashboardOutput
import io.reactivex.functions.Consumer

internal class UserProfileDashboardConsumer<T>(
    private val result: MutableLiveData<Resource<UserProfileDashboardOutput>>
) : Consumer<UserProfileDashboardOutput> {

    override fun accept(userData: UserProfileDashboardOutput) {

        // Must run on the main thread; otherwise the LiveData value setter throws instead of
        // updating observers.
        result.value = Resource.success(userData)

    }
}
