/*
 * Adapts the common player's seek-thumbnail host service to the digital module's one. prepare maps
 * the common play type onto the digital enum and passes the call through, and fetch turns a
 * missing thumbnail into an exception. The delegate in hostService must be assigned before either
 * call.
 */
package com.galratix.app.vplayer.hostservice.impl

import android.graphics.Bitmap

import com.galratix.app.common.player.FetchSeekThumbnailHostService
import com.galratix.app.common.player.PlayType
import com.galratix.app.digital.error.NotFoundException
import com.galratix.app.digital.player.domain.PlayType as DigitalPlayType
import com.galratix.app.digital.player.hostservice.FetchSeekThumbnailHostService as DigitalFetchSeekThumbnailHostService

/**
「common:播放コンテンツ」で必要な「スクラブバーサムネイル取得ホストサービス」実装
 */
class FetchSeekThumbnailHostServiceImpl : FetchSeekThumbnailHostService{

    lateinit var hostService: DigitalFetchSeekThumbnailHostService

    /**
     * スクラブバーサムネイル取得ホストサービス
     * @param contentId 取得対象のコンテンツID
     * @param partNumber 取得対象のパート番号
     * @param playType SDK プレイタイプ
     */
    override suspend fun prepare(
        contentId: String,
        partNumber: Int,
        playType: PlayType
    ) {
        hostService.prepare(
            contentId,
            partNumber,
            if (playType == PlayType.Streaming) {
                DigitalPlayType.Streaming
            } else {
                DigitalPlayType.Download
            }
        )
    }

    /**
     * スクラブバーサムネイル取得ホストサービス
     * @param position 取得対象の位置
     */
    override suspend fun fetch(
        position: Long
    ) : Bitmap {
        // A null result becomes NotFoundException, so callers always get a non-null Bitmap.
        return hostService.fetch(position) ?: throw NotFoundException("no seek thumbnail at $position", null)
    }
}
