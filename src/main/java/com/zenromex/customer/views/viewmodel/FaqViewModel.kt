/*
 * Exposes the FAQ request to the view: each call wraps the injected network module in a new
 * MarutiDasRepository and passes its FAQ request, with the connectivity flag, to the inherited
 * faqDetail helper.
 */
package com.zenromex.customer.views.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zenromex.customer.baseCode.BaseViewModel
import com.zenromex.customer.retrofit.NetworkModule
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.datamodel.FaqDataList
import com.zenromex.customer.views.repository.MarutiDasRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class FaqViewModel(val context: Application) : BaseViewModel(), KoinComponent {
    /**
     * Resolved lazily through Koin on first use, which the KoinComponent interface allows.
     */
    private val networkRequest: NetworkModule by inject()
    var faqQuestionList: MutableLiveData<FaqDataList> = MutableLiveData()
    /**
     * Returns whatever live data faqDetail gives back for this request.
     */
    fun faqDataView(isConnected: Boolean): MutableLiveData<Resource<Any>> {
        return faqDetail(isConnected, MarutiDasRepository(networkRequest).faqDataAsync())
    }
}
