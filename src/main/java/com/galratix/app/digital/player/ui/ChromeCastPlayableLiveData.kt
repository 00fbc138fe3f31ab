/*
 * Publishes, as LiveData, a ChromecastPlayable for one product part, fetched from PlayerRepository
 * while a cast device is connected. onActive fetches at once if a device is already connected and
 * then registers a session listener: a started session triggers a fetch, while a failed start, a
 * failed resume or an ending session cancels the fetch held in fetchJob. A fetch skips work when
 * VoCcManager reports the current cast media as the same product and part. Otherwise it reads a
 * resume position, then a monthly or purchased proxy URL, and publishes null for forbidden,
 * missing or failed results.
 */
package com.galratix.app.digital.player.ui

import androidx.lifecycle.LiveData
import com.galratix.app.digital.chromecast.hostservice.MediaRouterIsDeviceConnectedHostService
import com.galratix.app.digital.player.chromecast.VoCcManager
import com.galratix.app.digital.player.domain.ChromecastPlayable
import com.galratix.app.digital.player.domain.PlayType
import com.galratix.app.digital.player.domain.repository.PlayerRepository
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

class ChromeCastPlayableLiveData constructor(
    private val contentId: String,
    private val productId: String,
    private val mylibraryId: Int = 0,
    private val title: String,
    private val isAdult: Boolean,
    private val isPast: Boolean = false,
    private val isLive: Boolean,
    private val isMonthly: Boolean,
    private val partNumber: Int,
    private val bitrate: Int,
    private val shopName: String = "",
    private val category: String = "",
    private val castContext: CastContext?,
    private val playerRepository: PlayerRepository,
    private val isDeviceConnectedHostService: MediaRouterIsDeviceConnectedHostService,
) : LiveData<ChromecastPlayable>() {

    /**
     * Set by each new fetch and cleared on disconnect; onDisconnect can cancel only the job stored
     * here.
     */
    private var fetchJob: Job? = null

    /**
     * Only sessions that start trigger a fetch; the other callbacks are no-ops, so a resumed
     * session does not fetch again.
     */
    private val chromecastSessionListener: SessionManagerListener<CastSession> = object : SessionManagerListener<CastSession> {
        override fun onSessionStarting(session: CastSession) {}

        override fun onSessionStarted(session: CastSession, sessionId: String) {
            onConnectedChromeCastDevice()
        }

        override fun onSessionStartFailed(session: CastSession, error: Int) {
            onDisconnect()
        }

        override fun onSessionEnding(session: CastSession) {
            onDisconnect()
        }

        override fun onSessionEnded(session: CastSession, error: Int) {}

        override fun onSessionResuming(session: CastSession, sessionId: String) {}

        override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {}

        override fun onSessionResumeFailed(session: CastSession, error: Int) {
            onDisconnect()
        }

        override fun onSessionSuspended(session: CastSession, reason: Int) {}

        fun onConnectedChromeCastDevice() {
            fetchJob = fetchChromeCastPlayableJob()
        }

        // If the cancellation surfaces as an exception inside the fetch's try block, the catch-all
        // there sets value to null.
        fun onDisconnect() {
            fetchJob?.cancel()
            fetchJob = null
        }
    }

    override fun onActive() {
        super.onActive()
        // With a device already connected, fetch right away. The session listener follows later
        // session starts and ends.
        if (isDeviceConnectedHostService.execute()) {
            fetchJob = fetchChromeCastPlayableJob()
        }
        // With a null castContext no listener is added, so only the connection check above can
        // start a fetch.
        castContext?.sessionManager?.addSessionManagerListener(chromecastSessionListener, CastSession::class.java)
    }

    override fun onInactive() {
        // Removing the listener stops new fetches while unobserved but leaves a running fetchJob
        // alone, so it can still set value.
        castContext?.sessionManager?.removeSessionManagerListener(chromecastSessionListener, CastSession::class.java)
        super.onInactive()
    }

    /**
     * Each call builds a new scope with its own Job, not tied to any lifecycle; the coroutine ends
     * only by finishing or by cancel on the returned Job. Dispatchers.Main lets it assign value
     * directly.
     */
    private fun fetchChromeCastPlayableJob() = CoroutineScope(Dispatchers.Main + Job()).launch {
        try {
            val currentSession: CastSession? = castContext?.sessionManager?.currentCastSession
            val mediaInfo: MediaInfo? = currentSession?.remoteMediaClient?.mediaInfo
            val customData: JSONObject? = mediaInfo?.customData
            // 既に同じ作品を再生中の場合Fetchしない
            if (customData != null && VoCcManager.getInstance().isSameContent(customData, productId, partNumber)) {
                // Returning here leaves value as it was, so observers keep the previous playable
                // or none.
                return@launch
            }
            // The resume position is always read with the Streaming play type and passed as
            // position to whichever URL fetch follows.
            val resumePosition: Long = playerRepository.fetchResumePosition(
                contentId = contentId,
                productId = productId,
                bitrate = bitrate,
                partNumber = partNumber,
                playType = PlayType.Streaming,
            )
            // Monthly items send shopName, category and isAdult; purchased items send mylibraryId,
            // isPast and isLive instead.
            val chromecastPlayable = if (isMonthly) {
                playerRepository.fetchMonthlyChromecastProxyUrl(
                    productId = productId,
                    title = title,
                    isAdult = isAdult,
                    partNumber = partNumber,
                    bitrate = bitrate,
                    shopName = shopName,
                    category = category,
                    position = resumePosition,
                )
            } else {
                playerRepository.fetchPurchasedChromecastProxyUrl(
                    productId = productId,
                    mylibraryId = mylibraryId,
                    title = title,
                    isPast = isPast,
                    partNumber = partNumber,
                    bitrate = bitrate,
                    isLive = isLive,
                    position = resumePosition,
                )
            }
            // A forbidden playable is published as null just like a missing one, so observers
            // cannot tell the two apart.
            value = if (chromecastPlayable == null || chromecastPlayable.isForbidden()) null else chromecastPlayable
        } catch (t: Throwable) {
            // Any exception from the session lookup or either repository call ends here and
            // publishes null.
            value = null
        }
    }
}
