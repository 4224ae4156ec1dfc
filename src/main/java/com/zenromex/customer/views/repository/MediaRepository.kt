/*
 * Sends a media request body through the shared base client and returns the resulting Observable
 * unchanged for the caller to subscribe to.
 */
package com.zenromex.customer.views.repository

import com.zenromex.customer.baseCode.BaseDataRepository
import com.zenromex.customer.retrofit.NetworkModule
import com.zenromex.customer.views.datamodel.MediaOutput
import com.zenromex.customer.views.datamodel.input_response.MediaInput
import io.reactivex.Observable

class MediaRepository(networkRequest: NetworkModule) : BaseDataRepository(networkRequest) {
    fun mediaAsync(mediaInput: MediaInput): Observable<MediaOutput> = retrofitClient.getMediaApi(mediaInput)
}
