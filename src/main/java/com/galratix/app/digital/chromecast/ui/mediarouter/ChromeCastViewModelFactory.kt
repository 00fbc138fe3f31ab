/*
 * ViewModelProvider factory that builds ChromeCastViewModel, plus an injectable Provider that
 * assembles the factory from the Dagger-supplied Application, optional CastContext and host
 * services. The Provider creates its ChromeCastLiveDataFactory with isSample left at false, so
 * ViewModels made this way track real cast state whenever a CastContext is present.
 */
package com.galratix.app.digital.chromecast.ui.mediarouter

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.galratix.app.digital.chromecast.hostservice.MediaRouterAreDevicesNearByHostService
import com.galratix.app.digital.chromecast.hostservice.MediaRouterIsDeviceConnectedHostService
import com.google.android.gms.cast.framework.CastContext
import javax.inject.Inject

internal class ChromeCastViewModelFactory(
    val application: Application,
    val factory: ChromeCastLiveDataFactory
) : ViewModelProvider.Factory {
    /**
     * Returns a ChromeCastViewModel whatever modelClass is requested; the cast to T is unchecked.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ChromeCastViewModel(application, factory) as T
    }

    internal class Provider @Inject constructor(
        val application: Application,
        private val castContext: CastContext?,
        private val isDeviceConnectedUseCase: MediaRouterIsDeviceConnectedHostService,
        private val areDevicesNearByUseCase: MediaRouterAreDevicesNearByHostService
    ) {
        /**
         * Builds a new factory and LiveData factory on each call.
         */
        fun provide(): ChromeCastViewModelFactory {
            return ChromeCastViewModelFactory(
                application,
                ChromeCastLiveDataFactory(
                    castContext,
                    isDeviceConnectedUseCase,
                    areDevicesNearByUseCase
                )
            )
        }
    }
}
