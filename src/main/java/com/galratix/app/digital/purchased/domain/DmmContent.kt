/*
 * Describes a purchased item's delivery options: the stream and download quality rates, plus HD,
 * 4K, stream-only and download-only flags.
 */
package com.galratix.app.digital.purchased.domain

import com.galratix.app.digital.domain.ProductId
import com.galratix.app.movieplayer.entity.connection.GetPurchasedDetailEntity

class DmmContent(
    val androidContent: Content,
    val isHdDownload: Boolean,
    val isHdStream: Boolean,
    val totalPart: Int,
    val streamPart: Int,
    val isStreamOnly: Boolean,
    val isDownloadOnly: Boolean,
    val is4k: Boolean
) {

    /**
     * Content and Rate are data classes, unlike DmmContent itself, so they compare by value.
     */
    data class Content(
        val streamRateList: List<Rate>,
        val downloadRateList: List<Rate>
    )

    data class Rate(
        val productId: ProductId,
        val value: Quality,
        val partInfo: List<GetPurchasedDetailEntity.Contents.DeliveryContentInfo.Device.DeliveryContent.FileSize>,
        val liveRange: String?,
        val displayQuality: String
    )
}
