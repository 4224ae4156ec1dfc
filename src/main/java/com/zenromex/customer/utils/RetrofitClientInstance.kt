/*
 * Builds a Retrofit client with a fixed base URL and a Gson converter on the first call, then
 * returns that same object on later calls to this instance.
 */
package com.zenromex.customer.utils

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

open class RetrofitClientInstance {

    private var retrofit: Retrofit? = null

    private val BASE_URL = "https://jsonplaceholder.typicode.com"

    fun getRetrofitInstance(): Retrofit {
        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return retrofit!!
    }

}
