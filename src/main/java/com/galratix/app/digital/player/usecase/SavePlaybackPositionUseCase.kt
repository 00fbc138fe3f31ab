/*
 * Declares saving the playback position of one part, together with its title and whether the
 * product is monthly.
 */
package com.galratix.app.digital.player.usecase

import com.galratix.app.digital.player.domain.PlayType

/**
 * 再生状態の保存
 */
interface SavePlaybackPositionUseCase {

    suspend fun execute(
        pos: Long,
        contentId: String,
        productId: String,
        bitrate: Int,
        partNumber: Int,
        playType: PlayType,
        title: String,
        isMonthly: Boolean
    )
}
