package com.galratix.app.digital.player.usecase

import android.graphics.Bitmap
import com.galratix.app.digital.error.NotFoundException
import com.galratix.app.digital.player.domain.PlayType

/**
 * シークサムネイル取得
 */
interface FetchSeekThumbnailUseCase {

    /**
     * 先にコンテンツ再生に必要なIDを渡す
     */
    @Throws(NotFoundException::class)
    suspend fun prepare(contentId: String, partNumber: Int, playType: PlayType)

    /**
     * 指定時点のサムネイル取得
     *
     * @param position コンテンツ再生位置
     */
    @Throws(NotFoundException::class)
    suspend fun fetch(position: Long): Bitmap?
}
