/*
 * Declares thumbnail loading for one position in a product part, plus a cache keyed by product,
 * part number and position. A null Bitmap from either load means no image was produced.
 */
package com.galratix.app.digital.player.domain.repository

import android.graphics.Bitmap
import com.galratix.app.digital.player.domain.PlayType

interface PartThumbnailRepository {
    suspend fun loadThumbnail(
        contentId: String,
        productId: String,
        partNumber: Int,
        playType: PlayType,
        position: Long,
    ): Bitmap?

    suspend fun saveCache(
        productId: String,
        partNumber: Int,
        position: Long,
        bitmap: Bitmap,
    )

    /**
     * The cache key omits contentId and playType, which loadThumbnail does take.
     */
    suspend fun loadCache(
        productId: String,
        partNumber: Int,
        position: Long,
    ): Bitmap?
}
