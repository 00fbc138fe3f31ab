/*
 * Holds the purchased-content caching status and starts the background fetch of all purchased
 * content. The status is read once from GetPurchasedCachingStatusService when the ViewModel is
 * built. fetchAll posts an error and stops while that status is FETCHING. Otherwise it saves the
 * exploit id, logs a start or restart event, and starts FetchAllPurchasedService.
 */
package com.galratix.app.digital.settings.ui.settings.purchasedcache

import android.app.Application
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galratix.app.common.purchased.FetchAllPurchasedService
import com.galratix.app.common.purchased.GetPurchasedCachingStatusService
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService
import com.galratix.app.digital.settings.R
import com.galratix.app.digital.settings.ui.settings.bindingmodel.PurchasedCachingStatus
import com.galratix.app.error.ErrorLiveData
import com.galratix.app.movieplayer.utility.AccountUtil
import com.galratix.app.movieplayer.utility.AnalyticsUtil

class PurchasedCacheViewModel(
    private val application: Application,
    getPurchasedCachingStatusService: GetPurchasedCachingStatusService,
    private val fetchAllPurchasedService: FetchAllPurchasedService,
    val errorLiveData: ErrorLiveData,
    private val userSecretsHostService: UserSecretsHostService
) : ViewModel() {
    /**
     * The status maps by ordinal, so service ordinal 2 becomes FETCHING; if no ordinal matches,
     * the LiveData starts as null. Nothing here updates it later.
     */
    val purchasedCachingStatusLiveData: MutableLiveData<PurchasedCachingStatus> =
        MutableLiveData(
            PurchasedCachingStatus.values().firstOrNull {
                it.ordinal == getPurchasedCachingStatusService.get().ordinal
            }
        )

    fun fetchAll() {
        // A fetch already in progress is not restarted; a message is posted to errorLiveData
        // instead, and the fragment shows it as a toast.
        if (purchasedCachingStatusLiveData.value == PurchasedCachingStatus.FETCHING) {
            errorLiveData.value = Throwable(application.getString(R.string.purchased_content_fetching))
            return
        }

        // The current user's exploitId is saved to preferences before the fetch service is
        // started.
        AccountUtil.putExploitIdToPref(
            application,
            userSecretsHostService.fetchUserSecrets().exploitId
        )
        // The type value is "start" only when the status is NONE; DONE, FAILED and a null status
        // all log "restart".
        AnalyticsUtil.sendLogEvent(
            application,
            application.getString(R.string.event_name_purchased_fetch_all_start),
            bundleOf(application.getString(R.string.bundle_key_type) to
                    if (purchasedCachingStatusLiveData.value == PurchasedCachingStatus.NONE) application.getString(R.string.bundle_value_start) else application.getString(R.string.bundle_value_restart))
        )
        fetchAllPurchasedService.startService(
            context = application,
            action = "fetch_all_purchased_content"
        )
    }
}
