package com.galratix.app.digital.settings.ui.settings.purchasedcache

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.galratix.app.common.purchased.FetchAllPurchasedService
import com.galratix.app.common.purchased.GetPurchasedCachingStatusService
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService
import com.galratix.app.error.ErrorHandler
import com.galratix.app.error.ErrorLiveDataFactory
import javax.inject.Inject

/**
 * Builds PurchasedCacheViewModel from Dagger-injected services and gives each new instance its own
 * ErrorLiveData made from the shared ErrorHandler. The application and the three services are
 * passed through unchanged.
 */
class PurchasedCacheViewModelFactory @Inject constructor(
    private val application: Application,
    private val getPurchasedCachingStatusService: GetPurchasedCachingStatusService,
    private val fetchAllPurchasedService: FetchAllPurchasedService,
    private val errorHandler: ErrorHandler,
    private val userSecretsHostService: UserSecretsHostService
) : ViewModelProvider.Factory {
    /**
     * modelClass is never read: the result is always a PurchasedCacheViewModel cast unchecked to
     * T, so this factory serves only requests for that class, as PurchasedCacheFragment makes.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PurchasedCacheViewModel(
            application = application,
            getPurchasedCachingStatusService = getPurchasedCachingStatusService,
            fetchAllPurchasedService = fetchAllPurchasedService,
            errorLiveData = ErrorLiveDataFactory(errorHandler).create(),
            userSecretsHostService = userSecretsHostService
        ) as T
}
