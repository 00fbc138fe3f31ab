/*
 * Timber tree that sends every log except verbose and debug to Crashlytics as one formatted line,
 * and records any attached throwable as a separate exception.
 */
package com.galratix.app.digital.common.log

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashReportingTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG)
            return

        FirebaseCrashlytics.getInstance().log(createMessage(priority, tag, message))

        if (t != null)
            FirebaseCrashlytics.getInstance().recordException(t)
    }

    internal fun createMessage(priority: Int, tag: String?, message: String): String {
        val level: String = when (priority) {
            Log.INFO -> "I"
            Log.WARN -> "W"
            Log.ERROR -> "E"
            else -> "?"
        }
        // For example, priority WARN with a null tag and message "timeout" gives "W/?: timeout";
        // ASSERT and unknown priorities map to "?".
        return "$level/${tag ?: "?"}: $message"
    }
}
