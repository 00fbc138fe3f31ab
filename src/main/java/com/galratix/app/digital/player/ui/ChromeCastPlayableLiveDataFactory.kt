/*
 * Holds the arguments for a ChromeCastPlayableLiveData and builds one on demand, passing each
 * value through by name with the same defaults: mylibraryId 0, isPast false, and an empty shopName
 * and category. Each create call returns a new instance with its own session listener and fetch
 * job, so observing two instances runs two independent fetches.
 */
package com.galratix.app.digital.player.ui

import com.galratix.app.digital.chromecast.hostservice.MediaRouterIsDeviceConnectedHostService
import com.galratix.app.digital.player.domain.repository.PlayerRepository
import com.google.android.gms.cast.framework.CastContext

class ChromeCastPlayableLiveDataFactory constructor(
    private val contentId: String,
    private val productId: String,
    private val mylibraryId: Int = 0,
    private val title: String,
    private val isAdult: Boolean,
    private val isPast: Boolean = false,
    private val isLive: Boolean,
    private val isMonthly: Boolean,
    private val partNumber: Int,
    private val bitrate: Int,
    private val shopName: String = "",
    private val category: String = "",
    private val castContext: CastContext?,
    private val playerRepository: PlayerRepository,
    private val isDeviceConnectedHostService: MediaRouterIsDeviceConnectedHostService,
) {

    /**
     * No caching: the same castContext, repository and host service objects are handed to every
     * instance built here.
     */
    fun create() = ChromeCastPlayableLiveData(
        contentId = contentId,
        productId = productId,
        mylibraryId = mylibraryId,
        title = title,
        isAdult = isAdult,
        isPast = isPast,
        isLive = isLive,
        isMonthly = isMonthly,
        partNumber = partNumber,
        bitrate = bitrate,
        shopName = shopName,
        category = category,
        castContext = castContext,
        playerRepository = playerRepository,
        isDeviceConnectedHostService = isDeviceConnectedHostService,
    )
}
