/*
 * Base type for seek-bar thumbnails cut from concatenated images, with Gson-mapped metadata
 * describing how those images are laid out.
 */
package com.galratix.app.digital.player.domain

import android.graphics.Bitmap
import com.google.gson.annotations.SerializedName
import java.io.Serializable

abstract class ConcatSeekThumbnail {
    abstract val metadataLoadingStatus: SeekThumbnailStatus

    /**
     * The defaults do nothing and return null, so a subclass that overrides nothing yields no
     * image for any position.
     */
    open suspend fun prepare() {
    }

    open suspend fun prepareFoPart() {
    }

    open suspend fun getCutImage(position: Long): Bitmap? {
        return null
    }

    open suspend fun getCutImageForPart(position: Long): Bitmap? {
        return null
    }

    /**
     * The SerializedName keys map the snake_case JSON fields to these properties.
     */
    data class Metadata(
        @SerializedName("concat_image_count")
        val concatImageCount: Int,
        @SerializedName("max_concat_num")
        val maxConcatNum: Int,
        @SerializedName("time_span_in_sec")
        val timeSpanInSec: Int,
        @SerializedName("cut_image_width")
        val cutImageWidth: Int,
        @SerializedName("cut_image_height")
        val cutImageHeight: Int,
        @SerializedName("creation_time")
        val creationTime: Long?
    ) : Serializable {

        fun isUpdated(newMetadata: Metadata): Boolean {
            // True only when both creation times are present and the new one is strictly later;
            // for example, old 100 and new 100 gives false, and a missing time on either side also
            // gives false.
            val oldTime = creationTime ?: return false
            val newTime = newMetadata.creationTime ?: return false
            return newTime > oldTime
        }
    }
}
