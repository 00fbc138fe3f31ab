/*
 * Holds one part's display data: the part's number, the playing part's number, the position, the
 * duration and the thumbnail with its load state.
 */
package com.galratix.app.digital.player.part

import android.graphics.Bitmap

internal data class PartListItem(
        val partNumber: Int,
        val currentPartNumber: Int,
        val position: Long,
        val duration: Long,
        val thumbnail: Bitmap?,
        val thumbnailState: ThumbnailState
) {
    enum class ThumbnailState {
        NOT_LOADED,
        LOADING,
        LOADED
    }
}
