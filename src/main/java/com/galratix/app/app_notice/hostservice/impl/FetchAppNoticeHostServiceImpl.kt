/*
 * Notice-fetching service that only forwards to the injected repository, so its result, including
 * null when nothing was loaded, is exactly what the repository returns.
 */
package com.galratix.app.app_notice.hostservice.impl

import com.galratix.app.app_notice.domain.AppNotice
import com.galratix.app.app_notice.domain.AppNoticeRepository
import com.galratix.app.app_notice.hostservice.FetchAppNoticeHostService
import javax.inject.Inject

class FetchAppNoticeHostServiceImpl @Inject internal constructor(
    private val appNoticeRepository: AppNoticeRepository
) : FetchAppNoticeHostService {

    override suspend fun execute(): AppNotice? {
        return appNoticeRepository.fetchAppNoticeData()
    }
}
