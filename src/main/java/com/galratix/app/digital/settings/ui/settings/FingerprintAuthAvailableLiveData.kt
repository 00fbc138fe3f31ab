/*
 * Holds two flags for the fingerprint setting: first, whether fingerprint unlock can be offered,
 * needing a set passcode lock and available hardware; second, whether it is on with fingerprints
 * enrolled. onActive recomputes both whenever an observer becomes active.
 */
package com.galratix.app.digital.settings.ui.settings

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.galratix.app.passcode.PassCodeLibrary

class FingerprintAuthAvailableLiveData(
    private val application: Application,
    private val isPassCodeLockSet: MutableLiveData<Boolean>,
    private val passCodeLibrary: PassCodeLibrary
) : MediatorLiveData<Pair<Boolean, Boolean>>() {

    override fun onActive() {
        super.onActive()

        val isAuthAvailable = isPassCodeLockSet.value == true && passCodeLibrary.isFingerprintAuthAvailable(application)
        val isFingerprintSet: Boolean = passCodeLibrary.isFingerprintAuthSet(application) && passCodeLibrary.hasEnrolledFingerprints(application)

        value = Pair(isAuthAvailable, isFingerprintSet)
    }

    /**
     * Marks availability true and stores the chosen setting as the second flag.
     */
    fun isAuthSet(isSet: Boolean) {
        value = Pair(true, isSet)
    }

}
