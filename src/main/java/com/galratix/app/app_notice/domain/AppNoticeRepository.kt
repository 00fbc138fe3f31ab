/*
 * Contract for loading the notice, where null means no notice was obtained.
 */
package com.galratix.app.app_notice.domain

interface AppNoticeRepository {
    suspend fun fetchAppNoticeData(): AppNotice?
}
