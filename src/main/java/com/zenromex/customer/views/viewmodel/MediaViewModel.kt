/*
 * Loads one page of media: a new MediaRepository built over the lazily injected network module
 * requests the page, and the inherited getMediaDetail gets that result with the connectivity flag
 * and returns the LiveData to observe.
 */
package com.zenromex.customer.views.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zenromex.customer.baseCode.BaseViewModel
import com.zenromex.customer.retrofit.NetworkModule
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.datamodel.input_response.MediaInput
import com.zenromex.customer.views.repository.MediaRepository

import org.koin.core.KoinComponent
import org.koin.core.inject

class MediaViewModel(val context: Application) : BaseViewModel(), KoinComponent {
    private val networkRequest: NetworkModule by inject()

    fun getMediaData(isConnected: Boolean, pageNumber: String): MutableLiveData<Resource<Any>> {
        // The repository request is made whatever isConnected says; the flag only reaches
        // getMediaDetail.
        val response = MediaRepository(networkRequest)
                .mediaAsync(MediaInput(pageNumber))
        return getMediaDetail(isConnected, response)
    }
}
