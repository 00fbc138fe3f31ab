/*
 * Builds PlayerViewModel with a SavedStateHandle tied to the given registry owner, so the position
 * kept in it survives recreation. Provider is the injected part. It holds the services and use
 * cases that are the same for every playback, and each provide call adds one playback's URL, ids
 * and flags to make a new factory. create passes every value through unchanged except
 * errorLiveData, which it makes new from the ErrorHandler for each view model it builds.
 */
package com.galratix.app.digital.player.ui

import android.app.Application

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.galratix.app.digital.analytics.hostservice.SendEventHostService
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService
import com.galratix.app.digital.chromecast.hostservice.MediaRouterIsDeviceConnectedHostService
import com.galratix.app.digital.player.domain.PlayType
import com.galratix.app.digital.player.domain.SimultaneousWatch
import com.galratix.app.digital.player.domain.repository.PlayerRepository
import com.galratix.app.digital.player.usecase.FetchSeekThumbnailUseCase
import com.galratix.app.digital.player.usecase.GetProxyUrlUseCase
import com.galratix.app.digital.player.usecase.LoadPartThumbnailUseCase
import com.galratix.app.digital.player.usecase.SavePartDurationUseCase
import com.galratix.app.digital.player.usecase.SavePlaybackPositionUseCase
import com.galratix.app.digital.settings.hostservice.GetIsStreamingWithWiFiOnlyHostService
import com.galratix.app.error.ErrorHandler
import com.galratix.app.error.ErrorLiveDataFactory
import com.galratix.app.playerlog.PlayerLogManager

import javax.inject.Inject

/**
 * The null default arguments mean the handle starts empty unless saved state is being restored.
 */
class PlayerViewModelFactory(
    registryOwner: SavedStateRegistryOwner,
    private val proxyUrl: String,
    private val title: String,
    private val contentId: String,
    private val productId: String,
    private val partNumber: Int,
    private val bitrate: Int,
    private val isAdult: Boolean?,
    private val playType: PlayType,
    private val isLive: Boolean,
    private val isMonthly: Boolean?,
    private val isSample: Boolean,
    private val totalPart: Int,
    private val parentProductId: String?,
    private val shopName: String?,
    private val category: String?,
    private val isPast: Boolean,
    private val application: Application,
    private val errorHandler: ErrorHandler,
    private val userSecretsHostService: UserSecretsHostService,
    private val playerLogManager: PlayerLogManager,
    private val savePlaybackPositionUseCase: SavePlaybackPositionUseCase,
    private val getIsStreamingWithWiFiOnlyHostService: GetIsStreamingWithWiFiOnlyHostService,
    private val mediaRouterIsDeviceConnectedHostService: MediaRouterIsDeviceConnectedHostService,
    private val fetchSeekThumbnailUseCase: FetchSeekThumbnailUseCase,
    private val sendEventHostService: SendEventHostService,
    private val playerRepository: PlayerRepository,
    private val simultaneousWatch: SimultaneousWatch,
    private val savePartDurationUseCase: SavePartDurationUseCase,
    private val loadPartThumbnailUseCase: LoadPartThumbnailUseCase,
    private val getProxyUrlUseCase: GetProxyUrlUseCase
) : AbstractSavedStateViewModelFactory(registryOwner, null) {
    // The cast to T holds only because create throws for any other model class before reaching it.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Asking this factory for any class other than PlayerViewModel throws
        // IllegalArgumentException.
        if (modelClass != PlayerViewModel::class.java) {
            throw IllegalArgumentException("Arguments must be StreamingPlayerViewModel")
        }
        // Each view model gets a fresh ErrorLiveData from ErrorLiveDataFactory, while all other
        // dependencies are the instances this factory was given.
        return PlayerViewModel(
            proxyUrl = proxyUrl,
            title = title,
            contentId = contentId,
            productId = productId,
            partNumber = partNumber,
            playType = playType,
            isLive = isLive,
            isMonthly = isMonthly,
            isSample = isSample,
            isAdult = isAdult,
            totalPart=totalPart,
            parentProductId = parentProductId,
            shopName = shopName,
            category = category,
            bitrate = bitrate,
            application = application,
            userSecretsHostService = userSecretsHostService,
            errorLiveData = ErrorLiveDataFactory(errorHandler).create(),
            handle = handle,
            playerLogManager = playerLogManager,
            savePlaybackPositionUseCase = savePlaybackPositionUseCase,
            getIsStreamingWithWiFiOnlyHostService = getIsStreamingWithWiFiOnlyHostService,
            mediaRouterIsDeviceConnectedHostService = mediaRouterIsDeviceConnectedHostService,
            fetchSeekThumbnailUseCase = fetchSeekThumbnailUseCase,
            sendEventHostService = sendEventHostService,
            playerRepository = playerRepository,
            simultaneousWatch = simultaneousWatch,
            isPast = isPast,
            savePartDurationUseCase = savePartDurationUseCase,
            loadPartThumbnailUseCase = loadPartThumbnailUseCase,
            getProxyUrlUseCase = getProxyUrlUseCase
        ) as T
    }

    // Holds the dependencies that stay the same across playbacks; provide combines them with the
    // values of a single playback.
    class Provider @Inject constructor(
        private val application: Application,
        private val errorHandler: ErrorHandler,
        private val userSecretsHostService: UserSecretsHostService,
        private val playerLogManager: PlayerLogManager,
        private val savePlaybackPositionUseCase: SavePlaybackPositionUseCase,
        private val mediaRouterIsDeviceConnectedHostService: MediaRouterIsDeviceConnectedHostService,
        private val getIsStreamingWithWiFiOnlyHostService: GetIsStreamingWithWiFiOnlyHostService,
        private val fetchSeekThumbnailUseCase: FetchSeekThumbnailUseCase,
        private val sendEventHostService: SendEventHostService,
        private val playerRepository: PlayerRepository,
        private val simultaneousWatch: SimultaneousWatch,
        private val savePartDurationUseCase: SavePartDurationUseCase,
        private val loadPartThumbnailUseCase: LoadPartThumbnailUseCase,
        private val getProxyUrlUseCase: GetProxyUrlUseCase
    ) {
        /**
         * The parameters come in a different order from PlayerViewModel's constructor, with
         * bitrate and isAdult early. Every value is passed on by name, so the order has no effect.
         */
        fun provide(
            registryOwner: SavedStateRegistryOwner,
            proxyUrl: String,
            title: String,
            contentId: String,
            productId: String,
            partNumber: Int,
            bitrate: Int,
            isAdult: Boolean?,
            playType: PlayType,
            isLive: Boolean,
            isMonthly: Boolean?,
            isSample: Boolean,
            totalPart: Int,
            parentProductId: String?,
            shopName: String?,
            category: String?,
            isPast: Boolean
        ): PlayerViewModelFactory {
            // Named arguments keep the many Strings and Booleans of the same type from being
            // swapped; each call returns a new factory.
            return PlayerViewModelFactory(
                registryOwner = registryOwner,
                proxyUrl = proxyUrl,
                title = title,
                contentId = contentId,
                productId = productId,
                partNumber = partNumber,
                bitrate = bitrate,
                isAdult = isAdult,
                playType = playType,
                isLive = isLive,
                isMonthly = isMonthly,
                isSample = isSample,
                totalPart=totalPart,
                parentProductId = parentProductId,
                shopName = shopName,
                category = category,
                application = application,
                errorHandler = errorHandler,
                userSecretsHostService = userSecretsHostService,
                playerLogManager = playerLogManager,
                savePlaybackPositionUseCase = savePlaybackPositionUseCase,
                getIsStreamingWithWiFiOnlyHostService = getIsStreamingWithWiFiOnlyHostService,
                mediaRouterIsDeviceConnectedHostService = mediaRouterIsDeviceConnectedHostService,
                fetchSeekThumbnailUseCase = fetchSeekThumbnailUseCase,
                sendEventHostService = sendEventHostService,
                playerRepository = playerRepository,
                simultaneousWatch = simultaneousWatch,
                isPast = isPast,
                savePartDurationUseCase = savePartDurationUseCase,
                loadPartThumbnailUseCase = loadPartThumbnailUseCase,
                getProxyUrlUseCase = getProxyUrlUseCase
            )
        }
    }
}
