/*
 * Declares checks, registration and release of concurrent viewing for on-demand and live streams,
 * keyed by a blocking id. The live calls add a stream name.
 */
package com.galratix.app.digital.player.domain.repository

import com.galratix.app.digital.player.error.RegisterFailedException

interface SimultaneousWatchRepository {
    suspend fun isVodBlocking(
        blockingId: String,
        sid: String,
    ): Boolean

    /**
     * The live parameter orders differ: this check takes sid before streamName, but
     * registerLiveWatching takes streamName before sid, so positional arguments must be matched
     * per method.
     */
    suspend fun isLiveBlocking(
        blockingId: String,
        sid: String,
        streamName: String,
    ): Boolean

    /**
     * This is the only method that declares a checked failure; the live registration declares
     * none.
     */
    @Throws(RegisterFailedException::class)
    suspend fun registerWatching(
        blockingId: String,
        sid: String,
    )

    suspend fun releaseWatching(
        blockingId: String,
    )

    suspend fun registerLiveWatching(
        blockingId: String,
        streamName: String,
        sid: String,
    )

    suspend fun releaseLiveWatching(
        blockingId: String,
        streamName: String,
    )
}
