/*
 * Builds PlayerSettingViewModel instances from two sources: per-playback values such as productId,
 * playType and the live or sample flags, and shared services. Provider is the injectable entry
 * point. Dagger fills in the services, and provide adds the playback values to yield a factory.
 * The ViewModel machinery then calls create, which assembles the ViewModel and a fresh orientation
 * LiveData.
 */
package com.galratix.app.digital.player.ui

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.galratix.app.digital.analytics.hostservice.SendEventHostService
import com.galratix.app.digital.player.domain.PlayType
import com.galratix.app.digital.player.domain.repository.PlayerRepository
import com.galratix.app.digital.player.usecase.UpdateWindowOrientationUseCase
import com.galratix.app.playerlog.PlayerLogManager
import javax.inject.Inject

/**
 * PlayerSettingViewModelのFactoryクラス。
 */
class PlayerSettingViewModelFactory @Suppress("LongParameterList") constructor(
    private val productId: String,
    private val shopName: String?,
    private val isMonthly: Boolean?,
    private val isLive: Boolean,
    private val playType: PlayType,
    private val isSample: Boolean,
    private val application: Application,
    private val playerRepository: PlayerRepository,
    private val playerLogManager: PlayerLogManager,
    private val updateWindowOrientationUseCase: UpdateWindowOrientationUseCase,
    private val sendEventHostService: SendEventHostService
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Holds only the injected services. Call provide once per playback to bind them to that
     * playback's identifiers.
     */
    class Provider @Inject constructor(
        private val application: Application,
        private val playerRepository: PlayerRepository,
        private val playerLogManager: PlayerLogManager,
        private val updateWindowOrientationUseCase: UpdateWindowOrientationUseCase,
        private val sendEventHostService: SendEventHostService
    ) {
        /**
         * Every argument is copied straight into the new factory. shopName and isMonthly may be
         * null and are passed on as is.
         */
        fun provide(
            productId: String,
            shopName: String?,
            isMonthly: Boolean?,
            isLive: Boolean,
            playType: PlayType,
            isSample: Boolean
        ): PlayerSettingViewModelFactory {
            return PlayerSettingViewModelFactory(
                productId = productId,
                shopName = shopName,
                isMonthly = isMonthly,
                isLive = isLive,
                playType = playType,
                isSample = isSample,
                application = application,
                playerRepository = playerRepository,
                playerLogManager = playerLogManager,
                updateWindowOrientationUseCase = updateWindowOrientationUseCase,
                sendEventHostService = sendEventHostService
            )
        }
    }

    /**
     * modelClass is ignored, and a PlayerSettingViewModel is built whatever class is requested.
     * Each call also builds a new orientation LiveData from playerRepository through
     * WindowOrientationLiveDataFactory.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PlayerSettingViewModel(
            productId = productId,
            shopName = shopName,
            isMonthly = isMonthly,
            isLive = isLive,
            playType = playType,
            isSample = isSample,
            application = application,
            orientationLiveData = WindowOrientationLiveDataFactory(playerRepository).create(),
            updateWindowOrientationUseCase = updateWindowOrientationUseCase,
            sendEventHostService = sendEventHostService,
            playerLogManager = playerLogManager,
            playerRepository = playerRepository
        ) as T
    }
}
