/*
 * Wraps the app configuration request and the two training material requests. Unlike the other
 * repositories here, it does not extend BaseDataRepository. It gets its client from NetworkModule
 * inside each call, using one method for configuration and another for both training requests.
 * Every Observable is passed back unchanged.
 */
package com.zenromex.customer.views.repository

import com.zenromex.customer.retrofit.NetworkModule
import com.zenromex.customer.views.datamodel.ConfigurationDataInput
import com.zenromex.customer.views.datamodel.CourseListRequest
import com.zenromex.customer.views.datamodel.TrainingMaterialCourseResponse
import com.zenromex.customer.views.datamodel.TrainingMaterialInput
import io.reactivex.Observable

class ConfigurationDataRepository(val networkRequest: NetworkModule) {
    fun getAppConfiguration(): Observable<ConfigurationDataInput> = networkRequest.retrofitClientAppConfiguration().getAppConfiguration()
    fun getTrainingMaterial(): Observable<TrainingMaterialInput> = networkRequest.retrofitClientTrainingMaterial().getTrainingLoginData()
    fun getTrainingMaterialCourseAsync(msPin: CourseListRequest): Observable<List<TrainingMaterialCourseResponse>> {
        return networkRequest.retrofitClientTrainingMaterial().getTrainingCourseData(msPin)
    }
}
