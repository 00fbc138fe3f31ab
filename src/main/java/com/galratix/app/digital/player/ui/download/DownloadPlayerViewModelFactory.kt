/*
 * Builds DownloadPlayerViewModel instances for one video Uri. Provider is the injectable entry
 * point that pairs a Uri known only at runtime with the injected ErrorHandler.
 */
package com.galratix.app.digital.player.ui.download

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.galratix.app.error.ErrorHandler
import com.galratix.app.error.ErrorLiveData
import javax.inject.Inject

class DownloadPlayerViewModelFactory(
    private val videoFileUri: Uri,
    private val errorHandler: ErrorHandler
) : ViewModelProvider.NewInstanceFactory() {

    class Provider @Inject constructor(
        private val errorHandler: ErrorHandler
    ) {
        fun provide(
            videoFileUri: Uri
        ): DownloadPlayerViewModelFactory = DownloadPlayerViewModelFactory(
            videoFileUri,
            errorHandler
        )
    }

    /**
     * Ignores modelClass and builds a DownloadPlayerViewModel whatever class is asked for. Each
     * call wraps the shared ErrorHandler in a new ErrorLiveData instance.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        DownloadPlayerViewModel(
            videoFileUri,
            ErrorLiveData(errorHandler)
        ) as T
}
