/*
 * Works out the position first. A position of zero or more is used as given; any other value is
 * replaced by the saved resume position from the player repository. The thumbnail at that position
 * is then loaded from the thumbnail repository. executeCache stops there, while execute also
 * fetches the part's duration and returns everything in one PartThumbnail. Both functions apply
 * the same position rule, so a change to it must be made in both.
 */
package com.galratix.app.digital.player.usecase

import com.galratix.app.digital.player.domain.PlayType
import com.galratix.app.digital.player.domain.repository.PartThumbnailRepository
import com.galratix.app.digital.player.domain.repository.PlayerRepository
import javax.inject.Inject

/**
 * コンテンツの指定時間のサムネイルを読み込む
 */
class LoadPartThumbnailUseCaseImpl @Inject constructor(
    private val playerRepository: PlayerRepository,
    private val partThumbnailRepository: PartThumbnailRepository,
) : LoadPartThumbnailUseCase {

    override suspend fun executeCache(
        contentId: String,
        productId: String,
        bitrate: Int,
        partNumber: Int,
        playType: PlayType,
        position: Long,
    ) {
        // positionパラメータの指定があればそのまま使用、指定がなければ再開位置を取得する
        val resumePosition = if (position > -1) {
            // Any value from 0 up is kept, so 0 means the start; -1 or lower asks the repository.
            position
        } else {
            val resume = playerRepository.fetchResumePosition(
                contentId = contentId,
                productId = productId,
                bitrate = bitrate,
                partNumber = partNumber,
                playType = playType,
            )
            resume
        }
        // The result is discarded because this function returns nothing.
        partThumbnailRepository.loadThumbnail(
            contentId = contentId,
            productId = productId,
            partNumber = partNumber,
            playType = playType,
            position = resumePosition,
        )
    }

    override suspend fun execute(
        contentId: String,
        productId: String,
        bitrate: Int,
        partNumber: Int,
        playType: PlayType,
        position: Long
    ): LoadPartThumbnailUseCase.PartThumbnail {
        // positionパラメータの指定があればそのまま使用、指定がなければ再開位置を取得する
        val resumePosition = if (position > -1) {
            position
        } else {
            playerRepository.fetchResumePosition(
                contentId = contentId,
                productId = productId,
                bitrate = bitrate,
                partNumber = partNumber,
                playType = playType,
            )
        }

        // This runs after the position is settled, so the bitmap and the returned position always
        // match.
        val bitmap = partThumbnailRepository.loadThumbnail(
            contentId = contentId,
            productId = productId,
            partNumber = partNumber,
            playType = playType,
            position = resumePosition,
        )

        // パートの再生時間を取得する
        val partDuration = playerRepository.fetchPartDuration(
            productId = productId,
            bitrate = bitrate,
            partNumber = partNumber,
            playType = playType,
        )

        // position carries the resolved value, not the -1 the caller may have passed.
        return LoadPartThumbnailUseCase.PartThumbnail(
            contentId = contentId,
            productId = productId,
            bitrate = bitrate,
            partNumber = partNumber,
            playType = playType,
            position = resumePosition,
            bitmap = bitmap,
            duration = partDuration
        )
    }
}
