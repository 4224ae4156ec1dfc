package com.zenromex.customer.utils

import android.app.Application
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Decrypts the configuration answer. It comes before any key is stored, so it is sealed with the
 * bootstrap key that the app and the backend share.
 */
class EncryptInterceptorConfiguration(val application: Application) : Interceptor, KoinComponent {

    private val aesHelper: AESHelper by inject()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Content-Type", "application/json;charset=UTF-8")
            .build()
        val response = chain.proceed(request)
        val body = response.body?.string().orEmpty()
        return response.newBuilder()
            .body(aesHelper.decryptStr(body, BOOTSTRAP_KEY).toResponseBody("application/json;charset=UTF-8".toMediaTypeOrNull()))
            .build()
    }

    companion object {
        const val BOOTSTRAP_KEY = "zenromex-customer-configuration"
    }
}
