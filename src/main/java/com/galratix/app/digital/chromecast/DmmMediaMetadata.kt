/*
 * Carries the app's description of a playing title and maps it to and from Cast MediaMetadata.
 * toCastMediaMetadata writes the identifiers and flags under the private key strings, storing
 * booleans as text, and adds the title, an empty subtitle and one image. convertFrom reads the
 * same keys back from a MediaInfo and takes url from its contentId and customData from the
 * MediaInfo itself. isDmm recognises such metadata by the content id key.
 */
package com.galratix.app.digital.chromecast

import android.net.Uri

import com.galratix.app.common.DmmCommonUtil
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.common.images.WebImage

import org.json.JSONObject

/**
 * The writer and the reader below share these key names, so renaming one breaks round trips with
 * metadata that has already been sent.
 */
private const val META_KEY_CONTENT_ID = "META_KEY_CONTENT_ID"
private const val META_KEY_PRODUCT_ID = "META_KEY_PRODUCT_ID"
private const val META_KEY_PART = "META_KEY_PART"
private const val META_KEY_IS_STAGE_LIVE = "META_KEY_IS_STAGE_LIVE"
private const val META_KEY_IS_MONTHLY = "META_KEY_IS_MONTHLY"
private const val META_KEY_IS_LOD = "META_KEY_IS_LOD"

data class DmmMediaMetadata(
    val contentId: String,
    val productId: String,
    val part: String,
    val isStageLive: Boolean,
    val isMonthly: Boolean,
    val isLod: Boolean,
    val title: String,
    val url: String,
    val imageUrl: String?,
    val customData: JSONObject?
) : CcMediaMetadata {

    override fun toCastMediaMetadata(): MediaMetadata {
        val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
        metadata.putString(META_KEY_CONTENT_ID, contentId)
        metadata.putString(META_KEY_PRODUCT_ID, productId)
        metadata.putString(META_KEY_PART, part)
        metadata.putString(META_KEY_IS_STAGE_LIVE, isStageLive.toString())
        metadata.putString(META_KEY_IS_MONTHLY, isMonthly.toString())
        metadata.putString(META_KEY_IS_LOD, isLod.toString())
        metadata.putString(MediaMetadata.KEY_TITLE, title)
        metadata.putString(MediaMetadata.KEY_SUBTITLE, "")
        // Both branches add exactly one image, so images[0] is the one that convertFrom reads
        // back.
        if (!DmmCommonUtil.isEmpty(imageUrl)) {
            metadata.addImage(WebImage(Uri.parse(imageUrl)))
        } else {
            metadata.addImage(WebImage(Uri.parse("")))
        }
        return metadata
    }

    companion object {
        @JvmStatic
        fun convertFrom(mediaInfo: MediaInfo?): DmmMediaMetadata? {
            // Returns null for a null MediaInfo or for one without metadata.
            val metadata = mediaInfo?.metadata ?: return null

            val imgUrl = if (metadata.hasImages()) {
                metadata.images[0].url.toString()
            } else {
                ""
            }

            // Missing string keys become empty strings and missing flags become false, since
            // String?.toBoolean is true only for "true", ignoring case.
            return DmmMediaMetadata(
                metadata.getString(META_KEY_CONTENT_ID) ?: "",
                metadata.getString(META_KEY_PRODUCT_ID) ?: "",
                metadata.getString(META_KEY_PART) ?: "",
                metadata.getString(META_KEY_IS_STAGE_LIVE).toBoolean(),
                metadata.getString(META_KEY_IS_MONTHLY).toBoolean(),
                metadata.getString(META_KEY_IS_LOD).toBoolean(),
                metadata.getString(MediaMetadata.KEY_TITLE) ?: "",
                mediaInfo.contentId,
                imgUrl,
                mediaInfo.customData
            )
        }

        /**
         * Checks only for the content id key, which toCastMediaMetadata always writes.
         */
        fun isDmm(data: MediaMetadata): Boolean {
            return data.containsKey(META_KEY_CONTENT_ID)
        }
    }
}
