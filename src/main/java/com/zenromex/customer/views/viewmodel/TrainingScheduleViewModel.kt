/*
 * Fetches training schedules two ways: by contact number, or narrowed by parent group, dealer map,
 * location and enrollment ids. Each call creates a TrainingScheduleRepository over the injected
 * network module and hands its result with the connectivity flag to a matching inherited helper,
 * returning that helper's LiveData.
 */
package com.zenromex.customer.views.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zenromex.customer.baseCode.BaseViewModel
import com.zenromex.customer.retrofit.NetworkModule
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.datamodel.TrainingScheduleDataOutput
import com.zenromex.customer.views.datamodel.input_response.TrainingScheduleDataInput
import com.zenromex.customer.views.datamodel.input_response.TrainingScheduleInput
import com.zenromex.customer.views.repository.TrainingScheduleRepository

import org.koin.core.KoinComponent
import org.koin.core.inject

class TrainingScheduleViewModel(val context: Application) : BaseViewModel(), KoinComponent {
    /**
     * Public and reassignable; this class never posts to it, so any value comes from outside.
     */
    var trainingScheduleList: MutableLiveData<TrainingScheduleDataOutput> = MutableLiveData()
    private val networkRequest: NetworkModule by inject()

    fun getTrainingScheduleDetail(isConnected: Boolean, contactNumber: String): MutableLiveData<Resource<Any>> {
        val response = TrainingScheduleRepository(networkRequest)
                .getTrainingScheduleDetail(TrainingScheduleInput(contactNumber))
        return getTrainingScheduleAsync(isConnected, response)
    }

    /**
     * The four ids go into TrainingScheduleDataInput by position, so swapping two would compile
     * but send the wrong fields.
     */
    fun getTrainingScheduleDataDetail(isConnected: Boolean, parentGroup: String, dealerMapId: String, locationId: String, enrollmentId: String): MutableLiveData<Resource<Any>> {
        val response = TrainingScheduleRepository(networkRequest)
                .getTrainingScheduleDataDetail(TrainingScheduleDataInput(parentGroup, dealerMapId, locationId, enrollmentId))
        return getTrainingScheduleDataAsync(isConnected, response)
    }

}
