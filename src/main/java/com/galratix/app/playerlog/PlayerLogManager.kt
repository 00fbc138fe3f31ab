/*
 * A process-wide singleton that holds session and content metadata and merges it with events from
 * PlayerLogEventFactory into full PlayerLog records for Puree. Each send method returns early when
 * enableLogging is false. Otherwise it builds the event, passes it through generate and then calls
 * Puree.send. Fields are read only at send time, so a change affects later logs and none already
 * sent. CPU usage and network type are sampled again for every record.
 */
package com.galratix.app.playerlog

import android.content.Context
import android.graphics.Point
import android.net.ConnectivityManager
import android.os.Build

import com.cookpad.puree.Puree
import com.galratix.app.playerlog.PlayerLog.BitrateMode
import com.galratix.app.playerlog.PlayerLog.ContentType
import com.galratix.app.playerlog.PlayerLog.DecoderType
import com.galratix.app.playerlog.PlayerLog.NetworkType
import com.galratix.app.playerlog.PlayerLog.SiteType
import com.galratix.app.playerlog.PlayerLog.TransType

import java.util.Locale

class PlayerLogManager private constructor(private val context: Context) {
    var openId: String? = null
    var language: String? = null
    var screen: Point? = null
    var playerVersion: String? = null
    var os: String? = null
    var device: String? = null
    var playerName: String? = null
    /**
     * Defaults to true. Setting it to false drops events in every send method, but
     * createSimpleEvent still builds events.
     */
    var enableLogging = true
    var transType: TransType? = null
    var siteType: SiteType? = null
    var contentId: String? = null
    var streamUrl: String? = null
    var contentType: ContentType? = null
    var sid: String? = null
    //パートNo
    var part: Int? = null
    var playerCreatedAt: Long? = null
    var decoderType: DecoderType? = null //ハードかソフト
    var networkSpeed: Int? = null
    var viewport: Point? = null
    var bitrateMode: BitrateMode? = null //auto or manual
    var resolution: String? = null

    /**
     * Has no backing field. The value lives in the factory, so the time fields of each event
     * follow the player attached there.
     */
    var player: Player?
        get() = logEventFactory.player
        set(value) {
            logEventFactory.player = value
        }


    private val cpuMonitor: CpuMonitor by lazy {
        CpuMonitor()
    }

    /**
     * Lazy, so the system service is looked up only on the first network-type read.
     */
    private val connectivityManager: ConnectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
    private val logEventFactory: PlayerLogEventFactory = PlayerLogEventFactory()
    /**
     * Null until playerCreatedAt is set, and otherwise a UTC ISO-8601 string from the factory's
     * shared formatter.
     */
    private val playerCreatedAtFormatted: String?
        get() = this.playerCreatedAt?.let { PlayerLogEventFactory.dateFormatBasedOnIso8601.format(
                it) }

    fun sendErrorEvent(msg: String?) {
        if (!enableLogging) return
        send(logEventFactory.createErrorEvent(msg))
    }

    fun sendWarningEvent(msg: String?) {
        if (!enableLogging) return
        send(logEventFactory.createWarningEvent(msg))
    }

    fun sendDroppedFramesEvent(droppedFrames: Int, decodedFrames: Int) {
        if (!enableLogging) return
        send(logEventFactory.createDroppedFramesEvent(droppedFrames, decodedFrames))
    }

    fun sendBitrateChangeEvent(bitrate: Int?) {
        if (!enableLogging) return
        send(logEventFactory.createBitrateChangeEvent(bitrate))
    }

    fun sendPlayerStartedEvent() {
        if (!enableLogging) return
        send(logEventFactory.createPlayerStartedEvent())
    }

    fun sendSimpleEvent(eventName: PlayerLog.EventName) {
        if (!enableLogging) return
        send(logEventFactory.createSimpleEvent(eventName))
    }

    /**
     * Accepts events built elsewhere, for example through createSimpleEvent. Their times were
     * stamped when they were created, not when they are sent.
     */
    fun sendEvent(event: PlayerLogEvent) {
        if (!enableLogging) return
        send(event)
    }

    fun sendPlayerSpeedChangeEvent(playerSpeed: Float) {
        if (!enableLogging) return
        send(logEventFactory.createPlayerSpeedChangeEvent(playerSpeed))
    }

    /**
     * Does not check enableLogging. It lets a caller set extra fields on the event before passing
     * it to sendEvent.
     */
    fun createSimpleEvent(eventName: PlayerLog.EventName) : PlayerLogEvent{
        return logEventFactory.createSimpleEvent(eventName)
    }

    /**
     * The arguments are positional and must stay in the order of PlayerLog's constructor. A screen
     * of Point(1920, 1080) becomes "1920x1080".
     */
    private fun generate(playerLogEvent: PlayerLogEvent): PlayerLog {
        return PlayerLog(
                openId,
                language,
                screen?.let { String.format(Locale.getDefault(), screenFormat, it.x, it.y) },
                viewport?.let { String.format(Locale.getDefault(), screenFormat, it.x, it.y) },
                playerName,
                playerVersion,
                transType?.value,
                contentType?.value,
                siteType?.value,
                contentId,
                sid,
                streamUrl,
                decoderType?.value,
                networkType.value,
                networkSpeed,
                cpuMonitor.usagePercentage,
                playerLogEvent.logLevel?.value,
                playerLogEvent.event?.value,
                playerLogEvent.logTime,
                playerLogEvent.playerUptime,
                playerLogEvent.playingTime,
                playerLogEvent.errorMessage,
                bitrateMode?.value,
                playerLogEvent.bitrate,
                playerLogEvent.droppedFrames,
                playerLogEvent.decodedFrames,
                part,
                os,
                device,
                playerCreatedAtFormatted,
                playerLogEvent.playedDuration,
                resolution,
                playerLogEvent.playerSpeed
        )
    }

    private fun send(playerLogEvent: PlayerLogEvent) {
        Puree.send(generate(playerLogEvent))
    }


    /**
     * On API 23 and above it maps the active network's capabilities, and any exception there
     * yields OFFLINE. Older versions map the legacy network type, which is null when no network is
     * active.
     */
    private val networkType: PlayerLog.NetworkType
        get() {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    NetworkType.getWith(connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork))
                } catch (exception: Exception) {
                    NetworkType.OFFLINE
                }
            } else {
                NetworkType.getWith(connectivityManager.activeNetworkInfo?.type)
            }
        }

    companion object {
        // 画面サイズ指定 (Format) "960x540"
        private const val screenFormat = "%dx%d"

        // アプリケーションコンテキスト
        internal lateinit var appContext: Context

        /**
         * Lazy, so appContext is read on the first getInstance call and must be assigned before
         * it.
         */
        private val singleton: PlayerLogManager by lazy {
            PlayerLogManager(appContext)
        }

        @JvmStatic
        fun getInstance(): PlayerLogManager = singleton
    }
}
