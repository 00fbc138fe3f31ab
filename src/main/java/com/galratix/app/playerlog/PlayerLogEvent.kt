/*
 * Carries one player event as typed data, using PlayerLog's LogLevel and EventName enums; only the
 * four timing fields can be changed after the event is built.
 */
package com.galratix.app.playerlog

data class PlayerLogEvent(
    val logLevel: PlayerLog.LogLevel? = null,
    val event: PlayerLog.EventName? = null,
    var logTime: String? = null,
    var playerUptime: String? = null,
    var playingTime: String? = null,
    var playedDuration: Double? = null,
    val errorMessage: String? = null,
    val bitrate: Int? = null,
    val droppedFrames: Int? = null,
    val decodedFrames: Int? = null,
    val playerSpeed: Float? = null,
)
