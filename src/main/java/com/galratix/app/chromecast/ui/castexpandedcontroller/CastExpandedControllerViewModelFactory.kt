/*
 * Builds the Chromecast expanded-controller ViewModel for a saved-state owner. It hands the
 * ViewModel the application, the analytics event sender, the thumbnail fetcher and a monthly flag.
 * The nested Provider receives the app-wide dependencies by injection, so a screen supplies only
 * its registry owner and the flag when it calls provide. The factory then answers ViewModel
 * requests through create.
 */
package com.galratix.app.chromecast.ui.castexpandedcontroller

import android.app.Application
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.galratix.app.common.player.FetchSeekThumbnailHostService
import com.galratix.app.digital.analytics.hostservice.SendEventHostService
import javax.inject.Inject

/**
 * Chromecast 全画面コントローラー ViewModel Factory
 */
@Suppress("UNCHECKED_CAST")
class CastExpandedControllerViewModelFactory(
    registryOwner: SavedStateRegistryOwner,
    private val application: Application,
    private val sendEventHostService: SendEventHostService,
    private val isMonthly: Boolean,
    private val fetchSeekThumbnailHostService: FetchSeekThumbnailHostService
) : AbstractSavedStateViewModelFactory(registryOwner, null) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Only CastExpandedControllerViewModel can be made; any other requested class throws
        // IllegalArgumentException, and this check is what lets the unchecked cast to T below
        // hold.
        if (modelClass != CastExpandedControllerViewModel::class.java) throw IllegalArgumentException("Arguments must be CastExpandedControllerViewModel")
        return CastExpandedControllerViewModel(
            application,
            sendEventHostService,
            isMonthly,
            fetchSeekThumbnailHostService
        ) as T
    }

    /**
     * Injectable holder of the shared dependencies; each provide call returns a new factory bound
     * to the given owner and flag.
     */
    class Provider @Inject constructor(
        private val application: Application,
        private val sendEventHostService: SendEventHostService,
        private val fetchSeekThumbnailHostService: FetchSeekThumbnailHostService
    ) {
        fun provide(
            registryOwner: SavedStateRegistryOwner,
            isMonthly: Boolean
        ): CastExpandedControllerViewModelFactory {
            return CastExpandedControllerViewModelFactory(
                registryOwner,
                application,
                sendEventHostService,
                isMonthly,
                fetchSeekThumbnailHostService
            )
        }
    }
}
