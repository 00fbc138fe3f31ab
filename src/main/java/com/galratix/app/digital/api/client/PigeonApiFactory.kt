/*
 * Builds PigeonApi the same way as NavigationApiFactory: a copy of the default client with
 * 30-second read and connect timeouts, the stock Gson converter, and a base URL passed through
 * ServerSetting.rebase.
 */
package com.galratix.app.digital.api.client

import com.galratix.app.connection.core.ServerSetting
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class PigeonApiFactory {
    companion object {
        @JvmStatic
        fun create(defaultHttpClient: okhttp3.OkHttpClient): PigeonApi {
            return Retrofit.Builder()
                .baseUrl(ServerSetting.rebase("https://logs.shop.example/v2/"))
                .client(
                    defaultHttpClient.newBuilder()
                        .readTimeout(30, TimeUnit.SECONDS)
                        .connectTimeout(30, TimeUnit.SECONDS).build()
                )
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PigeonApi::class.java)
        }
    }
}
