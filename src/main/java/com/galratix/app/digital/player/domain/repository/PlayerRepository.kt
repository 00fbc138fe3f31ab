/*
 * Declares the player's data operations: part durations, resume positions, quality labels,
 * Chromecast proxy URLs, view records and window orientation. Because it extends
 * SeekThumbnailRepository and SimultaneousWatchRepository, one implementation must serve seek
 * thumbnails and simultaneous-watch checks as well. Most calls are suspend functions; only the two
 * orientation methods are plain and synchronous.
 */
package com.galratix.app.digital.player.domain.repository

import com.galratix.app.digital.player.domain.ChromecastPlayable
import com.galratix.app.digital.player.domain.PlayType
import com.galratix.app.digital.player.domain.VideoQualityLabel
import com.galratix.app.player.model.ActivityOrientationFree

interface PlayerRepository : SeekThumbnailRepository, SimultaneousWatchRepository {

    suspend fun savePartDuration(
        duration: Long,
        contentId: String,
        productId: String,
        bitrate: Int,
        partNumber: Int,
        playType: PlayType,
    )

    /**
     * Unlike savePartDuration, the lookup takes no contentId, so a duration is found by product,
     * bitrate, part and play type alone.
     */
    suspend fun fetchPartDuration(
        productId: String,
        bitrate: Int,
        partNumber: Int,
        playType: PlayType,
    ): Long

    suspend fun savePlaybackPosition(
        pos: Long,
        contentId: String,
        productId: String,
        bitrate: Int,
        partNumber: Int,
        playType: PlayType,
        title: String,
        isMonthly: Boolean
    )

    /**
     * The result is a non-null Long, so a missing position has to be encoded as a value rather
     * than null.
     */
    suspend fun fetchResumePosition(
        contentId: String,
        productId: String,
        bitrate: Int,
        partNumber: Int,
        playType: PlayType,
    ): Long

    suspend fun fetchVideoQualityLabelList(
        productId: String,
        shopName: String,
        isMonthly: Boolean,
    ): List<VideoQualityLabel>

    /**
     * The category defaults to an empty string, so callers may omit it. This returns a non-null
     * result, whereas the purchased variant below may return null.
     */
    suspend fun fetchMonthlyChromecastProxyUrl(
        productId: String,
        title: String,
        isAdult: Boolean,
        partNumber: Int,
        bitrate: Int,
        shopName: String,
        category: String = "",
        position: Long,
    ): ChromecastPlayable

    /**
     * The purchased variant takes a library id and past/live flags instead of the adult, shop and
     * category inputs.
     */
    suspend fun fetchPurchasedChromecastProxyUrl(
        productId: String,
        mylibraryId: Int,
        title: String,
        isPast: Boolean,
        partNumber: Int,
        bitrate: Int,
        isLive: Boolean,
        position: Long,
    ): ChromecastPlayable?

    suspend fun insertByViews(
        contentId: String,
        playType: String
    )

    /**
     * The orientation setter and getter are synchronous, and the getter returns null when no
     * orientation is available.
     */
    fun updateWindowOrientation(orientation: ActivityOrientationFree.Orientation)

    fun getWindowOrientation(): ActivityOrientationFree.Orientation?
}
