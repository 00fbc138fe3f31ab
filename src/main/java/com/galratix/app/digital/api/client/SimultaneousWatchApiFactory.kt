/*
 * Builds a Retrofit client for SimultaneousWatchApi. The base address goes through
 * ServerSetting.rebase. The supplied OkHttpClient is copied with newBuilder and given 30-second
 * read and connect timeouts, so the shared client keeps its own settings. Gson decodes the
 * responses.
 */
package com.galratix.app.digital.api.client

import com.galratix.app.connection.core.ServerSetting
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Simultaneous watch 用のApiクライアントを作成するファクトリ
 */
class SimultaneousWatchApiFactory {
    companion object {
        @JvmStatic
        fun create(defaultHttpClient: OkHttpClient): SimultaneousWatchApi {
            val retrofit = Retrofit.Builder()
                .baseUrl(ServerSetting.rebase("https://service-a.example/"))
                .client(defaultHttpClient.newBuilder()
                    .readTimeout(30, TimeUnit.SECONDS)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .build())
                .addConverterFactory(GsonConverterFactory.create()).build()
            return retrofit.create(SimultaneousWatchApi::class.java)
        }
    }
}
