/*
 * Thin service that passes the fetch straight to the update repository, so the caller's flag alone
 * decides whether the remind setting is honoured.
 */
package com.galratix.app.updatenotify.hostservice.impl

import com.galratix.app.updatenotify.domain.AppUpdateNotify
import com.galratix.app.updatenotify.domain.AppUpdateRepository
import com.galratix.app.updatenotify.hostservice.FetchAppUpdateDataService
import javax.inject.Inject

class FetchAppUpdateDataServiceImpl @Inject constructor(
    private val appUpdateRepository: AppUpdateRepository
) : FetchAppUpdateDataService {
    override suspend fun execute(isIgnoreRemindAppVersion: Boolean): AppUpdateNotify? {
        return appUpdateRepository.fetchAppUpdateData(isIgnoreRemindAppVersion)
    }
}
