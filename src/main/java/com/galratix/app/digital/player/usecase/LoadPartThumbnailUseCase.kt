/*
 * Declares loading a part's thumbnail at a position, either only loading it or returning it with
 * the part's details.
 */
package com.galratix.app.digital.player.usecase

import android.graphics.Bitmap
import com.galratix.app.digital.player.domain.PlayType

/**
 * コンテンツの指定時間のサムネイルを読み込む
 */
interface LoadPartThumbnailUseCase {

    /**
     * Loads the thumbnail without returning anything.
     */
    suspend fun executeCache(
        contentId: String,
        productId: String,
        bitrate: Int,
        partNumber: Int,
        playType: PlayType,
        position: Long,
    )

    suspend fun execute(
        contentId: String,
        productId: String,
        bitrate: Int,
        partNumber: Int,
        playType: PlayType,
        position: Long,
    ): PartThumbnail

    /**
     * bitmap may be null, position is the value actually used, and duration is the part's play
     * time.
     */
    data class PartThumbnail(
        val contentId: String,
        val productId: String,
        val bitrate: Int,
        val partNumber: Int,
        val playType: PlayType,
        val position: Long,
        val bitmap: Bitmap?,
        val duration: Long,
    )
}
