/*
 * Entry point for fetching the current notice, or null when none is available.
 */
package com.galratix.app.app_notice.hostservice

import com.galratix.app.app_notice.domain.AppNotice

interface FetchAppNoticeHostService {
    suspend fun execute(): AppNotice?
}
