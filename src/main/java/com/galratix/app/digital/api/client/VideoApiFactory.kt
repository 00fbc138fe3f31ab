/*
 * Builds VideoApi on a copy of the shared OkHttpClient. The copy adds an interceptor that stamps
 * each request with a fixed app name, a fixed version and an id from userSecretsHostService. It
 * then applies 30-second read and connect timeouts and Gson decoding.
 */
package com.galratix.app.digital.api.client

import com.galratix.app.connection.core.ServerSetting
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class VideoApiFactory {
    companion object {
        @JvmStatic
        fun create(
            userSecretsHostService: UserSecretsHostService,
            defaultHttpClient: OkHttpClient
        ): VideoApi {
            val retrofitB = Retrofit.Builder()
                .baseUrl(ServerSetting.rebase("https://service-b.example/"))
            val httpClientB = defaultHttpClient.newBuilder() // custom interceptors

            // fetchUserSecrets runs on every request rather than once at build time, so each call
            // carries the exploitId current when it is sent. addHeader appends, so an existing
            // header with the same name is kept alongside the new one.
            httpClientB.addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val originalRequest: Request = chain.request()
                    val newRequest: Request = originalRequest.newBuilder()
                        .addHeader("x-app-name", "android_2d")
                        .addHeader("x-app-ver", "v3.0.0")
                        .addHeader("x-exploit-id", userSecretsHostService.fetchUserSecrets().exploitId)
                        .build()

                    return chain.proceed(newRequest)
                }

            })

            // The timeouts go on the same httpClientB builder that already holds the interceptor,
            // so the built client has both.
            val retrofit =  retrofitB.client(httpClientB
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build())
                .addConverterFactory(GsonConverterFactory.create()).build()
            return retrofit.create(VideoApi::class.java)
        }
    }
}
