/*
 * Writes debug log lines for Cast connection state, session lifecycle and remote media client
 * events. init attaches a cast state listener and a session listener. The session listener
 * registers the media client callback when a session starts or resumes, and unregisters it when
 * the session is ending or suspended. Media callbacks format the current session's MediaStatus
 * into a bracketed field list, and every message reaches Timber through the companion's log.
 */
package com.galratix.app.digital.chromecast

import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient

import timber.log.Timber

internal class CastLoggerImpl(private val context: CastContext) {

    /**
     * Both listeners are fields initialised during construction, so they are already set when this
     * runs even though they are declared below it.
     */
    fun init() {
        context.addCastStateListener(castStateListener)
        sessionManager.addSessionManagerListener(sessionManagerListener, CastSession::class.java)
    }

    private val castStateListener = { state: Int ->
        log("state: ${CastState.toString(state)}")
    }

    private val sessionManagerListener = object : SessionManagerListener<CastSession> {
        override fun onSessionStarting(session: CastSession) = log("starting")

        override fun onSessionStarted(session: CastSession, sessionId: String) {
            log("started")
            // The callback is registered on start and resume and removed on ending and suspension,
            // so it stays attached only while a session is live. A null media client is skipped.
            session.remoteMediaClient?.registerCallback(remoteMediaClientCallback)
        }

        override fun onSessionStartFailed(session: CastSession, error: Int) = log("start failed")

        override fun onSessionEnding(session: CastSession) {
            log("ending")
            session.remoteMediaClient?.unregisterCallback(remoteMediaClientCallback)
        }

        override fun onSessionEnded(session: CastSession, error: Int) = log("ended")

        override fun onSessionResuming(session: CastSession, sessionId: String) = log("resuming")

        override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
            log("resumed")
            session.remoteMediaClient?.registerCallback(remoteMediaClientCallback)
        }

        override fun onSessionResumeFailed(session: CastSession, error: Int) = log("resume failed")

        override fun onSessionSuspended(session: CastSession, reason: Int) {
            log("suspended")
            session.remoteMediaClient?.unregisterCallback(remoteMediaClientCallback)
        }
    }

    private val remoteMediaClientCallback = object : RemoteMediaClient.Callback() {
        // Status, metadata, queue and preload updates log the full status string; the other two
        // events carry no status.
        override fun onStatusUpdated() = log("status updated: $mediaStatusString")

        override fun onMetadataUpdated() = log("metadata updated: $mediaStatusString")

        override fun onQueueStatusUpdated() = log("queue status updated: $mediaStatusString")

        override fun onPreloadStatusUpdated() = log("preload status updated: $mediaStatusString")

        override fun onSendingRemoteMediaRequest() = log("sending remote media request")

        override fun onAdBreakStatusUpdated() = log("ad break status updated")
    }

    private val sessionManager get() = context.sessionManager

    /**
     * This is read fresh on each access from the current session, so it is null when no Cast
     * session is active.
     */
    private val remoteMediaClient get() = sessionManager.currentCastSession?.remoteMediaClient

    /**
     * Yields the text null when there is no client or no status, because toString is called on the
     * nullable result.
     */
    private val mediaStatusString
        get() = remoteMediaClient?.mediaStatus?.let { getMediaStatusString(it) }.toString()

    /**
     * Produces text such as [idleReason: none, playerStatus; playing, streamPosition: 1200, ...],
     * with customData printed as its JSON text or null.
     */
    private fun getMediaStatusString(mediaStatus: MediaStatus) =
        arrayOf(
            "idleReason: ${getIdleReasonString(mediaStatus.idleReason)}",
            "playerStatus; ${getPlayerStateString(mediaStatus.playerState)}",
            "streamPosition: ${mediaStatus.streamPosition}",
            "streamVolume: ${mediaStatus.streamVolume}",
            "isMute: ${mediaStatus.isMute}",
            "customData: ${mediaStatus.customData}"
        ).joinToString(prefix = "[", postfix = "]")

    /**
     * Any code outside these four maps to none.
     */
    private fun getIdleReasonString(reason: Int) = when (reason) {
        MediaStatus.IDLE_REASON_CANCELED -> "canceled"
        MediaStatus.IDLE_REASON_ERROR -> "error"
        MediaStatus.IDLE_REASON_FINISHED -> "finished"
        MediaStatus.IDLE_REASON_INTERRUPTED -> "interrupted"
        else -> "none"
    }

    /**
     * Any other code becomes unknown.
     */
    private fun getPlayerStateString(state: Int) = when (state) {
        MediaStatus.PLAYER_STATE_BUFFERING -> "buffering"
        MediaStatus.PLAYER_STATE_IDLE -> "idle"
        MediaStatus.PLAYER_STATE_PAUSED -> "paused"
        MediaStatus.PLAYER_STATE_PLAYING -> "playing"
        else -> "unknown"
    }

    /**
     * Kept in the companion so every listener shares one Timber debug sink.
     */
    private companion object {
        fun log(msg: String) {
            Timber.d(msg)
        }
    }
}
