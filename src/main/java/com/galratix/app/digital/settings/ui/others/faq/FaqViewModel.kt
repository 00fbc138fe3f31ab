/*
 * Wraps the auth host service: login status is read synchronously, while login runs in a coroutine
 * and publishes its Boolean result to loginResultLiveData for FaqFragment to observe.
 */
package com.galratix.app.digital.settings.ui.others.faq

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService
import com.galratix.app.error.ErrorLiveData
import kotlinx.coroutines.launch

class FaqViewModel(
    private val dmmAuthHostService: DMMAuthHostService,
    val errorLiveData: ErrorLiveData
) : ViewModel() {

    private val _loginResultLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val loginResultLiveData: MutableLiveData<Boolean>
        get() = _loginResultLiveData

    fun login() {
        viewModelScope.launch {
            errorLiveData.catchIfThrow(this) {
                // postValue hands the result over to the main thread, where FaqFragment's observer
                // reacts to it.
                _loginResultLiveData.postValue(dmmAuthHostService.showLoginScreen(true))
            }
        }
    }

    fun isLogin(): Boolean {
        return dmmAuthHostService.isLogin()
    }
}
