/*
 * Supplies SettingPreferenceViewModel instances to the Android ViewModelProvider, handing each one
 * a fixed set of app-update, notice, analytics, auth and error-handling services. Dependency
 * injection builds the nested Provider through its injected constructor, and a caller then calls
 * provide() to get a factory holding the same dependencies. When ViewModelProvider asks the
 * factory to create a view model, it passes those dependencies straight through and adds a freshly
 * built error LiveData. Neither object keeps any state beyond the references it holds.
 */
package com.galratix.app.vplayer.activity.preference

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.galratix.app.app_notice.hostservice.FetchAppNoticeHostService
import com.galratix.app.digital.analytics.hostservice.SendEventHostService
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService
import com.galratix.app.error.ErrorHandler
import com.galratix.app.error.ErrorLiveDataFactory
import com.galratix.app.updatenotify.hostservice.DownloadApkService
import com.galratix.app.updatenotify.hostservice.FetchAppUpdateDataService
import com.galratix.app.updatenotify.hostservice.IgnoreUpdateVersionService
import javax.inject.Inject

/**
 * Holds the dependencies only to forward them and keeps no other state, so one instance can serve
 * repeated create calls.
 */
class SettingViewModelFactory(private val application: Application,
                               private val fetchAppUpdateDataService: FetchAppUpdateDataService,
                               private val ignoreUpdateVersionService: IgnoreUpdateVersionService,
                               private val fetchAppNoticeHostService: FetchAppNoticeHostService,
                               private val downloadApkService: DownloadApkService,
                               private val sendEventHostService: SendEventHostService,
                               private val dmmAuthHostService: DMMAuthHostService,
                               private val userSecretsHostService: UserSecretsHostService,
                               private val errorHandler: ErrorHandler) : ViewModelProvider.Factory {
    /**
     * Ignores modelClass and always returns a SettingPreferenceViewModel through an unchecked
     * cast, so it only fits requests for that class; each call builds a new ErrorLiveDataFactory
     * from errorHandler, giving every view model its own error LiveData.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            SettingPreferenceViewModel(application, fetchAppUpdateDataService,
                    ignoreUpdateVersionService, fetchAppNoticeHostService,
                    downloadApkService, sendEventHostService, dmmAuthHostService, userSecretsHostService,
                    ErrorLiveDataFactory(errorHandler).create()) as T

    class Provider @Inject constructor(private val application: Application,
                                        private val fetchAppUpdateDataService: FetchAppUpdateDataService,
                                        private val ignoreUpdateVersionService: IgnoreUpdateVersionService,
                                        private val fetchAppNoticeHostService: FetchAppNoticeHostService,
                                        private val downloadApkService: DownloadApkService,
                                        private val sendEventHostService: SendEventHostService,
                                        private val dmmAuthHostService: DMMAuthHostService,
                                        private val userSecretsHostService: UserSecretsHostService,
                                        private val errorHandler: ErrorHandler) {
        /**
         * Each call returns a new factory that shares the service instances received at injection.
         */
        fun provide(): SettingViewModelFactory = SettingViewModelFactory(application,
                fetchAppUpdateDataService, ignoreUpdateVersionService, fetchAppNoticeHostService,
                downloadApkService, sendEventHostService, dmmAuthHostService, userSecretsHostService,
                errorHandler)
    }
}
