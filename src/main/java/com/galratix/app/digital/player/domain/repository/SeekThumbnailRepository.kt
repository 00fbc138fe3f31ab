/*
 * Declares seek-thumbnail preparation, position-based fetch and cache deletion for one content
 * part. Prepare and fetch declare NotFoundException so that Java callers see the checked
 * exception, and fetch may still return null.
 */
package com.galratix.app.digital.player.domain.repository

import android.graphics.Bitmap
import com.galratix.app.digital.error.NotFoundException
import com.galratix.app.digital.player.domain.PlayType

interface SeekThumbnailRepository {
    @Throws(NotFoundException::class)
    suspend fun prepareSeekThumbnail(
        contentId: String,
        partNumber: Int,
        playType: PlayType
    )

    /**
     * The fetch is keyed by content, part and play type plus the playback position.
     */
    @Throws(NotFoundException::class)
    suspend fun fetchSeekThumbnail(
        contentId: String,
        partNumber: Int,
        playType: PlayType,
        position: Long
    ): Bitmap?

    suspend fun deleteSeekThumbnailCache(contentId: String, partNumber: Int)
}
