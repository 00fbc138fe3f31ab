/*
 * Records the given version through the repository's setRemindAppVersion. The parameter here is
 * non-null, so this path never stores a null version.
 */
package com.galratix.app.updatenotify.hostservice.impl

import com.galratix.app.updatenotify.domain.AppUpdateRepository
import com.galratix.app.updatenotify.hostservice.IgnoreUpdateVersionService
import javax.inject.Inject

class IgnoreUpdateVersionServiceImpl @Inject constructor(
    private val appUpdateRepository: AppUpdateRepository
) : IgnoreUpdateVersionService {

    override suspend fun execute(version: String) {
        appUpdateRepository.setRemindAppVersion(version)
    }
}
