/*
 * Fetches training schedule data through retrofitClientSecond. One call gets enrollment details
 * from a TrainingScheduleInput, and the other gets the schedule detail data from a
 * TrainingScheduleDataInput. Both return the client's Observable unchanged, leaving threading and
 * error handling to the caller.
 */
package com.zenromex.customer.views.repository

import com.zenromex.customer.baseCode.BaseDataRepository
import com.zenromex.customer.retrofit.NetworkModule
import com.zenromex.customer.views.datamodel.TrainingScheduleDataOutput
import com.zenromex.customer.views.datamodel.TrainingScheduleEnrollmentData
import com.zenromex.customer.views.datamodel.input_response.TrainingScheduleDataInput
import com.zenromex.customer.views.datamodel.input_response.TrainingScheduleInput
import io.reactivex.Observable

class TrainingScheduleRepository(networkRequest: NetworkModule) :
    BaseDataRepository(networkRequest) {

    fun getTrainingScheduleDetail(msPin: TrainingScheduleInput): Observable<TrainingScheduleEnrollmentData> =
        retrofitClientSecond.getTrainingScheduleDetail(msPin)

    fun getTrainingScheduleDataDetail(msPin: TrainingScheduleDataInput): Observable<TrainingScheduleDataOutput> =
        retrofitClientSecond.getScheduleDetailData(msPin)
}
