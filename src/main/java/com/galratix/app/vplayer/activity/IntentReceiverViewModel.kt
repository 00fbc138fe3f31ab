/*
 * Runs login through the auth host service and posts the Boolean outcome to loginResultLiveData.
 * After a successful login, the member id in the purchased cache is compared with the signed-in
 * user id. If they differ, the purchased view style is reset to list and purchased content is
 * cleared. logout and isLogin pass straight through to the service.
 */
package com.galratix.app.vplayer.activity

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService
import com.galratix.app.error.ErrorLiveData
import com.galratix.app.vplayer.data.datastore.PurchasedCachePreferenceEntity
import com.galratix.app.vplayer.usecase.ClearPurchasedContentUsecase
import com.galratix.app.vplayer.utility.preference.PurchasedViewStyle
import kotlinx.coroutines.launch

class IntentReceiverViewModel(
    private val app: Application,
    private val dmmAuthHostService: DMMAuthHostService,
    private val userSecretsHostService: UserSecretsHostService,
    private val clearPurchasedContentUsecase: ClearPurchasedContentUsecase,
    val errorLiveData: ErrorLiveData
) : AndroidViewModel(app) {
    private val _loginResultLiveData = MutableLiveData<Boolean>()
    val loginResultLiveData: MutableLiveData<Boolean>
        get() = _loginResultLiveData

    /**
     * Holds -1 until login is first called.
     */
    var loginRequestCode = -1

    fun login(loginRequestCode: Int) {
        // Stored before the coroutine starts, so it is already set when the result is posted.
        this.loginRequestCode = loginRequestCode
        viewModelScope.launch {
            errorLiveData.catchIfThrow(this) {
                // Suspends until the login screen returns a result.
                val result = dmmAuthHostService.showLoginScreen(true)
                if (result) {
                    val cachedCacheUid = PurchasedCachePreferenceEntity.getMemberId(app)
                    val savedCacheUid = userSecretsHostService.fetchUserSecrets().userId
                    // Example: a cached id "A" and a new user id "B" reset the style and clear the
                    // content, while matching ids keep the cache.
                    if (cachedCacheUid != savedCacheUid) {
                        PurchasedViewStyle.setPurchasedViewStyle(
                            app,
                            PurchasedViewStyle.ViewStyleEnum.LIST
                        )
                        clearPurchasedContentUsecase.execute()
                    }
                }
                // Posts both true and false results, but nothing is posted if an earlier step
                // throws.
                _loginResultLiveData.postValue(result)
            }
        }
    }

    fun logout() {
        dmmAuthHostService.logout()
    }

    fun isLogin() = dmmAuthHostService.isLogin()
}
