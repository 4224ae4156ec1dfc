/*
 * Forwards the sign-in and sign-up requests to the shared base client: login, the OTP step, the
 * sign-up OTP and the sign-up details. Each method hands its input body straight to the matching
 * client call and returns that Observable unchanged. Scheduling, error handling and the order in
 * which a screen sends these steps all belong to the caller, since no state is kept here.
 */
package com.zenromex.customer.views.repository

import com.zenromex.customer.baseCode.BaseDataRepository
import com.zenromex.customer.retrofit.NetworkModule
import com.zenromex.customer.views.datamodel.input_response.LoginInput
import com.zenromex.customer.views.datamodel.input_response.LoginOutput
import com.zenromex.customer.views.datamodel.input_response.OtpInput
import com.zenromex.customer.views.datamodel.input_response.SignOtpInput
import com.zenromex.customer.views.datamodel.input_response.SignUpInput
import com.zenromex.customer.views.datamodel.output_response.OtpOutput
import com.zenromex.customer.views.datamodel.output_response.SignOtpOutputData
import com.zenromex.customer.views.datamodel.output_response.SignUpOutPut
import io.reactivex.Observable

class LoginDataRepository(networkRequest: NetworkModule) : BaseDataRepository(networkRequest) {

    fun sendLoginDetailsAsync(msPin: LoginInput): Observable<LoginOutput> {
        return retrofitClient.getLoginAsync(msPin)
    }

    fun sendOtpDetailsAsync(msPin: OtpInput): Observable<OtpOutput> {
        return retrofitClient.getotpAsync(msPin)
    }

    fun sendSignUpOtpAsync(msPin: SignOtpInput): Observable<SignOtpOutputData> {
        return retrofitClient.getSignOtpAsync(msPin)
    }

    fun sendSignUpDetailsAsync(msPin: SignUpInput): Observable<SignUpOutPut> {
        return retrofitClient.getSignUpAsync(msPin)
    }

}
