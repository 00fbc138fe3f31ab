/*
 * Builds SeekThumbnailApi from a copy of the default OkHttp client. It adds a User-Agent
 * interceptor, 30-second timeouts and the old-device TLS setup from applySslSocketIfNeeded, then
 * attaches the stock Gson converter.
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
import retrofit2.converter.gson.GsonConverterFactory
import com.galratix.app.common.DmmCommonUtil

class SeekThumbnailApiFactory {
    companion object {
        @JvmStatic
        fun create(context: Context, defaultHttpClient: okhttp3.OkHttpClient): SeekThumbnailApi {
            val builder = Retrofit.Builder().baseUrl(ServerSetting.rebase("https://thumbs.shop.example/"))

            // newBuilder shares the default client's connection pool and existing interceptors, so
            // the additions below stay local to this API.
            val clientBuilder: OkHttpClient.Builder = defaultHttpClient.newBuilder()
            clientBuilder.addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val requestBuilder: Request.Builder = chain.request().newBuilder()
                    // The user agent is rebuilt from the captured Context on each request.
                    val userAgent = DmmCommonUtil.getUserAgent("DMMPLAY", context)
                    requestBuilder.addHeader("User-Agent", userAgent)
                    return chain.proceed(requestBuilder.build())
                }
            })
            clientBuilder.readTimeout(30, TimeUnit.SECONDS)
            clientBuilder.connectTimeout(30, TimeUnit.SECONDS)
            // This must run on the builder before build() below; it changes the socket factory
            // only on KitKat and older.
            clientBuilder.applySslSocketIfNeeded()
            return builder.client(clientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(SeekThumbnailApi::class.java)
        }
    }
}
