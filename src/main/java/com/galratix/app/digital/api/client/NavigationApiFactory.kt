/*
 * Builds NavigationApi on a copy of the default OkHttp client with 30-second read and connect
 * timeouts. It maps responses with the stock Gson converter rather than
 * DigitalApiConverterFactory, and its base URL is passed through ServerSetting.rebase.
 */
package com.galratix.app.digital.api.client

import com.galratix.app.connection.core.ServerSetting
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NavigationApiFactory {
    companion object {
        @JvmStatic
        fun create(defaultHttpClient: okhttp3.OkHttpClient): NavigationApi {
            return Retrofit.Builder()
                .baseUrl(ServerSetting.rebase("https://menu-api.example/v1/"))
                .client(
                    defaultHttpClient.newBuilder()
                        .readTimeout(30, TimeUnit.SECONDS)
                        .connectTimeout(30, TimeUnit.SECONDS).build()
                )
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(NavigationApi::class.java)
        }
    }
}
