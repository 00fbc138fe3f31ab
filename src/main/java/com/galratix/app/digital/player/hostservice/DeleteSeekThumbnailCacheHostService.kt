/*
 * Declares a synchronous request to delete a part's seek-thumbnail cache.
 */
package com.galratix.app.digital.player.hostservice

interface DeleteSeekThumbnailCacheHostService {
    fun execute(contentIdOrProductId: String, partNumber: Int)
}
