/*
 * Requests the blog list through the shared base client and returns the Observable unchanged, so
 * callers choose threads and handle errors.
 */
package com.zenromex.customer.views.repository

import com.zenromex.customer.baseCode.BaseDataRepository
import com.zenromex.customer.retrofit.NetworkModule
import com.zenromex.customer.views.datamodel.BlogDataList
import io.reactivex.Observable

class BlogViewRepository(networkRequest: NetworkModule) : BaseDataRepository(networkRequest) {
    fun blogDataAsync(): Observable<BlogDataList> = retrofitClient.getBlogDataApi()
}
