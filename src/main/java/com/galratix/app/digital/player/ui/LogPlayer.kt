/*
 * Exposes the ExoPlayer's live position and the view model's stop-watch time through the Player
 * interface.
 */
package com.galratix.app.digital.player.ui

import com.galratix.app.playerlog.Player
import com.google.android.exoplayer2.ExoPlayer

class LogPlayer(
    private val exoPlayer: ExoPlayer,
    private val viewModel: PlayerViewModel
) : Player {
    /**
     * Fixed when this object is created, while the two getters below are read fresh on each
     * access.
     */
    override val startedAt: Long = System.currentTimeMillis()
    override val currentPosition: Long get() = exoPlayer.currentPosition

    override val playedDuration: Double get() = viewModel.stopWatch.getDuration()
}
