/*
 * Reads the seek thumbnail for one index from the disk cache, passes the decoded bitmap to an
 * optional callback and tracks progress in loadingStatus; any failure, including a missing bitmap,
 * leaves the status Failed and is rethrown.
 */
package com.galratix.app.digital.player.infra.impl.domain

import android.graphics.Bitmap
import com.galratix.app.digital.player.domain.LoadableImage
import com.galratix.app.digital.player.domain.SeekThumbnailStatus
import com.galratix.app.digital.player.infra.disk.SeekThumbnailDiskCache
import java.io.IOException

class CachedLoadableImage(
    override val index: Int,
    private val diskCache: SeekThumbnailDiskCache
) : LoadableImage {

    override var loadingStatus: SeekThumbnailStatus = SeekThumbnailStatus.NotYet

    override suspend fun load(onLoad: ((Bitmap) -> Unit)?) {
        loadingStatus = SeekThumbnailStatus.Progressing
        try {
            // MEMO: DiskIO Read
            val bitmap = diskCache.loadBitmap(index)
            if (bitmap != null) {
                onLoad?.invoke(bitmap)
                loadingStatus = SeekThumbnailStatus.Done
            } else {
                loadingStatus = SeekThumbnailStatus.Failed
                // The handler just below catches this and rethrows it, so the caller receives this
                // IOException when the cache has no bitmap.
                throw IOException("bitmap decode is failed.")
            }
        } catch (error: Throwable) {
            loadingStatus = SeekThumbnailStatus.Failed
            throw error
        }
    }
}
