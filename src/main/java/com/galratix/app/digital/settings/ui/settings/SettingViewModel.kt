/*
 * Backs the settings screen with LiveData for caching status, passcode lock, fingerprint unlock
 * and download destination, and applies user changes through PassCodeLibrary and
 * DownloadSettingEntity. isPassCodeLockSet feeds fingerprintAuth, so turning the lock off also
 * clears fingerprint availability. Passcode changes finish asynchronously through LoadPasscodeTask
 * and report back via onPassCodeFileLoadCompleteListener, which the view needs to set before
 * calling updatePassCodeLockSet to hear the result.
 */
package com.galratix.app.digital.settings.ui.settings

import android.app.Application
import androidx.core.os.bundleOf
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galratix.app.common.purchased.GetPurchasedCachingStatusService
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService
import com.galratix.app.digital.settings.R
import com.galratix.app.digital.settings.domain.entity.DownloadSettingEntity
import com.galratix.app.digital.settings.ui.settings.bindingmodel.PurchasedCachingStatus
import com.galratix.app.error.ErrorLiveData
import com.galratix.app.movieplayer.utility.AnalyticsUtil
import com.galratix.app.passcode2.LoadPasscodeCallBack
import com.galratix.app.passcode.LoadPasscodeTask
import com.galratix.app.passcode.PassCodeLibrary
import com.galratix.app.passcode.exception.FingerprintNotRegisteredException
import com.galratix.app.ui.PurchasedCachingStatusNotifier
import com.galratix.app.util.StorageUtil

class SettingViewModel(
    private val application: Application,
    getPurchasedCachingStatusService: GetPurchasedCachingStatusService,
    private val passCodeLibrary: PassCodeLibrary,
    private val downloadSettingEntity: DownloadSettingEntity,
    purchasedCachingStatusNotifier: PurchasedCachingStatusNotifier,
    private val dmmAuthHostService: DMMAuthHostService,
    val errorLiveData: ErrorLiveData
) : ViewModel() {

    /**
     * Both sources map an ordinal onto PurchasedCachingStatus: the one-shot MutableLiveData
     * supplies the service's status once observed, and the notifier pushes later changes; an
     * ordinal with no match yields null.
     */
    val autoUpdatePurchasedCachingStatus: MediatorLiveData<PurchasedCachingStatus> =
        MediatorLiveData<PurchasedCachingStatus>().apply {
            addSource(purchasedCachingStatusNotifier.liveData) { dto ->
                value = PurchasedCachingStatus.values().find { dto.ordinal == (it.ordinal) }
            }
            addSource(MutableLiveData(getPurchasedCachingStatusService.get().ordinal)) { autoCreated ->
                value = PurchasedCachingStatus.values()
                    .find { autoCreated == it.ordinal}
            }
        }

    val isPassCodeLockSet = MutableLiveData(passCodeLibrary.isPassCodeLockSet(application))
    val fingerprintAuth = FingerprintAuthAvailableLiveData(application, isPassCodeLockSet, passCodeLibrary).apply {
        // Recompute availability on lock changes, keeping the current fingerprint setting
        addSource(isPassCodeLockSet) {
            // For example, a lock change to false always gives false as the first flag, whatever
            // the hardware reports.
            val isAuthAvailable = it && passCodeLibrary.isFingerprintAuthAvailable(application)
            value = Pair(isAuthAvailable, value?.second ?: false)
        }
    }

    var onPassCodeFileLoadCompleteListener: OnPassCodeFileLoadCompleteListener? = null

    fun isSdcardEnabled(): Boolean {
        // An empty path is taken to mean no external storage is available.
        return StorageUtil.getExternalStoragePath(application).isNotEmpty()
    }
    fun isHardwareDetected(): Boolean {
        return passCodeLibrary.isHardwareDetected(application)
    }

    /**
     * Seeded from the stored setting and kept in step by updateDownloadDestinationPath.
     */
    val downloadDestinationPathState = MutableLiveData(downloadSettingEntity.getSavePathState())


    fun updatePassCodeLockSet(isSet: Boolean) {

        // The configured flag is written before the load starts, whatever the outcome of the load.
        passCodeLibrary.setPassCodeConfigured(isSet)

        val task = LoadPasscodeTask(application, object : LoadPasscodeCallBack {
            override fun passcodeFileLoadCompletion(passcode: String?) {
                // A null passcode ends the load without notifying the listener.
                if (passcode == null) {
                    return
                }
                onPassCodeFileLoadCompleteListener?.onComplete(passcode, isSet)
            }

            override fun passcodeFileLoadFailed() {
                // When enabling, a failed load is still reported as completion with an empty
                // passcode, so the listener runs with isConfigured true.
                if (isSet) {
                    passcodeFileLoadCompletion("")
                } else {

                    // When disabling, the lock setting is turned off; postValue is valid from any
                    // thread, and the new value also recomputes fingerprintAuth through its
                    // source.
                    passCodeLibrary.setPassCodeLockSetting(application, false)
                    isPassCodeLockSet.postValue(false)
                }
            }
        })
        task.execute()
    }

    fun updateFingerprintAuthSet(isSet: Boolean) {
        // Enabling with no enrolled fingerprints only posts FingerprintNotRegisteredException;
        // nothing is stored or logged.
        if (isSet && !passCodeLibrary.hasEnrolledFingerprints(application)) {
            errorLiveData.value = FingerprintNotRegisteredException()
        } else {
            // Persists first, then updates fingerprintAuth and logs an on or off status event.
            passCodeLibrary.setFingerprintAuthSetting(application, isSet)
            fingerprintAuth.isAuthSet(isSet)
            AnalyticsUtil.sendLogEvent(application, application.getString(R.string.event_name_touchid), bundleOf(
                application.getString(R.string.bundle_key_status_selected) to (if (isSet) application.getString(R.string.bundle_value_status_on) else application.getString(R.string.bundle_value_status_off))
            ))
        }
    }

    fun updateDownloadDestinationPath(pathState: Int) {
        // Stores before updating the LiveData, so observers never see a value that was not saved.
        downloadSettingEntity.putSavePathState(pathState)
        downloadDestinationPathState.value = pathState
    }

    fun isLogin(): Boolean {
        return dmmAuthHostService.isLogin()
    }

}
