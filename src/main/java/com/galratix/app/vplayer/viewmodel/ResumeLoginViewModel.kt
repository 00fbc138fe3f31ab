/*
 * Runs two auth steps through the host service and reports their outcomes as LiveData:
 * sessionPublish calls the service from viewModelScope and posts its result, while refreshToken
 * passes a listener whose callbacks turn completion, cancellation or failure into a LoginResult.
 * Both values are set with postValue, so they can be posted from any thread.
 */
package com.galratix.app.vplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galratix.android.lib.auth.listener.TokenEventCancelReason
import com.galratix.android.lib.auth.listener.TokenEventListener
import com.galratix.android.lib.auth.model.HttpError
import com.galratix.app.digital.auth.domain.LoginResult
import com.galratix.app.digital.auth.domain.SessionPublishResult
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService
import kotlinx.coroutines.launch

class ResumeLoginViewModel(
    private val dmmAuthHostService: DMMAuthHostService
) : ViewModel() {

    private val _sessionPublishResult = MutableLiveData<SessionPublishResult>()
    val sessionPublishResult: MutableLiveData<SessionPublishResult>
        get() = _sessionPublishResult

    /**
     * Holds the latest refreshToken outcome: Success carries the access token, Cancel the reason,
     * Failure the HTTP error.
     */
    private val _loginResultLiveData = MutableLiveData<LoginResult>()
    val loginResultLiveData: MutableLiveData<LoginResult>
        get() = _loginResultLiveData

    fun sessionPublish() {
        viewModelScope.launch {
            _sessionPublishResult.postValue(dmmAuthHostService.sessionPublish())
        }
    }

    fun refreshToken(authCode: String) {
        // Only the three end callbacks post a result; onStartPublishToken does nothing, so
        // observers see no in-progress state.
        dmmAuthHostService.refreshToken(authCode, object : TokenEventListener {
            override fun onStartPublishToken() {}
            override fun onCompleteLogin(accessToken: String) {
                _loginResultLiveData.postValue(LoginResult.Success(accessToken))
            }
            override fun onCancelLogin(reason: TokenEventCancelReason) {
                _loginResultLiveData.postValue(LoginResult.Cancel(reason))
            }
            override fun onFailedLogin(error: HttpError) {
                _loginResultLiveData.postValue(LoginResult.Failure(error))
            }

        })
    }
}
