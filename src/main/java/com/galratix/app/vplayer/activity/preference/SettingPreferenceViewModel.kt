/*
 * Drives a settings screen by fetching app update data, app notices and a login result, and
 * posting each to its own LiveData for the screen to observe. fetchUpdateData shares the
 * onlineReminder with onCleared, which disposes it when the ViewModel is torn down. login also
 * syncs the local purchased cache to the signed-in account.
 */
package com.galratix.app.vplayer.activity.preference

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galratix.app.app_notice.domain.AppNotice
import com.galratix.app.app_notice.hostservice.FetchAppNoticeHostService
import com.galratix.app.digital.analytics.hostservice.SendEventHostService
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService
import com.galratix.app.error.ErrorLiveData
import com.galratix.app.movieplayer.utility.OnlineReminder
import com.galratix.app.updatenotify.domain.AppUpdateNotify
import com.galratix.app.updatenotify.hostservice.DownloadApkService
import com.galratix.app.updatenotify.hostservice.FetchAppUpdateDataService
import com.galratix.app.updatenotify.hostservice.IgnoreUpdateVersionService
import com.galratix.app.util2.NetworkUtil
import com.galratix.app.vplayer.R
import com.galratix.app.vplayer.data.datastore.PurchasedCachePreferenceEntity
import com.galratix.app.vplayer.usecase.ClearPurchasedContentUsecaseImpl
import com.galratix.app.vplayer.utility.preference.PurchasedViewStyle
import kotlinx.coroutines.launch

class SettingPreferenceViewModel(
        private val application: Application,
        private val fetchAppUpdateDataService: FetchAppUpdateDataService,
        private val ignoreUpdateVersionService: IgnoreUpdateVersionService,
        private val fetchAppNoticeHostService: FetchAppNoticeHostService,
        private val downloadApkService: DownloadApkService,
        private val sendEventHostService: SendEventHostService,
        private val dmmAuthHostService: DMMAuthHostService,
        private val userSecretsHostService: UserSecretsHostService,
        val errorLiveData: ErrorLiveData
) : ViewModel() {

    private val _appUpdateNotifyLiveData = MutableLiveData<AppUpdateNotify>()
    val appUpdateNotifyLiveData: MutableLiveData<AppUpdateNotify> = _appUpdateNotifyLiveData

    private val _appNoticeLiveData = MutableLiveData<AppNotice?>()
    val appNoticeLiveData: MutableLiveData<AppNotice?> = _appNoticeLiveData

    private val _loginResultLiveData = MutableLiveData<Boolean>()
    val loginResultLiveData: MutableLiveData<Boolean> = _loginResultLiveData

    /**
     * Holds at most one listener at a time: each offline call to fetchUpdateData replaces the
     * previous listener.
     */
    private val onlineReminder = OnlineReminder(application)

    private val clearPurchasedContentUsecase = ClearPurchasedContentUsecaseImpl(application, userSecretsHostService)

    /**
     * Null results from the service are never posted, so observers keep whatever value they last
     * received.
     */
    fun fetchUpdateData() {
        viewModelScope.launch {
            if (!NetworkUtil.isOnline(application)) {
                // Offline: retry the fetch once the reminder reports the device is back online
                onlineReminder.onRemindListener = object : OnlineReminder.OnRemindListener {
                    // The callback is not a suspend context, so it starts a fresh coroutine in
                    // viewModelScope to call the suspending service.
                    override fun onRemind() {
                        viewModelScope.launch {
                            fetchAppUpdateDataService.execute(true)?.let {
                                _appUpdateNotifyLiveData.postValue(it)
                            }
                        }
                    }
                }
                // Called on every offline attempt; the online branch neither starts nor stops the
                // reminder.
                onlineReminder.start()
            } else {
                fetchAppUpdateDataService.execute(true)?.let {
                    _appUpdateNotifyLiveData.postValue(it)
                }
            }
        }
    }

    fun ignoreUpdateVersion(version: String) {
        viewModelScope.launch {
            ignoreUpdateVersionService.execute(version)
        }
    }

    fun fetchAppNotice() {
        viewModelScope.launch {
            // Although the LiveData type allows null, a null notice is dropped here rather than
            // posted.
            fetchAppNoticeHostService.execute()?.let{
                _appNoticeLiveData.postValue(it)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Released here because the listener launches into viewModelScope, which is cancelled once
        // the ViewModel is cleared.
        onlineReminder.dispose()
    }

    /**
     * Runs directly on the caller's thread, not inside a coroutine.
     */
    fun deleteDownloadedApk() {
        downloadApkService.deleteDownloadedApk()
    }

    fun sendAutoDownloadSettingOnEvent() {
        sendEventHostService.execute(application.getString(R.string.setting_auto_download_setting_on))
    }

    fun login() {
        viewModelScope.launch {
            // The login flow runs inside errorLiveData.catchIfThrow, which receives this coroutine
            // scope.
            errorLiveData.catchIfThrow(this) {
                val isLogin = dmmAuthHostService.showLoginScreen(true)
                if (isLogin) {
                    val accountId = PurchasedCachePreferenceEntity.getMemberId(application)
                    val memberId = userSecretsHostService.fetchUserSecrets().userId
                    // If the cached member id differs from the fetched user id (cached "A",
                    // fetched "B"), the view style is reset to LIST and the purchased cache is
                    // cleared. Signing back in as the same account keeps both.
                    if (accountId != memberId) {
                        PurchasedViewStyle.setPurchasedViewStyle(application, PurchasedViewStyle.ViewStyleEnum.LIST)
                        clearPurchasedContentUsecase.execute()
                    }
                }

                // Posted for both true and false outcomes; if any call above throws, this line is
                // never reached and nothing is posted.
                _loginResultLiveData.postValue(isLogin)
            }
        }
    }
}
