/*
 * Repository that runs the Firestore read on the IO dispatcher and converts the returned record to
 * a domain notice. A null record passes through as null and is never converted.
 */
package com.galratix.app.app_notice.infra.impl.domain.repository

import com.galratix.app.app_notice.domain.AppNotice
import com.galratix.app.app_notice.domain.AppNoticeRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppNoticeRepositoryImpl @Inject constructor(
    private val appNoticeRequiredData: AppNoticeRequiredData
) : AppNoticeRepository {

    override suspend fun fetchAppNoticeData(): AppNotice? {
        return withContext(Dispatchers.IO) {
            val appNoticeDto = appNoticeRequiredData.fetchFireStoreData()
            return@withContext appNoticeDto?.let { AppNoticeConverter.convert(it) }
        }
    }
}
