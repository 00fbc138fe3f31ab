/*
 * Service exposed to other graphs that returns the current update notice, or null when there is
 * none.
 */
package com.galratix.app.updatenotify.hostservice

import com.galratix.app.updatenotify.domain.AppUpdateNotify

interface FetchAppUpdateDataService {
    suspend fun execute(isIgnoreRemindAppVersion: Boolean): AppUpdateNotify?
}
