/*
 * Indexed image with a mutable loading status whose load can hand over the bitmap.
 */
package com.galratix.app.digital.player.domain

import android.graphics.Bitmap

interface LoadableImage {
    val index: Int

    var loadingStatus: SeekThumbnailStatus

    suspend fun load(onLoad: ((Bitmap) -> Unit)? = null)
}
