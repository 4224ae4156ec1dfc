/*
 * Fetches app configuration. It builds a repository on the lazily Koin-injected network module,
 * then passes that request and the connectivity flag to the inherited appConfigurationAsync
 * helper, whose LiveData the caller observes.
 */
package com.zenromex.customer.views.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.baseCode.BaseViewModel
import com.zenromex.customer.retrofit.NetworkModule
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.repository.ConfigurationDataRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class ConfigurationViewModel(val context: Application) : BaseViewModel(), KoinComponent {
    private val networkRequest: NetworkModule by inject()

    fun getAppConfiguration(isConnected: Boolean): MutableLiveData<Resource<Any>> {
        return appConfigurationAsync(
            isConnected,
            ConfigurationDataRepository(networkRequest).getAppConfiguration()
        )
    }
}
