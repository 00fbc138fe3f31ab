package com.galratix.app.vplayer.utility

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.galratix.app.digital.passcode.PassCodeLibraryWrapper

/**
 * Shows the passcode lock when the auth activity starts, and at most once until it is closed.
 */
class ActivityLifecycleHandler(
    private val passCodeLibrary: PassCodeLibraryWrapper
) : Application.ActivityLifecycleCallbacks
{

    // ロックしたかどうか
    private var isLock = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Matched by exact class name, so a subclass or renamed activity does not trigger the
        // lock.
        if (AUTH_ACTIVITY == activity.javaClass.name) {
            passLockForeground(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (AUTH_ACTIVITY == activity.javaClass.name) {
            isLock = false
        }
    }

    private fun passLockForeground(activity: Activity) {
        // While isLock is true, no new launcher is registered. Any result from the passcode
        // screen, or destruction of the auth activity, resets it.
        if (!isLock) {
            // The cast throws ClassCastException if the auth activity is not an AppCompatActivity.
            val activityResultLauncher = (activity as AppCompatActivity).registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { _ ->
                isLock = false
            }
            isLock = passCodeLibrary.onActivityStart(activity, activityResultLauncher)
        }
    }

    companion object {
        private const val AUTH_ACTIVITY = "com.galratix.android.lib.auth.AuthActivity"
    }
}
