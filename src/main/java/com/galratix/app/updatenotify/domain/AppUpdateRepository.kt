/*
 * Contract for loading the current update notice, null when there is none, and for storing a
 * reminder version, which may be null.
 */
package com.galratix.app.updatenotify.domain

interface AppUpdateRepository {
    suspend fun fetchAppUpdateData(isIgnoreRemindAppVersion: Boolean): AppUpdateNotify?
    suspend fun setRemindAppVersion(version: String?)
}
