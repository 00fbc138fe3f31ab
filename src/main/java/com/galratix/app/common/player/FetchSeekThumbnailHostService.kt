/*
 * Declares prepare (content id, part number and play type) and fetch by position, which returns a
 * Bitmap; both declare NotFoundException.
 */
package com.galratix.app.common.player

import android.graphics.Bitmap
import com.galratix.app.digital.error.NotFoundException

interface FetchSeekThumbnailHostService {
    @Throws(NotFoundException::class)
    suspend fun prepare(contentId: String, partNumber: Int, playType: PlayType)

    @Throws(NotFoundException::class)
    suspend fun fetch(position: Long): Bitmap
}
