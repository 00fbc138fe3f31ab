/*
 * Builds the Retrofit DigitalApi client. It derives an OkHttp client from the shared default one,
 * adds a User-Agent header to each request, sets 30-second read and connect timeouts, and plugs in
 * DigitalApiConverterFactory.
 */
package com.galratix.app.digital.api.client

import com.galratix.app.connection.core.ServerSetting
import android.content.Context
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.Retrofit
import com.galratix.app.common.DmmCommonUtil

class DigitalApiFactory {
    companion object {
        @JvmStatic
        fun create(
            context: Context,
            defaultHttpClient: okhttp3.OkHttpClient
        ): DigitalApi {
            val builder = Retrofit.Builder().baseUrl(ServerSetting.rebase("https://www.shop.example/"))

            // newBuilder keeps the default client's settings and interceptors and shares its
            // connection pool, so the changes below apply only to this API.
            val clientBuilder: OkHttpClient.Builder = defaultHttpClient.newBuilder()
            clientBuilder.addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val requestBuilder: Request.Builder = chain.request().newBuilder()
                    // The user agent is computed on every request from the captured Context, not
                    // once when the client is created.
                    val userAgent = DmmCommonUtil.getUserAgent("DMMPLAY", context)
                    requestBuilder.addHeader("User-Agent", userAgent)
                    return chain.proceed(requestBuilder.build())
                }
            })
            clientBuilder.readTimeout(30, TimeUnit.SECONDS)
            clientBuilder.connectTimeout(30, TimeUnit.SECONDS)
            return builder
                .client(clientBuilder.build())
                .addConverterFactory(DigitalApiConverterFactory.create())
                .build()
                .create(DigitalApi::class.java)
        }
    }
}
