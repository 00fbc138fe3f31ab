/*
 * Passes playback-position saving from the host straight to the use case.
 */
package com.galratix.app.digital.player.hostservice.impl

import com.galratix.app.digital.player.domain.PlayType
import com.galratix.app.digital.player.hostservice.SavePlaybackPositionHostService
import com.galratix.app.digital.player.usecase.SavePlaybackPositionUseCase
import javax.inject.Inject

internal class SavePlaybackPositionHostServiceImpl @Inject constructor(
    private val savePlaybackPositionUseCase: SavePlaybackPositionUseCase,
) : SavePlaybackPositionHostService {
    override suspend fun execute(
        position: Long,
        contentId: String,
        productId: String,
        bitrate: Int,
        partNumber: Int,
        playType: PlayType,
        title: String,
        isMonthly: Boolean
    ) {
        // The arguments keep the declared order; contentId and productId are adjacent Strings, so
        // swapping them would still compile.
        savePlaybackPositionUseCase.execute(position, contentId, productId, bitrate, partNumber, playType, title, isMonthly)
    }
}
