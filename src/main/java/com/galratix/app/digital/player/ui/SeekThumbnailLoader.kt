/*
 * Fetches the seek-preview thumbnail for one position and sets it on the view model's live data.
 */
package com.galratix.app.digital.player.ui

internal class SeekThumbnailLoader(
    private val viewModel: PlayerViewModel,
    private val position: Int
) {
    suspend fun run() {
        viewModel._seekThumbnailLiveData.value = viewModel.fetchSeekThumbnailUseCase.fetch(position.toLong())
    }
}
