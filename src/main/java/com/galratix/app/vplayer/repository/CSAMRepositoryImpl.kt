/*
 * Works out and caches a user's CSAM status as a Gson-serialized CSAMInfo in preferences under a
 * single key. fetchCSAMStatus reads the cached record first. A completed record is returned as is,
 * and a CSAM country without a login yields Login. Otherwise the record is reset and checkCsam is
 * called. For a CSAM country with a logged-in user, a relief check then follows with the user's
 * token and id. An API failure stores a fallback record and returns Success instead of an error,
 * and each network step runs on Dispatchers.IO.
 */
package com.galratix.app.vplayer.repository

import android.app.Application
import app.dmm.com.androidlib.util.PreferencesUtil
import com.galratix.app.digital.api.client.DigitalApi
import com.galratix.app.digital.api.client.DigitalApiFactory
import com.galratix.app.digital.api.data.AuthorizationBearerHeader
import com.galratix.app.digital.api.data.CSAMInfo
import com.galratix.app.digital.api.data.FetchCSAMCodeResponse
import com.galratix.app.digital.api.data.FetchCSAMInfoResult
import com.galratix.app.digital.api.data.FetchCSAMReliefStatusRequest
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

class CSAMRepositoryImpl(
    private val application: Application,
    private val dmmAuthHostService: DMMAuthHostService,
    private val userSecretsHostService: UserSecretsHostService
) : CSAMRepository {

    companion object {
        /**
         * Holds the CSAMInfo JSON. An empty string read back means no record has been stored yet.
         */
        const val PREF_KEY_CSAM_INFO = "csam_info"
    }

    /**
     * Built once per repository instance with its own OkHttpClient, and shared by the country
     * check and the relief check.
     */
    private val digitalApi: DigitalApi =
        DigitalApiFactory.create(application, OkHttpClient())

    /**
     * Gives Success with the cached or fresh record, or Login when a CSAM country needs a
     * signed-in user. For example, a cached record with isCSAMCountry true and fetchComplete
     * false, read while logged in, is reset and rechecked over the network.
     */
    override suspend fun fetchCSAMStatus(): FetchCSAMInfoResult {
        // Cached before the switch to IO: a screen restored right after fetch() (MainActivity has
        // just cleared the cache) reads it in its onCreateView.
        if (PreferencesUtil.getString(application, PREF_KEY_CSAM_INFO, "").isEmpty()) {
            // Writes the all-false initial record so the cache is non-empty before any network
            // work starts.
            setInitialCsamInfo()
        }
        return withContext(Dispatchers.IO) {
        val jsonString = PreferencesUtil.getString(application, PREF_KEY_CSAM_INFO, "")
        when {
            jsonString.isNotEmpty() -> {
                val csamInfo = Gson().fromJson(jsonString, CSAMInfo::class.java)
                when {
                    csamInfo.fetchComplete -> FetchCSAMInfoResult.Success(csamInfo)
                    // Returns Login without a network call and leaves the cached record unchanged,
                    // so the same call after login falls through to a recheck.
                    csamInfo.isCSAMCountry && !dmmAuthHostService.isLogin() -> FetchCSAMInfoResult.Login
                    else -> {
                        // Resetting first means that if the check throws, the record keeps
                        // fetchComplete false and the next call retries.
                        setInitialCsamInfo()
                        executeCheckCsam()
                    }
                }
            }
            else -> {
                setInitialCsamInfo()
                executeCheckCsam()
            }
        }
        }
    }

    private fun setInitialCsamInfo() {
        // Arguments are positional: foreignFlag, isCSAMCountry, ban-remedied flag, fetchComplete.
        // A false fetchComplete keeps the record eligible for rechecking.
        val initialCsamInfo = Gson().toJson(CSAMInfo(false, false, false, false))
        PreferencesUtil.putString(application, PREF_KEY_CSAM_INFO, initialCsamInfo)
    }

    /**
     * Runs inside the IO context of fetchCSAMStatus.
     */
    private suspend fun executeCheckCsam(): FetchCSAMInfoResult {
        val result = digitalApi.checkCsam()
        val response = result.body()
        return if (result.isSuccessful && response != null) {
            val csamInfo = convert(response.data)
            val csamInfoJson = Gson().toJson(csamInfo)
            // Stored before branching, so a Login outcome leaves isCSAMCountry true with
            // fetchComplete false in the cache.
            PreferencesUtil.putString(application, PREF_KEY_CSAM_INFO, csamInfoJson)
            when {
                csamInfo.isCSAMCountry -> {
                    if (dmmAuthHostService.isLogin()) {
                        fetchCSAMRelief(csamInfo)
                    } else {
                        FetchCSAMInfoResult.Login
                    }
                }
                else -> FetchCSAMInfoResult.Success(csamInfo)
            }
        } else {
            // The check failed, so it reports a non-CSAM result. With fetchComplete false, the
            // next fetchCSAMStatus call tries again.
            val fallbackCsamInfo = CSAMInfo(false, false, false, false)
            val fallbackCsamInfoJson = Gson().toJson(fallbackCsamInfo)
            PreferencesUtil.putString(application, PREF_KEY_CSAM_INFO, fallbackCsamInfoJson)
            FetchCSAMInfoResult.Success(fallbackCsamInfo)
        }
    }

    /**
     * Reruns only the relief step from the cached record and does not check login. An empty cache
     * gives the all-false fallback without a network call.
     */
    override suspend fun fetchCSAMRelief(): FetchCSAMInfoResult {
        val json = PreferencesUtil.getString(application, PREF_KEY_CSAM_INFO, "")
        if (json.isEmpty()) {
            val fallbackCsamInfo = CSAMInfo(false, false, false, false)
            val fallbackCsamInfoJson = Gson().toJson(fallbackCsamInfo)
            PreferencesUtil.putString(application, PREF_KEY_CSAM_INFO, fallbackCsamInfoJson)
            return FetchCSAMInfoResult.Success(fallbackCsamInfo)
        }
        val csamInfo = Gson().fromJson(json, CSAMInfo::class.java)
        return withContext(Dispatchers.IO) {
            fetchCSAMRelief(csamInfo)
        }
    }

    /**
     * For example, cached (true, true, false, false) with an API reply of isCsamBanRemediedUser
     * true stores (true, true, true, true).
     */
    private suspend fun fetchCSAMRelief(csamInfo: CSAMInfo): FetchCSAMInfoResult = withContext(Dispatchers.IO) {
        val accessToken = userSecretsHostService.fetchUserSecrets().accessToken
        val result = digitalApi.checkCsamUser(
            AuthorizationBearerHeader(accessToken),
            FetchCSAMReliefStatusRequest(userSecretsHostService.fetchUserSecrets().userId)
        )
        val response = result.body()
        if (result.isSuccessful && response != null) {
            val fetchComplete = true
            val reliefCsamInfo = CSAMInfo(csamInfo.foreignFlag, csamInfo.isCSAMCountry, response.data.isCsamBanRemediedUser, fetchComplete)
            val reliefCsamInfoJson = Gson().toJson(reliefCsamInfo)
            PreferencesUtil.putString(application, PREF_KEY_CSAM_INFO, reliefCsamInfoJson)
            FetchCSAMInfoResult.Success(reliefCsamInfo)
        } else {
            // On failure the record is still marked complete, with the remedied flag false, so
            // later fetchCSAMStatus calls return it without retrying.
            val fallbackCsamInfo = CSAMInfo(csamInfo.foreignFlag, csamInfo.isCSAMCountry, false, true)
            val fallbackCsamInfoJson = Gson().toJson(fallbackCsamInfo)
            PreferencesUtil.putString(application, PREF_KEY_CSAM_INFO, fallbackCsamInfoJson)
            FetchCSAMInfoResult.Success(fallbackCsamInfo)
        }
    }

    // Outside CSAM countries no relief check follows, so the info is already complete.
    private fun convert(data: FetchCSAMCodeResponse.Data): CSAMInfo {
        // For example, isCsam false gives (foreignFlag, false, false, true), while isCsam true
        // leaves fetchComplete false until the relief check finishes.
        return CSAMInfo(data.foreignFlag, data.isCsam, false, data.isCsam.not())
    }
}
