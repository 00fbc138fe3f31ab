/*
 * Builds MainViewModel from services injected into this factory's constructor, so the view model
 * itself has no injection annotations and receives exactly these instances.
 */
package com.galratix.app.vplayer.activity

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.galratix.app.digital.analytics.hostservice.SendEventHostService
import com.galratix.app.updatenotify.hostservice.DownloadApkService
import com.galratix.app.updatenotify.hostservice.FetchAppUpdateDataService
import com.galratix.app.updatenotify.hostservice.IgnoreUpdateVersionService
import javax.inject.Inject

class MainViewModelFactory @Inject constructor(
        private val application: Application,
        private val fetchAppUpdateDataService: FetchAppUpdateDataService,
        private val ignoreUpdateVersionService: IgnoreUpdateVersionService,
        private val downloadApkService: DownloadApkService,
        private val sendEventHostService: SendEventHostService
) : ViewModelProvider.Factory {

    /**
     * modelClass is never checked, so every request gets a MainViewModel whatever class was asked
     * for. The cast is unchecked, so a mismatch surfaces only where the caller uses the result.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return MainViewModel(application, fetchAppUpdateDataService, ignoreUpdateVersionService, downloadApkService, sendEventHostService) as T
    }
}
