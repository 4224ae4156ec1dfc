/*
 * Rewrites each request and response passing through the OkHttp client: POST bodies are encrypted
 * with AESHelper and wrapped in a JSON object, every request gets a token header from
 * ApplicationPreference, and each response body is decrypted before Retrofit's converter reads it.
 * Both helpers are injected lazily from Koin, so Koin must be started with their definitions
 * before the first request.
 */
package com.zenromex.customer.retrofit

import android.app.Application
import com.zenromex.customer.utils.AESHelper
import com.zenromex.customer.utils.ApplicationPreference
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONObject
import org.koin.core.KoinComponent
import org.koin.core.inject

class EncryptInterceptor(val application: Application) : Interceptor, KoinComponent {

    private val aesHelper: AESHelper by inject()
    private val sp:ApplicationPreference by inject()

    override fun intercept(chain: Interceptor.Chain): Response {

        var newRequest = chain.request()
        val bufferRequestBody = Buffer()
        // Buffers the outgoing body so its text can be encrypted; for a GET the body is null and
        // the buffer stays empty.
        newRequest.body?.writeTo(bufferRequestBody)

        val request =
            "application/json;charset=UTF-8".toMediaTypeOrNull()
        // Only POST is encrypted; every other method, GET included, takes the else branch and
        // keeps its original body.
        if (newRequest.method == "POST") {

            // POST bodies are sent encrypted, wrapped in a JSON object
            val response = aesHelper.encryptStr(bufferRequestBody.readUtf8()).replace("\n", "")
            val obj = JSONObject()
            obj.put("bodyparams", response)
            val jsonString = obj.toString()
            val body =
                jsonString.toRequestBody(request)

            // Content-Type and Content-Length are reset from the wrapped body, so they match the
            // bytes actually sent rather than the plaintext.
            newRequest = newRequest.newBuilder()
                .header("Content-Type", body.contentType().toString())
                .header("Content-Length", body.contentLength().toString())
                .header(
                    "token",
                    sp.getNotificationToken()
                )
                .method(newRequest.method, body)
                .build()

            val originalResponse: Response = chain.proceed(newRequest)
            // With no body, the response is returned with code 0 and an empty body. Since 0 is
            // outside 200..299, Retrofit reports it as unsuccessful.
            if (originalResponse.body != null) {
                // string() reads the whole body into memory and closes it, so the response is
                // rebuilt with the decrypted text; if decryptStr returns null, the !! throws out
                // of intercept.
                val newResponseString: String? = aesHelper.decryptStr(originalResponse.body!!.string())
                return originalResponse.newBuilder().body(
                    newResponseString!!.toResponseBody(request)
                ).build()
            } else return originalResponse.newBuilder().code(0)
                .message("Something went wrong in EncryptInterceptor Class")
                .body("".toResponseBody(request))
                .build()

        } else {
            newRequest = newRequest.newBuilder()
                .header("Content-Type", "application/json;charset=UTF-8")
                .header(
                    "token",
                    sp.getNotificationToken()
                )
                .method(newRequest.method, newRequest.body)
                .build()
            val originalResponse: Response = chain.proceed(newRequest)
            if (originalResponse.body != null) {
                val newResponseString: String? = aesHelper.decryptStr(originalResponse.body!!.string())
                return originalResponse.newBuilder().body(
                    newResponseString!!.toResponseBody(request)
                ).build()
            } else return originalResponse.newBuilder().code(0)
                .message("Something went wrong in EncryptInterceptor Class")
                .body("".toResponseBody(request))
                .build()
        }

    }
}
