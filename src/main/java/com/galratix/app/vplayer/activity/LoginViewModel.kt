/*
 * Runs login from the UI: login shows the host login screen in a coroutine. On success, if the
 * signed-in member differs from the one cached in preferences, it resets the purchased-list view
 * style and clears cached purchased content. Observers receive the boolean outcome through
 * loginResultLiveData.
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

class LoginViewModel(
        internal val app: Application,
        internal val dmmAuthHostService: DMMAuthHostService,
        internal val userSecretsHostService: UserSecretsHostService,
        internal val clearPurchasedContentUsecase: ClearPurchasedContentUsecase,
        val errorLiveData: ErrorLiveData
) : AndroidViewModel(app) {

    /**
     * Holds the latest login outcome and stays empty until the first login call posts a result.
     */
    private val _loginResultLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val loginResultLiveData: MutableLiveData<Boolean> get() = _loginResultLiveData

    fun login() {
        viewModelScope.launch {
            errorLiveData.catchIfThrow(this) {
                val result = dmmAuthHostService.showLoginScreen(true)
                if (result) {
                    // Read before any clearing so the comparison uses the member cached from
                    // earlier; with "A" stored and "B" fetched the reset runs, and with "A"
                    // fetched nothing changes.
                    val oldMemberId =
                            PurchasedCachePreferenceEntity.getMemberId(
                                    app
                            )

                    // ユーザー変更時のみクリア処理が実行される
                    val newMemberId = userSecretsHostService.fetchUserSecrets().userId
                    if (newMemberId != oldMemberId) {
                        PurchasedViewStyle.setPurchasedViewStyle(
                                app,
                                PurchasedViewStyle.ViewStyleEnum.LIST
                        ) // スタイル初期化
                        clearPurchasedContentUsecase.execute() // キャッシュクリア
                    }
                }
                // postValue is used because this runs inside a coroutine, and false is posted too,
                // so observers also hear of an unsuccessful login.
                _loginResultLiveData.postValue(result)
            }
        }
    }

    fun isLogin(): Boolean {
        return dmmAuthHostService.isLogin()
    }
}
