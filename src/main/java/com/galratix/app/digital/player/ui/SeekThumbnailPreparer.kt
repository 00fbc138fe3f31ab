/*
 * Prepares the seek-thumbnail fetcher for the view model's current content, part and play type,
 * running the call through errorLiveData.catchIfThrow with the caller's scope.
 */
package com.galratix.app.digital.player.ui

import com.galratix.app.error.ErrorLiveData
import kotlinx.coroutines.CoroutineScope

internal class SeekThumbnailPreparer(
    private val errorLiveData: ErrorLiveData,
    private val viewModel: PlayerViewModel
) {
    suspend fun run(scope: CoroutineScope) {
        errorLiveData.catchIfThrow(scope) {
            viewModel.fetchSeekThumbnailUseCase.prepare(viewModel.contentId, viewModel.partNumber, viewModel.playType)
        }
    }
}
