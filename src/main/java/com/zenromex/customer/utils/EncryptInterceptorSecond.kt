/*
 * Wraps every call through OkHttp so that POST bodies leave encrypted and all response bodies come
 * back decrypted. For a POST, the original body is read into a buffer, encrypted with the injected
 * AESHelper and sent as a JSON object holding the ciphertext under one key. Other methods keep
 * their original body. Each request gets the customer token header from ApplicationPreference.
 * When the response body is null, a response with code -1 and an empty body is returned instead.
 */
package com.zenromex.customer.utils

import android.app.Application
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import org.json.JSONObject
import org.koin.core.KoinComponent
import org.koin.core.inject

class EncryptInterceptorSecond(val application: Application) : Interceptor, KoinComponent {

    /**
     * Both dependencies are resolved by Koin on first use, so they must be registered before the
     * first request passes through.
     */
    private val aesHelper: AESHelper by inject()
    private val sp: ApplicationPreference by inject()


    override fun intercept(chain: Interceptor.Chain): Response {
        var original = chain.request()


        var requestBuffer = Buffer()
        // A null body leaves the buffer empty, so a bodyless POST encrypts an empty string.
        original.body?.writeTo(requestBuffer)

        val mediaType = "application/json;charset=UTF-8".toMediaTypeOrNull()

        when (original.method) {
            "POST" -> {
                val requestBodyString = requestBuffer.readUtf8()
                val encryptedBody = aesHelper.encryptStr(requestBodyString).replace("\n", "")

                // The encrypted payload is wrapped in a JSON object under "bodyparams"
                val requestBody = JSONObject().let {
                    it.put("bodyparams", encryptedBody)
                    RequestBody.create(mediaType, it.toString())
                }

                // Content-Type and Content-Length are taken from the new JSON body, because the
                // original headers describe the plaintext.
                val request = original.newBuilder()
                    .header("Content-Type", requestBody.contentType().toString())
                    .header("Content-Length", requestBody.contentLength().toString())
                    .header("token",sp.getHeaderTokenCustomer())
                    .method(original.method, requestBody)
                    .build()

                var response = chain.proceed(request)

                var responseBuilder = response.body
                if (responseBuilder != null) {
                    // string() reads the whole body and closes it, so a new body holding the
                    // decrypted text has to replace it.
                    val responseBody = responseBuilder.string()
                    val decryptedRes = aesHelper.decryptStr(responseBody)

                    val stringResponse =
                        response.newBuilder().body(ResponseBody.create(mediaType, decryptedRes))
                            .build()
                    return stringResponse
                }

                // Reached only when the body is null; the real status code is replaced by -1.
                return response.newBuilder()
                    .code(-1)
                    .message("Something went wrong in EncryptInterceptor Class")
                    .body(ResponseBody.create(mediaType, "")).build()
            }

            else -> {

                // The body is sent unchanged here, but the token header and response decryption
                // work as for POST.
                var request = original.newBuilder()
                    .header("Content-Type", "application/json;charset=UTF-8")
                    .header("token", sp.getHeaderTokenCustomer())
                    .method(original.method, original.body)
                    .build()

                var response = chain.proceed(request)

                var responseBuilder = response.body
                if (responseBuilder != null) {
                    val responseBody = responseBuilder.string()
                    val decryptedRes = aesHelper.decryptStr(responseBody)
                    val stringResponse =
                        response.newBuilder().body(ResponseBody.create(mediaType, decryptedRes))
                            .build()
                    return stringResponse
                }

                return response.newBuilder()
                    .code(-1)
                    .message("Something went wrong in EncryptInterceptor Class")
                    .body(ResponseBody.create(mediaType, "")).build()
            }
        }
    }
}
