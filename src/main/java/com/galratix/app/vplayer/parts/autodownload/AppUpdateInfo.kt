/*
 * Pairs an optional update notice with whether a downloaded APK exists.
 */
package com.galratix.app.vplayer.parts.autodownload

import com.galratix.app.updatenotify.domain.AppUpdateNotify

data class AppUpdateInfo(
    val appUpdateNotify: AppUpdateNotify?,
    val existDownloadedApk: Boolean = false
)
