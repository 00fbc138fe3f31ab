/*
 * Builds ChromeCastViewModel instances for ViewModelProvider, passing the sales mode, live flag
 * and two LiveData factories into the constructor. The nested injected Provider turns call-site
 * arguments into a configured factory for one of three cases: no playable content, purchased
 * content or monthly content. The cases differ in isMonthly (null, false or true) and in the
 * Boolean passed to ChromeCastConnectionLiveDataFactory, which is true only for the no-playable
 * case. They also differ in whether a ChromeCastPlayableLiveDataFactory is supplied.
 */
package com.galratix.app.digital.player.ui

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.galratix.app.digital.analytics.hostservice.SendEventHostService
import com.galratix.app.digital.chromecast.hostservice.MediaRouterAreDevicesNearByHostService
import com.galratix.app.digital.chromecast.hostservice.MediaRouterIsDeviceConnectedHostService
import com.galratix.app.digital.player.domain.repository.PlayerRepository
import com.google.android.gms.cast.framework.CastContext
import javax.inject.Inject

class ChromeCastViewModelFactory(
    private val isMonthly: Boolean?,
    private val isLive: Boolean,
    private val application: Application,
    private val ccConnectionFactory: ChromeCastConnectionLiveDataFactory,
    private val ccPlayableLiveDataFactory: ChromeCastPlayableLiveDataFactory?,
    private val sendEventHostService: SendEventHostService
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Ignores modelClass and always returns a ChromeCastViewModel cast to T, so it is meant only
     * for requests for that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ChromeCastViewModel(
            isMonthly,
            isLive,
            application,
            sendEventHostService,
            ccConnectionFactory,
            ccPlayableLiveDataFactory
        ) as T
    }

    /**
     * Holds the injected dependencies once, so screens pass only their content arguments;
     * castContext may be null and is handed on unchanged to both LiveData factories.
     */
    class Provider @Inject constructor(
        private val application: Application,
        private val castContext: CastContext?,
        private val playerRepository: PlayerRepository,
        private val isDeviceConnectedUseCase: MediaRouterIsDeviceConnectedHostService,
        private val areDevicesNearByUseCase: MediaRouterAreDevicesNearByHostService,
        private val isDeviceConnectedHostService: MediaRouterIsDeviceConnectedHostService,
        private val sendEventHostService: SendEventHostService
    ) {
        /**
         * With no playable factory, the resulting view model has a null chromeCastPlayableLiveData
         * and leaves the sales-mode parameter out of its analytics event.
         */
        fun provideForNotChromecastPlayable(isLive: Boolean): ChromeCastViewModelFactory {
            return ChromeCastViewModelFactory(
                null,
                isLive,
                application,
                ChromeCastConnectionLiveDataFactory(castContext, true, isDeviceConnectedUseCase, areDevicesNearByUseCase),
                null,
                sendEventHostService
            )
        }

        fun provideForPurchased(
            isLive: Boolean,
            contentId: String,
            productId: String,
            mylibraryId: Int,
            title: String,
            isAdult: Boolean,
            isPast: Boolean,
            partNumber: Int,
            bitrate: Int
        ): ChromeCastViewModelFactory {
            // Purchased content sets isMonthly to false in both the view model and the playable
            // factory. It passes empty strings where provideForMonthly passes shopName and
            // category.
            return ChromeCastViewModelFactory(
                false,
                isLive,
                application,
                ChromeCastConnectionLiveDataFactory(castContext, false, isDeviceConnectedUseCase, areDevicesNearByUseCase),
                ChromeCastPlayableLiveDataFactory(
                    contentId,
                    productId,
                    mylibraryId,
                    title,
                    isAdult,
                    isPast,
                    isLive,
                    false,
                    partNumber,
                    bitrate,
                    "",
                    "",
                    castContext,
                    playerRepository,
                    isDeviceConnectedHostService
                ),
                sendEventHostService
            )
        }

        fun provideForMonthly(
            isLive: Boolean,
            contentId: String,
            productId: String,
            title: String,
            isAdult: Boolean,
            partNumber: Int,
            bitrate: Int,
            shopName: String,
            category: String
        ): ChromeCastViewModelFactory {
            // Monthly content passes 0 where the purchased path passes mylibraryId and false where
            // it passes isPast. With isMonthly true, the analytics event reports the monthly sales
            // mode.
            return ChromeCastViewModelFactory(
                true,
                isLive,
                application,
                ChromeCastConnectionLiveDataFactory(castContext, false, isDeviceConnectedUseCase, areDevicesNearByUseCase),
                ChromeCastPlayableLiveDataFactory(
                    contentId,
                    productId,
                    0,
                    title,
                    isAdult,
                    false,
                    isLive,
                    true,
                    partNumber,
                    bitrate,
                    shopName,
                    category,
                    castContext,
                    playerRepository,
                    isDeviceConnectedHostService
                ),
                sendEventHostService
            )
        }
    }
}
