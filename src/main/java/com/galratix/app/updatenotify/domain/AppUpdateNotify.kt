/*
 * Value object for one update notice, as returned by the repository and passed to the APK
 * download.
 */
package com.galratix.app.updatenotify.domain

data class AppUpdateNotify(
    val isShowClosedButton: Boolean,
    val title: String,
    val description: String,
    val url: String,
    val updateVersion: String
)
