/*
 * Hands the position, the part's keys, the title and the monthly flag to the player repository in
 * one call. It keeps no state and makes no checks.
 */
package com.galratix.app.digital.player.usecase

import com.galratix.app.digital.player.domain.PlayType
import com.galratix.app.digital.player.domain.repository.PlayerRepository
import javax.inject.Inject

class SavePlaybackPositionUseCaseImpl @Inject constructor(
    private val playerRepository: PlayerRepository,
) : SavePlaybackPositionUseCase {

    override suspend fun execute(
        pos: Long,
        contentId: String,
        productId: String,
        bitrate: Int,
        partNumber: Int,
        playType: PlayType,
        title: String,
        isMonthly: Boolean
    ) {
        // pos is passed unchanged, so a negative value reaches the repository in the caller's own
        // units.
        playerRepository.savePlaybackPosition(
            pos = pos,
            contentId = contentId,
            productId = productId,
            bitrate = bitrate,
            partNumber = partNumber,
            playType = playType,
            title = title,
            isMonthly = isMonthly
        )

    }

}
