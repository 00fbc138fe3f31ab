/*
 * Declares the endpoint that POSTs a PlayerLogRequestParams body as JSON; the response is left
 * untyped as Any.
 */
package com.galratix.app.digital.api.client

import com.galratix.app.digital.api.data.PlayerLogRequestParams
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PigeonApi {
    @Headers("Content-Type: application/json")
    @POST("dig_player_log/play/video")
    suspend fun sendLogs(@Body body: PlayerLogRequestParams): Any
}
