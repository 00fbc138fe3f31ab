/*
 * Supplies a screen with app update data and login actions. versionLiveData is wired once at
 * construction: it fetches directly if the device is online, and otherwise waits for an online
 * reminder before fetching. login runs in viewModelScope, sends failures through the shared
 * errorLiveData and posts its Boolean result to loginResultLiveData.
 */
package com.galratix.app.digital.settings.ui.others

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService
import com.galratix.app.error.ErrorLiveData
import com.galratix.app.movieplayer.livedata.OnlineReminderLiveData
import com.galratix.app.updatenotify.domain.AppUpdateNotify
import com.galratix.app.updatenotify.hostservice.FetchAppUpdateDataService
import com.galratix.app.util2.NetworkUtil
import kotlinx.coroutines.launch

class OtherViewModel(
    application: Application,
    private val fetchAppUpdateDataService: FetchAppUpdateDataService,
    private val dmmAuthHostService: DMMAuthHostService,
    val errorLiveData: ErrorLiveData
) : ViewModel() {

    /**
     * The online check happens only once, here. When offline, switchMap starts a fresh fetch each
     * time the reminder emits, and observers see that fetch's result.
     */
    val versionLiveData: LiveData<AppUpdateNotify?> =
        if (NetworkUtil.isOnline(application)) {
            fetchResultData()
        } else {
            // Offline: fetch once the device comes back online
            OnlineReminderLiveData(application).run {
                Transformations.switchMap(this) {
                    fetchResultData()
                }
            }
        }

    fun login() {
        viewModelScope.launch {
            // The call runs inside errorLiveData.catchIfThrow with this coroutine scope. postValue
            // delivers the result on the main thread later, not at once.
            errorLiveData.catchIfThrow(this) {
                _loginResultLiveData.postValue(dmmAuthHostService.showLoginScreen(true))
            }
        }
    }

    fun isLogin() = dmmAuthHostService.isLogin()

    fun logout() {
        dmmAuthHostService.logout()
    }

    /**
     * The liveData builder does nothing until the LiveData gets an active observer. It then emits
     * the single value returned by execute(true).
     */
    private fun fetchResultData() = liveData {
        emit(fetchAppUpdateDataService.execute(true))
    }

    /**
     * This is the writable backing store for login results, filled only by login.
     */
    private val _loginResultLiveData = MutableLiveData<Boolean>()
    val loginResultLiveData: MutableLiveData<Boolean>
        get() = _loginResultLiveData
}
