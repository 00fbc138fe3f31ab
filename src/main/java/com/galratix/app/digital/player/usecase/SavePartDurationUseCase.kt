/*
 * Declares saving one part's play duration, keyed by content, product, bitrate, part number and
 * play type.
 */
package com.galratix.app.digital.player.usecase

import com.galratix.app.digital.player.domain.PlayType

/**
 * コンテンツのパート毎の再生時間を保存
 */
interface SavePartDurationUseCase {

    suspend fun execute(
        duration: Long,
        contentId: String,
        productId: String,
        bitrate: Int,
        partNumber: Int,
        playType: PlayType
    )
}
