/*
 * Exposes the enquiry screen's network calls as RxJava Observables, each delegating straight to a
 * Retrofit client obtained from BaseDataRepository. Every call except cityAsync goes through
 * getRetrofitClientSecond(). cityAsync alone uses getRetrofitClient(), so the two groups rely on
 * separate client getters.
 */
package com.zenromex.customer.views.bottom_view.enquire

import com.zenromex.customer.baseCode.BaseDataRepository
import com.zenromex.customer.retrofit.NetworkModule
import com.zenromex.customer.views.datamodel.input_response.SentFeedbackInput
import io.reactivex.Observable

class EnquireRepository(networkRequest: NetworkModule) :
    BaseDataRepository(networkRequest) {

         fun cityStateListAsync(): Observable<CityStateList> = getRetrofitClientSecond().getCityStateList()
         fun cityListAsync(): Observable<CityStateList> = getRetrofitClientSecond().getCityList()

    fun getDrivingSchoolDetail(msPin: DrivingSchoolNameInput): Observable<DrivingSchoolNameOutput> = getRetrofitClientSecond().getDrivingSchoolDetail(msPin)

    fun getEnquireCreation(msPin: EnquiryCreationInput): Observable<EnquiryCreationOutput> = getRetrofitClientSecond().getEnquireCreationApi(msPin)
    /**
     * The OTP request is built from a SentFeedbackInput rather than an enquiry-specific input
     * type.
     */
    fun sentOtpAPi(msPin: SentFeedbackInput): Observable<EnquireOtpOutput> = getRetrofitClientSecond().getEnquireOtpOutput(msPin)




    fun cityAsync(): Observable<CityDataList> = getRetrofitClient().getCityListData()

}
