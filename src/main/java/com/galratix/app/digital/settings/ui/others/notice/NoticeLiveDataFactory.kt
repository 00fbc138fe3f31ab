/*
 * Keeps the fetch service and the error LiveData, and builds a new NoticeLiveData from them on
 * each create call.
 */
package com.galratix.app.digital.settings.ui.others.notice

import com.galratix.app.app_notice.hostservice.FetchAppNoticeHostService
import com.galratix.app.error.ErrorLiveData

class NoticeLiveDataFactory(
        private val fetchAppNoticeHostService: FetchAppNoticeHostService,

        private val errorLiveData: ErrorLiveData
) {

    fun create(): NoticeLiveData {
        return NoticeLiveData(
                fetchAppNoticeHostService = fetchAppNoticeHostService,
                errorLiveData = errorLiveData
        )
    }

}
