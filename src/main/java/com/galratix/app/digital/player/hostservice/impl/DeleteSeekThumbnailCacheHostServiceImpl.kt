/*
 * Deletes a part's seek-thumbnail cache without making the caller wait. The work is launched on a
 * fresh IO scope, so execute returns before deletion runs and the caller can neither wait for nor
 * cancel it.
 */
package com.galratix.app.digital.player.hostservice.impl

import com.galratix.app.digital.player.Utils
import com.galratix.app.digital.player.domain.repository.PlayerRepository
import com.galratix.app.digital.player.hostservice.DeleteSeekThumbnailCacheHostService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DeleteSeekThumbnailCacheHostServiceImpl @Inject constructor(
    private val playerRepository: PlayerRepository,
) : DeleteSeekThumbnailCacheHostService {
    override fun execute(contentIdOrProductId: String, partNumber: Int) {
        runCatching {
            // The outer runCatching covers only the launch; the inner one swallows failures from
            // deleteSeekThumbnailCache so they do not reach the new scope. For example, part 3
            // deletes part 3.
            CoroutineScope(Dispatchers.IO).launch {
                // A part number of 0 is treated as the first part
                runCatching { playerRepository.deleteSeekThumbnailCache(Utils.convertToContentId(contentIdOrProductId), if (partNumber == 0) 1 else partNumber) }
            }
        }
    }
}
