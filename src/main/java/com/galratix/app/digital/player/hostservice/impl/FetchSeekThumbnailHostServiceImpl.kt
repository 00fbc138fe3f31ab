/*
 * Adapts the thumbnail use case to the host interface by passing calls straight through unchanged.
 */
package com.galratix.app.digital.player.hostservice.impl

import android.graphics.Bitmap
import com.galratix.app.digital.player.domain.PlayType
import com.galratix.app.digital.player.hostservice.FetchSeekThumbnailHostService
import com.galratix.app.digital.player.usecase.FetchSeekThumbnailUseCase
import javax.inject.Inject

internal class FetchSeekThumbnailHostServiceImpl @Inject constructor(
    private val fetchSeekThumbnailUseCase: FetchSeekThumbnailUseCase,
) : FetchSeekThumbnailHostService {

    /**
     * Any NotFoundException from the use case propagates unchanged to the caller.
     */
    override suspend fun prepare(contentId: String, partNumber: Int, playType: PlayType) {
        fetchSeekThumbnailUseCase.prepare(contentId, partNumber, playType)
    }

    /**
     * This returns whatever the use case yields for the position, including null.
     */
    override suspend fun fetch(position: Long): Bitmap? {
        return fetchSeekThumbnailUseCase.fetch(position)
    }
}
