/*
 * Fetches profile data for the given input through the base class's retrofitClientSecond rather
 * than retrofitClient, and returns the Observable unchanged.
 */
package com.zenromex.customer.views.repository

import com.zenromex.customer.baseCode.BaseDataRepository
import com.zenromex.customer.retrofit.NetworkModule
import com.zenromex.customer.views.datamodel.input_response.MyProfileInput
import com.zenromex.customer.views.datamodel.output_response.MyProfileOutput
import io.reactivex.Observable

class MyProfileRepository(networkRequest: NetworkModule) : BaseDataRepository(networkRequest) {

    fun myProfileData(msPin: MyProfileInput): Observable<MyProfileOutput> =
        retrofitClientSecond.getMyProfileApi(msPin)

}
