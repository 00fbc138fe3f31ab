/*
 * Loads one part's thumbnail and writes it into the view model's part list, marking the entry
 * LOADING first and then LOADED or NOT_LOADED. Each change replaces the entry in
 * viewModel.partListItems and posts a copy of the whole list, so observers get a snapshot rather
 * than the mutable list.
 */
package com.galratix.app.digital.player.ui

import com.galratix.app.digital.player.part.PartListItem
import com.galratix.app.digital.player.usecase.LoadPartThumbnailUseCase

internal class PartThumbnailLoader(
    private val item: PartListItem,
    private val viewModel: PlayerViewModel
) {
    suspend fun run() {
        // Part numbers start at 1, so part 1 maps to index 0, and an out-of-range part returns
        // without changing the list.
        val index = item.partNumber - 1
        if (index !in viewModel.partListItems.indices) {
            return
        }
        viewModel.partListItems[index] = item.copy(
            thumbnailState = PartListItem.ThumbnailState.LOADING
        )
        viewModel._partListItemsLiveData.postValue(viewModel.partListItems.toList())
        // Only the currently playing part sends the player's position, and -1 is sent when there
        // is no player or for any other part.
        val position = when (item.partNumber) {
            item.currentPartNumber -> viewModel.player?.currentPosition ?: -1L
            else -> -1L
        }
        val thumbnail: LoadPartThumbnailUseCase.PartThumbnail = viewModel.loadPartThumbnailUseCase.execute(
            contentId = viewModel.contentId,
            productId = viewModel.productId,
            bitrate = viewModel.bitrate,
            partNumber = item.partNumber,
            playType = viewModel.playType,
            position = position
        )
        val loadedItem = PartListItem(
            thumbnail.partNumber,
            viewModel.partNumber,
            thumbnail.position,
            thumbnail.duration,
            thumbnail.bitmap,
            if (thumbnail.bitmap != null) {
                PartListItem.ThumbnailState.LOADED
            } else {
                PartListItem.ThumbnailState.NOT_LOADED
            }
        )
        // The list may have changed while loading, so check the index again
        if (index in viewModel.partListItems.indices) {
            viewModel.partListItems[index] = loadedItem
            viewModel._partListItemsLiveData.postValue(viewModel.partListItems.toList())
        }
    }
}
