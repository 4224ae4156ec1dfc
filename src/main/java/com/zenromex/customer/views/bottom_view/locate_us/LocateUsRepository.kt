/*
 * Thin repository that forwards both dealer requests to the Retrofit client from its base class
 * and returns each call's result unchanged.
 */
package com.zenromex.customer.views.bottom_view.locate_us

import com.zenromex.customer.baseCode.BaseDataRepository
import com.zenromex.customer.retrofit.NetworkModule

class LocateUsRepository(networkRequest: NetworkModule) : BaseDataRepository(networkRequest) {

    fun getDealerDetails() = getRetrofitClient().getDealerDetail()
    fun getLocateUsDetail(msPin: LocateUsLatInput) = getRetrofitClient().getLocateUsUrl(msPin)
}
