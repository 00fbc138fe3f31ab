/*
 * Playback values a player exposes read-only, each of which may be null.
 */
package com.galratix.app.playerlog

interface Player {

    val playedDuration: Double?

    val currentPosition: Long?

    val startedAt: Long?
}
