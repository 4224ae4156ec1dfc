/*
 * Runs two separate requests over one lazily injected network module: a profile request built from
 * mobile number, Firebase token and device type, and a training-material request. Each builds a
 * fresh repository and passes its result with the connectivity flag to an inherited helper, whose
 * LiveData is returned.
 */
package com.zenromex.customer.views.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zenromex.customer.baseCode.BaseViewModel
import com.zenromex.customer.retrofit.NetworkModule
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.datamodel.input_response.MyProfileInput
import com.zenromex.customer.views.repository.ConfigurationDataRepository
import com.zenromex.customer.views.repository.MyProfileRepository

import org.koin.core.KoinComponent
import org.koin.core.inject

class MyProfileViewModel(val context: Application) : BaseViewModel(), KoinComponent {
    private val networkRequest: NetworkModule by inject()

    /**
     * The three strings go into MyProfileInput by position, so mixing up same-typed arguments
     * would still compile but send wrong fields.
     */
    fun myProfileData(networkConnected: Boolean, mobileNumber: String, firebaseToken: String,
                      deviceType:String): MutableLiveData<Resource<Any>> {
        val response = MyProfileRepository(networkRequest)
            .myProfileData(MyProfileInput(mobileNumber, firebaseToken, deviceType))
        return myProfile(networkConnected, response)
    }

    /**
     * Same call path as TrainingMaterialViewModel.getTrainingMaterialData, and no input is sent.
     */
    fun getTrainingMaterialData(isConnected: Boolean): MutableLiveData<Resource<Any>> {
        val response = ConfigurationDataRepository(networkRequest)
            .getTrainingMaterial()
        return trainingMaterialAsync(isConnected, response)
    }
}
