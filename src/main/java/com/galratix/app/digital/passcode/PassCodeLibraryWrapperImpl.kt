/*
 * Stores the two passcode flags in a private SharedPreferences file and hands display of the lock
 * screen to PasscodeLockUtil. The releasable flag is kept as a Boolean, the configured flag as an
 * Int where only 1 means on. The request-code start path opens the lock only when both flags are
 * set; the launcher path leaves the decision to PasscodeLockUtil and returns its result.
 */
package com.galratix.app.digital.passcode

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.activity.result.ActivityResultLauncher
import com.galratix.app.digital.R
import com.galratix.app.util2.PasscodeLockUtil
import timber.log.Timber

class PassCodeLibraryWrapperImpl(application: Application) : PassCodeLibraryWrapper {

    /**
     * Opened once per instance; edits use apply, so they are written asynchronously but reads
     * through this same object see them at once.
     */
    private val prefs: SharedPreferences = application.getSharedPreferences(PREF_NM, Context.MODE_PRIVATE)

    override fun isReleasablePassCodeLock(): Boolean {
        return prefs.getBoolean(RELEASE_KEY, false)
    }

    override fun setReleasablePassCodeLock(value: Boolean) {
        Timber.d("isReleasablePassCodeLock: $value")
        prefs.edit()
            .putBoolean(RELEASE_KEY, value)
            .apply()
    }

    override fun isSetPassCodeLock(): Boolean {
        // Any stored value other than 1, including a missing key read as 0, counts as off.
        return prefs.getInt(USE_KEY, 0) == 1
    }

    override fun setSetPassCodeLock(value: Boolean) {
        prefs.edit()
            .putInt(USE_KEY, if (value) 1 else 0)
            .apply()
    }

    override fun openPassCodeLockFrom(activity: Activity, cancelMsg: String, requestCode: Int) {
        PasscodeLockUtil.passLockForeground(activity, cancelMsg, requestCode)
    }

    override fun onActivityStart(activity: Activity, requestCode: Int) {
        // Example: configured stored as 1 and releasable true open the lock; with either one off,
        // nothing happens. This path does not reset the releasable flag itself.
        if (isSetPassCodeLock() && isReleasablePassCodeLock()) {
            openPassCodeLockFrom(
                activity,
                activity.getString(R.string.msg_passcode_cancel),
                requestCode
            )
        }
    }

    /**
     * Ignores the stored flags; the returned Boolean comes straight from PasscodeLockUtil.
     */
    override fun onActivityStart(context: Context, launcher: ActivityResultLauncher<Intent>): Boolean {
        return PasscodeLockUtil.passcodeLockStart(
            context,
            context.getString(R.string.msg_passcode_cancel),
            launcher
        )
    }

    companion object {
        private const val PREF_NM = "PASS CODE LOCK"
        private const val RELEASE_KEY = "ReleasePassLock"
        private const val USE_KEY = "UsePassLock"
    }
}
