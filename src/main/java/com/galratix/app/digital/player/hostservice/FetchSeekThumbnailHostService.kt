/*
 * Exposes seek-thumbnail preparation and lookup to the host. Fetch takes only a position, so
 * content, part and play type reach it only through prepare.
 */
package com.galratix.app.digital.player.hostservice

import android.graphics.Bitmap
import com.galratix.app.digital.error.NotFoundException
import com.galratix.app.digital.player.domain.PlayType

interface FetchSeekThumbnailHostService {
    @Throws(NotFoundException::class)
    suspend fun prepare(
        contentId: String,
        partNumber: Int,
        playType: PlayType
    )

    @Throws(NotFoundException::class)
    suspend fun fetch(
        position: Long
    ): Bitmap?
}
