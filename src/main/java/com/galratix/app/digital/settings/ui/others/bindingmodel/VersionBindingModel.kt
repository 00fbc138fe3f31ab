/*
 * Holds the installed version name, whether an update notice exists, and that notice.
 */
package com.galratix.app.digital.settings.ui.others.bindingmodel

import com.galratix.app.updatenotify.domain.AppUpdateNotify

data class VersionBindingModel(
    val currentVersion: String,
    val existsNewVersion: Boolean,
    val appUpdateNotify: AppUpdateNotify? = null
)
