/*
 * Builds a PlayerLogEvent for each kind of playback log, with a fixed level and event name per
 * kind, and then stamps every event through addTimes. That stamp holds a UTC ISO-8601 log time
 * and, when a player is attached, its position, uptime and played duration. The player field is
 * assigned from outside (PlayerLogManager writes its player property through to it), so the
 * player-based time fields stay null until it is set.
 */
package com.galratix.app.playerlog

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

internal class PlayerLogEventFactory {
    companion object {
        /**
         * Shared with PlayerLogManager to format playerCreatedAt. The literal 'Z' suffix only
         * matches the output because the zone is forced to UTC below.
         */
        internal val dateFormatBasedOnIso8601: SimpleDateFormat =
                SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        .apply {
                    timeZone =
                            TimeZone.getTimeZone("UTC")
                }
    }

    var player: Player? = null

    /**
     * Error and warning events carry the message in errorMessage, which may be null.
     */
    fun createErrorEvent(msg: String?): PlayerLogEvent {
        return PlayerLogEvent(
                logLevel = PlayerLog.LogLevel.ERROR,
                event = PlayerLog.EventName.ERROR,
                errorMessage = msg
        ).addTimes()
    }

    fun createWarningEvent(msg: String?): PlayerLogEvent {
        return PlayerLogEvent(
                logLevel = PlayerLog.LogLevel.WARNING,
                event = PlayerLog.EventName.WARNING,
                errorMessage = msg
        ).addTimes()
    }

    fun createDroppedFramesEvent(droppedFrames: Int, decodedFrames: Int): PlayerLogEvent {
        return PlayerLogEvent(
                logLevel = PlayerLog.LogLevel.INFO,
                event = PlayerLog.EventName.DROPPED_FRAMES,
                droppedFrames = droppedFrames,
                decodedFrames = decodedFrames
        ).addTimes()
    }

    fun createBitrateChangeEvent(bitrate: Int?): PlayerLogEvent {
        return PlayerLogEvent(
                logLevel = PlayerLog.LogLevel.INFO,
                event = PlayerLog.EventName.QUALITY_CHANGED,
                bitrate = bitrate
        ).addTimes()
    }


    fun createPlayerStartedEvent(): PlayerLogEvent {
        return PlayerLogEvent(
                logLevel = PlayerLog.LogLevel.INFO,
                event = PlayerLog.EventName.STARTED_PLAYER
        ).addTimes()
    }

    /**
     * Always logged at INFO level, whatever event name is passed.
     */
    fun createSimpleEvent(eventName: PlayerLog.EventName): PlayerLogEvent {
        return PlayerLogEvent(
                logLevel = PlayerLog.LogLevel.INFO,
                event = eventName
        ).addTimes()
    }

    fun createPlayerSpeedChangeEvent(playerSpeed: Float?): PlayerLogEvent {
        return PlayerLogEvent(
                logLevel = PlayerLog.LogLevel.INFO,
                event = PlayerLog.EventName.PLAYER_SPEED_CHANGED,
                playerSpeed = playerSpeed
        ).addTimes()
    }

    /**
     * Mutates the event in place and returns the same instance, so each creator can chain it after
     * the constructor. Uptime is the current time minus startedAt, in milliseconds, before
     * formatting.
     */
    private fun PlayerLogEvent.addTimes(): PlayerLogEvent {
        this.logTime = dateFormatBasedOnIso8601.format(System.currentTimeMillis())
        this.playingTime = player?.currentPosition?.parsePlayingTime()
        this.playerUptime = player?.startedAt?.let { Date().time - it }?.parsePlayingTime()
        this.playedDuration = player?.playedDuration
        return this
    }

    /**
     * Example: 3,725,000 ms gives hours 1, minutes 62 % 60 = 2 and seconds 3725 % 60 = 5, so the
     * result is "01:02:05". Hours are not wrapped, so long spans give values above 24.
     */
    private fun Long.parsePlayingTime(): String {
        return String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(this),
                TimeUnit.MILLISECONDS.toMinutes(this) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(this) % TimeUnit.MINUTES.toSeconds(1))
    }

}
