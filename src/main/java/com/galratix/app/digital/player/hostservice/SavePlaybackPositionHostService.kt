/*
 * Declares a suspend call that forwards playback-position saving from the host, passing the same
 * inputs as the repository.
 */
package com.galratix.app.digital.player.hostservice

import com.galratix.app.digital.player.domain.PlayType

interface SavePlaybackPositionHostService {
    suspend fun execute(
        position: Long,
        contentId: String,
        productId: String,
        bitrate: Int,
        partNumber: Int,
        playType: PlayType,
        title: String,
        isMonthly: Boolean
    )
}
