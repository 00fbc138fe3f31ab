/*
 * Writes one info-level log line describing the device: its build identifiers and OS version
 * fields, all read from android.os.Build.
 */
package com.galratix.app.digital.common.log

import android.os.Build
import timber.log.Timber

object DeviceBuildLogger {

    fun log() {
        // Each pair is rendered as "KEY: value" and the pairs are joined with " / ", giving
        // "BOARD: … / BOOTLOADER: … / …"; TIME is printed as its raw number.
        val message = listOf(
            "BOARD" to Build.BOARD,
            "BOOTLOADER" to Build.BOOTLOADER,
            "BRAND" to Build.BRAND,
            "DEVICE" to Build.DEVICE,
            "DISPLAY" to Build.DISPLAY,
            "FINGERPRINT" to Build.FINGERPRINT,
            "HARDWARE" to Build.HARDWARE,
            "HOST" to Build.HOST,
            "ID" to Build.ID,
            "MANUFACTURER" to Build.MANUFACTURER,
            "MODEL" to Build.MODEL,
            "PRODUCT" to Build.PRODUCT,
            "TAGS" to Build.TAGS,
            "TIME" to Build.TIME,
            "TYPE" to Build.TYPE,
            "UNKNOWN" to Build.UNKNOWN,
            "USER" to Build.USER,
            "VERSION.CODENAME" to Build.VERSION.CODENAME,
            "VERSION.INCREMENTAL" to Build.VERSION.INCREMENTAL,
            "VERSION.RELEASE" to Build.VERSION.RELEASE,
            "VERSION.SDK_INT" to Build.VERSION.SDK_INT
        ).joinToString(separator = " / ") { (key, value) -> "$key: $value" }
        // Logged at info level under the tag DeviceBuild, so CrashReportingTree, when planted,
        // forwards this line to Crashlytics too.
        Timber.tag("DeviceBuild").i(message)
    }
}
