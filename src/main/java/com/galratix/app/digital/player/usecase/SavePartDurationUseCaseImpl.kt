/*
 * Forwards the duration and its keys unchanged to the player repository in one call. It makes no
 * checks of its own and keeps no state.
 */
package com.galratix.app.digital.player.usecase

import com.galratix.app.digital.player.domain.PlayType
import com.galratix.app.digital.player.domain.repository.PlayerRepository
import javax.inject.Inject

class SavePartDurationUseCaseImpl @Inject constructor(
    private val playerRepository: PlayerRepository
) : SavePartDurationUseCase {

    override suspend fun execute(
        duration: Long,
        contentId: String,
        productId: String,
        bitrate: Int,
        partNumber: Int,
        playType: PlayType
    ) {
        // No range check is made here, so a zero or negative duration reaches the repository as
        // given.
        playerRepository.savePartDuration(
            duration = duration,
            contentId = contentId,
            productId = productId,
            bitrate = bitrate,
            partNumber = partNumber,
            playType = playType
        )

    }

}
