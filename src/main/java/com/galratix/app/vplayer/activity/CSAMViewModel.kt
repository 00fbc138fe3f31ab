/*
 * Exposes a status fetched from the repository through LiveData and reads a JSON record kept in
 * preferences under "csam_info". fetch and fetchCSAMRelief both run their repository call in
 * viewModelScope, send thrown errors to errorLiveData and post to the same LiveData, so an
 * observer cannot tell which call produced a value. cachedStatus, cachedCsamInfo and clearCached
 * only read or remove that preference key; this class never writes it.
 */
package com.galratix.app.vplayer.activity

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dmm.com.androidlib.util.PreferencesUtil
import com.galratix.app.digital.api.data.CSAMInfo
import com.galratix.app.digital.api.data.FetchCSAMInfoResult
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService
import com.galratix.app.error.ErrorLiveData
import com.galratix.app.vplayer.repository.CSAMRepositoryImpl
import com.google.gson.Gson
import kotlinx.coroutines.launch

class CSAMViewModel(
    private val app: Application,
    private val dmmAuthHostService: DMMAuthHostService,
    private val userSecretsHostService: UserSecretsHostService,
    val errorLiveData: ErrorLiveData
) : AndroidViewModel(app) {

    private val _fetchCSAMInfoResultLiveData = MutableLiveData<FetchCSAMInfoResult>()
    val fetchCSAMInfoResultLiveData: MutableLiveData<FetchCSAMInfoResult> =
        _fetchCSAMInfoResultLiveData
    /**
     * Built here from the same app and services instead of being injected.
     */
    private val csamRepository =
        CSAMRepositoryImpl(app, dmmAuthHostService, userSecretsHostService)

    enum class CachedStatus {
        NONE,
        CACHED
    }

    // キャッシュがあるか否か
    val cachedStatus: CachedStatus
        get() {
            // The empty default makes a missing key and a stored empty string both read as NONE.
            val csamJson = PreferencesUtil.getString(app, "csam_info", "")
            return if (TextUtils.isEmpty(csamJson)) {
                CachedStatus.NONE
            } else {
                // JSON表現の記録があるかどうか
                CachedStatus.CACHED
            }
        }

    // CSAMの状態を取得する
    fun fetch() {
        viewModelScope.launch {
            errorLiveData.catchIfThrow(this) {
                // If the repository call throws, postValue is never reached and the error goes
                // through catchIfThrow instead.
                _fetchCSAMInfoResultLiveData.postValue(csamRepository.fetchCSAMStatus())
            }
        }
    }

    // キャッシュされたCSAM情報を返す
    fun cachedCsamInfo(): CSAMInfo {
        val csamJson = PreferencesUtil.getString(app, "csam_info", "")
        // Callers should check cachedStatus first, since a missing record throws here.
        if (csamJson.isEmpty()) {
            throw IllegalArgumentException("CachedCsamInfo is Empty")
        }
        // Gson throws if the stored text is not valid JSON for CSAMInfo.
        return Gson().fromJson(csamJson, CSAMInfo::class.java)
    }

    // キャッシュを消す
    fun clearCached() {
        PreferencesUtil.remove(app, "csam_info")
    }

    // CSAMリリーフを取得する
    fun fetchCSAMRelief() {
        viewModelScope.launch {
            errorLiveData.catchIfThrow(this) {
                // Posts to the same LiveData as fetch, replacing any earlier value.
                _fetchCSAMInfoResultLiveData.postValue(csamRepository.fetchCSAMRelief())
            }
        }
    }
}
