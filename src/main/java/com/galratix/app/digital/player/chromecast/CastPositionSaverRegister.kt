/*
 * Installs a position saver on the shared VoCcManager instance that hands each reported position
 * to the host service as a streaming play.
 */
package com.galratix.app.digital.player.chromecast

import com.galratix.app.digital.player.domain.PlayType
import com.galratix.app.digital.player.hostservice.SavePlaybackPositionHostService
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object CastPositionSaverRegister {
    @JvmStatic
    fun register(savePlaybackPositionHostService: SavePlaybackPositionHostService) {
        VoCcManager.getInstance().setCastPositionSaver(CastPositionSaver { position, contentId, productId, bitrate, part, title, isMonthly ->
            MainScope().launch {
                savePlaybackPositionHostService.execute(
                    position,
                    contentId,
                    productId,
                    bitrate,
                    part,
                    PlayType.Streaming,
                    title,
                    isMonthly
                )
            }
        })
    }
}
