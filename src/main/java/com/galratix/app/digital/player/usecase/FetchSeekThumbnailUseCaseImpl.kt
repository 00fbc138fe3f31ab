/*
 * Remembers the content ID, part number and play type given to prepare, then reuses them on every
 * fetch to ask the player repository for the thumbnail at a position. fetch throws unless prepare
 * has run first on the same instance.
 */
package com.galratix.app.digital.player.usecase

import android.graphics.Bitmap
import com.galratix.app.digital.player.domain.PlayType
import com.galratix.app.digital.player.domain.repository.PlayerRepository
import javax.inject.Inject

class FetchSeekThumbnailUseCaseImpl @Inject constructor(
    private val playerRepository: PlayerRepository,
) : FetchSeekThumbnailUseCase {

    private var contentId: String? = null
    private var partNumber: Int? = null
    private var playType: PlayType? = null

    override suspend fun prepare(contentId: String, partNumber: Int, playType: PlayType) {
        this.contentId = contentId
        this.partNumber = partNumber
        this.playType = playType
        // The fields are set before this call, so they hold the new values even if it throws.
        playerRepository.prepareSeekThumbnail(contentId = contentId, partNumber = partNumber, playType = playType)
    }

    override suspend fun fetch(position: Long): Bitmap? {
        // These are copied into locals so the null check can smart-cast them, which mutable
        // properties do not allow.
        val contentId = contentId
        val partNumber = partNumber
        val playType = playType
        if (contentId == null || partNumber == null || playType == null) {
            throw IllegalStateException("Call `initialize` function at first.")
        }
        return playerRepository.fetchSeekThumbnail(
            contentId = contentId,
            partNumber = partNumber,
            playType = playType,
            position = position
        )
    }

}
