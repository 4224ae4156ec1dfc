/*
 * Fetches quiz data through the shared base client without any input, and returns the Observable
 * unchanged for callers to subscribe to.
 */
package com.zenromex.customer.views.repository

import com.zenromex.customer.baseCode.BaseDataRepository
import com.zenromex.customer.retrofit.NetworkModule
import com.zenromex.customer.views.datamodel.QuizResponseData
import io.reactivex.Observable

class QuizRepository(networkRequest: NetworkModule) : BaseDataRepository(networkRequest) {

    fun fetchQuizData(): Observable<QuizResponseData> = retrofitClient.fetchQuizData()
}
