/*
 * Builds a DmmContent from a list entry's rate pattern plus optional per-device delivery info, or
 * returns null when no Android pattern exists. convert chooses the pattern, and each private
 * helper derives one field from it. The part counts and the only-flags read the pattern's first
 * non-null Dl, and is4kContent scans the chromeCast4k entries. When deliveryContentInfo carries
 * device data, that data wins over what the pattern implies.
 */
package com.galratix.app.digital.purchased.infra.impl.domain.converter

import com.galratix.app.digital.domain.ProductId
import com.galratix.app.digital.purchased.domain.DmmContent
import com.galratix.app.digital.purchased.domain.Quality
import com.galratix.app.movieplayer.entity.connection.GetListEntityContents
import com.galratix.app.movieplayer.entity.connection.GetListEntityContents.Contents.RatePattern.Pattern
import com.galratix.app.movieplayer.entity.connection.GetPurchasedDetailEntity.Contents.DeliveryContentInfo
import com.galratix.app.movieplayer.entity.connection.GetPurchasedDetailEntity.Contents.DeliveryContentInfo.Device
import com.galratix.app.movieplayer.entity.connection.GetPurchasedDetailEntity.Contents.DeliveryContentInfo.Device.DeliveryContent

object DmmContentConverter {

    fun convert(
        ratePattern: GetListEntityContents.Contents.RatePattern,
        deliveryContentInfo: DeliveryContentInfo?,
        streamProductId: String,
    ): DmmContent? {
        // The DRM pattern takes precedence, and the plain pattern is only the fallback.
        val pattern = ratePattern.androidDrmPattern ?: ratePattern.androidPattern
        if (pattern == null) return null

        return DmmContent(
            androidContent = createContent(pattern.st, deliveryContentInfo?.android, streamProductId),
            isHdDownload = ratePattern.spHddl,
            isHdStream = ratePattern.spHdst,
            totalPart = pattern.getTotalPart(),
            streamPart = pattern.getStreamPart(),
            isStreamOnly = pattern.isStreamOnly(deliveryContentInfo?.android),
            isDownloadOnly = pattern.isDlOnly(deliveryContentInfo?.android),
            is4k = deliveryContentInfo.is4kContent(),
        )
    }

    private fun createContent(
        info: Pattern.Dl?,
        android: Device?,
        streamProductId: String,
    ): DmmContent.Content {
        val stream = createStreamRate(info?.st?.bitrate, android?.stream, streamProductId)
        // Download rates come only from device info, so a null device yields an empty list.
        val download = android.createRateList()
        return DmmContent.Content(
            streamRateList = stream,
            downloadRateList = download,
        )
    }

    /**
     * Takes the first non-null of dl7, dl6, dl and st, then the first non-null of that Dl's dl6,
     * dl and st, and reads its part count. For example, if dl7 is null and dl6's own dl6 has a
     * bitrate whose first inner map holds part=3, the result is 3; any missing step gives 0.
     */
    private fun Pattern.getTotalPart(): Int {
        val firstDl = listOfNotNull(dl7, dl6, dl, st).getOrNull(0)
        val firstRate = listOfNotNull(firstDl?.dl6, firstDl?.dl, firstDl?.st).getOrNull(0)
        return firstRate?.bitrate.getPart()
    }

    /**
     * Uses the same first Dl as getTotalPart, but only its st rate counts, so a Dl without st
     * yields 0.
     */
    private fun Pattern.getStreamPart(): Int {
        val firstDl = listOfNotNull(dl7, dl6, dl, st).getOrNull(0)
        val firstRate = listOfNotNull(firstDl?.st).getOrNull(0)
        return firstRate?.bitrate.getPart()
    }

    /**
     * Reads part from the first inner map in iteration order. A null map, an empty map or a
     * missing key gives 0, while a non-numeric value throws NumberFormatException.
     */
    private fun Map<String, Map<String, String>>?.getPart(): Int {
        return this?.values?.firstOrNull()?.get(PART_KEY)?.toInt() ?: 0
    }

    private fun createStreamRate(
        rateInfo: Map<String, Map<String, String>>?,
        stream: List<DeliveryContent>?,
        streamProductId: String,
    ): List<DmmContent.Rate> {
        // ストリーミング用の商品IDと配信情報があればそちらを優先する
        return if (stream == null || streamProductId.isEmpty()) {
            // Each bitrate map entry becomes one Rate: a missing rate key means Quality.Auto, and
            // a missing product_id gives an empty ProductId.
            rateInfo?.map {
                DmmContent.Rate(
                    productId = ProductId(it.value[PID_KEY].orEmpty()),
                    value = it.value[RATE_KEY]?.toInt()?.let { Quality.FixedQuality(it) } ?: Quality.Auto,
                    partInfo = emptyList(),
                    liveRange = it.value[LIVE_RANGE_KEY],
                    displayQuality = "",
                )
            } ?: emptyList()
        } else {
            // Every stream entry shares the single stream product id and differs only in quality,
            // which must parse as an Int.
            stream.map {
                DmmContent.Rate(
                    productId = ProductId(streamProductId),
                    value = Quality.FixedQuality(it.quality.toInt()),
                    partInfo = emptyList(),
                    liveRange = "",
                    displayQuality = "",
                )
            }
        }
    }

    private fun Device?.createRateList(): List<DmmContent.Rate> {
        return buildList {
            addAll(
                this@createRateList?.download?.map {
                    DmmContent.Rate(
                        productId = ProductId(it.productId),
                        value = Quality.FixedQuality(it.quality.toInt()),
                        partInfo = it.partInfo,
                        liveRange = "",
                        displayQuality = it.qualityDisplayName,
                    )
                }.orEmpty()
            )
            // Sorts with the highest bitrate first; with one entry or none there is nothing to
            // order.
            if (size > ONLY_ORIGIN) sortByDescending { it.value.bitrate }
        }
    }

    /**
     * When device info is present it decides on its own. Otherwise the first non-null Dl counts as
     * stream-only when it has st but neither dl6 nor dl, and having no Dl at all gives false.
     */
    private fun Pattern.isStreamOnly(android: Device?): Boolean {
        if (android != null) return android.stream != null && android.download == null
        // pattern から判断
        val firstDl = listOfNotNull(dl7, dl6, dl, st).getOrNull(0)
        return if (firstDl == null) {
            false
        } else {
            firstDl.dl6 == null && firstDl.dl == null && firstDl.st != null
        }
    }

    private fun Pattern.isDlOnly(android: Device?): Boolean {
        if (android != null) return android.stream == null && android.download != null
        // pattern から判断
        val firstDl = listOfNotNull(dl7, dl6, dl).getOrNull(0)
        return if (firstDl == null) {
            false
        } else {
            firstDl.st == null
        }
    }

    /**
     * True when any chromeCast4k download or stream entry is in the 4k quality group; null info or
     * null lists give false.
     */
    private fun DeliveryContentInfo?.is4kContent(): Boolean {
        return (this?.chromeCast4k?.download?.any { it.qualityGroup == QUALITY_GROUP_4K } ?: false) ||
            (this?.chromeCast4k?.stream?.any { it.qualityGroup == QUALITY_GROUP_4K } ?: false)
    }

    private const val PART_KEY = "part"
    private const val RATE_KEY = "rate"
    private const val PID_KEY = "product_id"
    private const val LIVE_RANGE_KEY = "live_range"
    private const val QUALITY_GROUP_4K = "4k"
    private const val ONLY_ORIGIN = 1
}
