package com.zenromex.customer.retrofit

import android.app.Application
import android.content.Context
import com.zenromex.customer.R
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.utils.EncryptInterceptorConfiguration
import com.zenromex.customer.utils.EncryptInterceptorSecond
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.KoinComponent
import org.koin.core.inject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit clients. The customer and business bases come from the stored
 * configuration and are read each time a client is built; the configuration, training-material
 * and test-drive services hang below the server URL setting ("server_url" in the "settings"
 * preferences, by default the string resource server_url).
 */
class NetworkModule(val application: Application) : KoinComponent {

    private val sp: ApplicationPreference by inject()
    private val encryptInterceptor: EncryptInterceptor by inject()
    private val encryptInterceptorSecond: EncryptInterceptorSecond by inject()
    private val encryptInterceptorConfiguration: EncryptInterceptorConfiguration by inject()

    /**
     * Base of the business host; the progress card and certificate downloads are built on it.
     */
    val baseUrlBussines: String
        get() = sp.getBaseUrlBusinessTeam()

    private val serverUrl: String
        get() = application.getSharedPreferences("settings", Context.MODE_PRIVATE)
            .getString("server_url", null) ?: application.getString(R.string.server_url)

    fun createBaseApiService(): ApiInterface = create(sp.getBaseUrl(), encryptInterceptor)

    fun createBaseApiServicesSecond(): ApiInterface = create(sp.getBaseUrlBusinessTeam(), encryptInterceptorSecond)

    fun createNotificationApiService(): ApiInterface = create(sp.getBaseUrlBusinessTeam(), encryptInterceptor)

    fun retrofitClientAppConfiguration(): ApiInterface = create(serverUrl + "config/", encryptInterceptorConfiguration)

    fun retrofitClientTrainingMaterial(): ApiInterface = create(serverUrl + "lms/", null)

    fun retrofitClientNexaBTD(): ApiInterface = create(serverUrl + "btd-n/", null)

    fun retrofitClientArenaBTD(): ApiInterface = create(serverUrl + "btd-a/", null)

    private fun create(baseUrl: String, interceptor: Interceptor?): ApiInterface {
        val client = OkHttpClient.Builder()
        interceptor?.let { client.addInterceptor(it) }
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiInterface::class.java)
    }
}
