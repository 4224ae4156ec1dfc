/*
 * Requests training material with no input: a new ConfigurationDataRepository over the lazily
 * injected network module makes the call, and the inherited trainingMaterialAsync receives its
 * result plus the connectivity flag and returns the LiveData the caller observes.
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

class TrainingMaterialViewModel(val context: Application) : BaseViewModel(), KoinComponent {
    private val networkRequest: NetworkModule by inject()

    fun getTrainingMaterialData(isConnected: Boolean): MutableLiveData<Resource<Any>> {
        val response = ConfigurationDataRepository(networkRequest)
            .getTrainingMaterial()
        return trainingMaterialAsync(isConnected, response)
    }
}
