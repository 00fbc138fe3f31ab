/*
 * Supplies the main screen with app update information and forwards update cancellation and
 * analytics events to host services. updateInfoLiveData checks the network only once, when the
 * view model is built. If online, it fetches at once; if offline, it waits for
 * OnlineReminderLiveData and fetches on each value it emits. Both paths call existApk before the
 * fetch, so the emitted AppUpdateInfo carries the same flag that was sent to the fetch.
 */
package com.galratix.app.vplayer.activity

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.dmm.com.androidlib.util.PreferencesUtil
import com.galratix.app.digital.analytics.hostservice.SendEventHostService
import com.galratix.app.movieplayer.livedata.OnlineReminderLiveData
import com.galratix.app.updatenotify.hostservice.DownloadApkService
import com.galratix.app.updatenotify.hostservice.FetchAppUpdateDataService
import com.galratix.app.updatenotify.hostservice.IgnoreUpdateVersionService
import com.galratix.app.util2.NetworkUtil
import com.galratix.app.vplayer.R
import com.galratix.app.vplayer.parts.autodownload.AppUpdateInfo
import com.galratix.app.vplayer.parts.autodownload.AutoDownloadApkWorker
import kotlinx.coroutines.launch

class MainViewModel constructor(
        private val application: Application,
        internal val fetchAppUpdateDataService: FetchAppUpdateDataService,
        private val ignoreUpdateVersionService: IgnoreUpdateVersionService,
        private val downloadApkService: DownloadApkService,
        private val sendEventHostService: SendEventHostService
) : ViewModel() {

    /**
     * Because the branch is fixed at construction, a view model built while online never observes
     * OnlineReminderLiveData, even if the connection drops later.
     */
    val updateInfoLiveData: LiveData<AppUpdateInfo> =
            if (NetworkUtil.isOnline(application)) {
                // The liveData builder runs its block only once something observes it while
                // active.
                liveData {
                    val existApk = existApk()
                    // existApk is evaluated before the fetch, so the request and the emitted info
                    // share one value.
                    val result = fetchAppUpdateDataService.execute(existApk)
                    emit(AppUpdateInfo(appUpdateNotify = result, existDownloadedApk = existApk))
                }
            } else {
                val onlineReminder = OnlineReminderLiveData(application)
                // On each new value from onlineReminder, switchMap drops the previous inner
                // liveData, so observers get only the latest fetch's result.
                Transformations.switchMap(onlineReminder) {
                    liveData {
                        val existApk = existApk()
                        val result = fetchAppUpdateDataService.execute(existApk)
                        emit(AppUpdateInfo(appUpdateNotify = result, existDownloadedApk = existApk))
                    }
                }
            }

    /**
     * 自動ダウンロード設定が有効で、ダウンロード済みのAPKが存在し、自動ダウンロードが実行中でないとき `true` を、
     * それ以外の時 `false` を返します。
     */
    internal suspend fun existApk(): Boolean {
        // The preference defaults to false when unset, so an app that has never set it returns
        // false without asking downloadApkService.
        val isAutoDownloadOn = PreferencesUtil.getBoolean(application, application.getString(R.string.app_pref_title_auto_download_apk), false)
        if (!isAutoDownloadOn) {
            return false
        }
        val existDownloadedApk = downloadApkService.existDownloadedApk()
        // All three conditions must hold: for example, an APK that is present with the worker idle
        // but "is_auto_download_execute" stored as true still yields false.
        return existDownloadedApk
                && !AutoDownloadApkWorker.isExecuting(application)
                && !PreferencesUtil.getBoolean(application, "is_auto_download_execute", false)
    }

    fun onUpdateCancel(version: String) {
        // Because the call runs in viewModelScope, it is cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch {
            ignoreUpdateVersionService.execute(version)
        }
    }

    fun sendAnalyticsEvent(eventName: String) {
        // This call runs directly on the caller's thread rather than in a coroutine.
        sendEventHostService.execute(eventName)
    }
}
