/*
 * Wraps the simultaneous-watch API so every check, register and release call runs on the IO
 * dispatcher. Blocking checks compare the session id the API reports with the caller's sid. VOD
 * calls are keyed by blockingId alone, while live calls also take a streamName.
 */
package com.galratix.app.digital.player.infra.impl.domain

import com.galratix.app.digital.api.client.SimultaneousWatchApi
import com.galratix.app.digital.api.data.SimultaneousWatchParams
import com.galratix.app.digital.player.domain.repository.SimultaneousWatchRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SimultaneousWatchRepositoryImpl @Inject constructor(
    private val simultaneousWatchApi: SimultaneousWatchApi
) : SimultaneousWatchRepository {
    /**
     * Returns true whenever the reported sid differs from the caller's. For example, a reported
     * "a" against a caller's "b" gives true, while matching ids give false.
     */
    override suspend fun isVodBlocking(blockingId: String, sid: String): Boolean = withContext(Dispatchers.IO) {
        val res = simultaneousWatchApi.getWatching(blockingId)
        return@withContext res.sid != sid
    }

    override suspend fun registerWatching(blockingId: String, sid: String) {
        withContext(Dispatchers.IO) {
            simultaneousWatchApi.registerWatching(blockingId, SimultaneousWatchParams(sid))
        }
    }

    override suspend fun releaseWatching(blockingId: String) {
        withContext(Dispatchers.IO) {
            simultaneousWatchApi.releaseWatching(blockingId)
        }
    }

    /**
     * If streams is null or holds no entry for streamName, the lookup yields null, which never
     * equals the non-null sid, so the stream counts as blocked.
     */
    override suspend fun isLiveBlocking(blockingId: String, sid: String, streamName: String): Boolean = withContext(Dispatchers.IO) {
        val res = simultaneousWatchApi.getLiveWatching(blockingId)
        // Blocked unless the session registered for this stream is our own
        return@withContext res.streams?.find { it.streamName == streamName }?.sid != sid
    }

    override suspend fun registerLiveWatching(blockingId: String, streamName: String, sid: String) {
        withContext(Dispatchers.IO) {
            simultaneousWatchApi.registerLiveWatching(blockingId, streamName, SimultaneousWatchParams(sid))
        }
    }

    override suspend fun releaseLiveWatching(blockingId: String, streamName: String) {
        withContext(Dispatchers.IO) {
            simultaneousWatchApi.releaseLiveWatching(blockingId, streamName)
        }
    }
}
