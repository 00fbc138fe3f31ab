package com.galratix.app.digital.player.ui

import com.galratix.app.playerlog.Player
import com.google.android.exoplayer2.ExoPlayer

class LogPlayer(
    private val exoPlayer: ExoPlayer,
    private val viewModel: PlayerViewModel
) : Player {
    /**
     * Captured once at construction, so getStartedAt reports this wrapper's creation time in epoch
     * milliseconds.
     */
    private val startedAt = System.currentTimeMillis()
    override fun getCurrentPosition(): Long = exoPlayer.currentPosition

    override fun getPlayedDuration(): Double = viewModel.stopWatch.duration

    override fun getStartedAt() = startedAt
}
