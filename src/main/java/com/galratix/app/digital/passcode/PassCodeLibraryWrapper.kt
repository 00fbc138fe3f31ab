/*
 * Declares the passcode operations the app uses: two persisted flags, one for whether a lock is
 * configured and one for whether it is releasable, plus calls that open the lock screen.
 */
package com.galratix.app.digital.passcode

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * PassCodeライブラリを隠すためのラッパー
 */
interface PassCodeLibraryWrapper {

    fun isReleasablePassCodeLock(): Boolean

    /**
     * パスコードロックを解除する or しないを設定する
     */
    fun setReleasablePassCodeLock(value: Boolean)

    fun isSetPassCodeLock(): Boolean

    fun setSetPassCodeLock(value: Boolean)

    fun openPassCodeLockFrom(activity: Activity, cancelMsg: String, requestCode: Int)

    fun onActivityStart(activity: Activity, requestCode: Int)
    /**
     * Result-API variant of the start check; unlike the request-code overload it returns a
     * Boolean.
     */
    fun onActivityStart(context: Context, launcher: ActivityResultLauncher<Intent>): Boolean
}
