/*
 * Builds the settings screen's SettingViewModel. Provider receives the app-wide services by
 * injection, and its provide call adds the PurchasedCachingStatusNotifier to produce a factory
 * that holds all five dependencies. Each create call returns a SettingViewModel with a new
 * PassCodeLibrary and a new ErrorLiveData made from the ErrorHandler, plus the
 * DownloadSettingEntity from getInstance(application).
 */
package com.galratix.app.digital.settings.ui.settings

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.galratix.app.common.purchased.GetPurchasedCachingStatusService
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService
import com.galratix.app.digital.settings.domain.entity.DownloadSettingEntity
import com.galratix.app.error.ErrorHandler
import com.galratix.app.error.ErrorLiveDataFactory
import com.galratix.app.passcode.PassCodeLibrary
import com.galratix.app.ui.PurchasedCachingStatusNotifier
import javax.inject.Inject

/**
 * 設定画面のViewModelのFactory定義
 */
class SettingViewModelFactory(
    private val application: Application,
    private val getPurchasedCachingStatusService: GetPurchasedCachingStatusService,
    private val purchasedCachingStatusNotifier: PurchasedCachingStatusNotifier,
    private val dmmAuthHostService: DMMAuthHostService,
    private val errorHandler: ErrorHandler
) : ViewModelProvider.Factory {

    /**
     * 設定画面のViewModelFactory生成
     */
    class Provider @Inject constructor(
        private val application: Application,
        private val getPurchasedCachingStatusService: GetPurchasedCachingStatusService,
        private val dmmAuthHostService: DMMAuthHostService,
        private val errorHandler: ErrorHandler
    ) {
        /**
         * Provider does not hold the notifier, so each call pairs the same injected services with
         * whatever notifier the caller passes in.
         */
        fun provide(purchasedCachingStatusNotifier: PurchasedCachingStatusNotifier): SettingViewModelFactory = SettingViewModelFactory(
            application = application,
            getPurchasedCachingStatusService = getPurchasedCachingStatusService,
            purchasedCachingStatusNotifier = purchasedCachingStatusNotifier,
            dmmAuthHostService = dmmAuthHostService,
            errorHandler = errorHandler
        )
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never read: the result is always a SettingViewModel cast unchecked to T,
        // so this factory serves only requests for SettingViewModel.
        return SettingViewModel(
            application = application,
            getPurchasedCachingStatusService = getPurchasedCachingStatusService,
            passCodeLibrary = PassCodeLibrary(),
            downloadSettingEntity = DownloadSettingEntity.getInstance(application),
            purchasedCachingStatusNotifier = purchasedCachingStatusNotifier,
            dmmAuthHostService = dmmAuthHostService,
            errorLiveData = ErrorLiveDataFactory(errorHandler).create()
        ) as T
    }
}
