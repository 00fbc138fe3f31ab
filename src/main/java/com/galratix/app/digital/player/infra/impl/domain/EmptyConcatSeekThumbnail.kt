/*
 * A shared placeholder concatenated thumbnail whose metadata status stays at NotYet, because
 * nothing ever changes it.
 */
package com.galratix.app.digital.player.infra.impl.domain

import com.galratix.app.digital.player.domain.ConcatSeekThumbnail
import com.galratix.app.digital.player.domain.SeekThumbnailStatus

object EmptyConcatSeekThumbnail : ConcatSeekThumbnail() {
    override val metadataLoadingStatus: SeekThumbnailStatus
        get() = initialStatus

    private val initialStatus = SeekThumbnailStatus.NotYet
}
