/*
 * Builds the notice ViewModel from injected dependencies. Each create call makes a fresh
 * ErrorLiveData from the ErrorHandler and pairs it with the fetch service in a
 * NoticeLiveDataFactory for a new NoticeViewModel.
 */
package com.galratix.app.digital.settings.ui.others.notice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.galratix.app.app_notice.hostservice.FetchAppNoticeHostService
import com.galratix.app.error.ErrorHandler
import com.galratix.app.error.ErrorLiveDataFactory

import javax.inject.Inject

class NoticeViewModelFactory @Inject constructor(
        private val fetchAppNoticeHostService: FetchAppNoticeHostService,

        private val errorHandler: ErrorHandler
) : ViewModelProvider.Factory {

    /**
     * ViewModelProvider calls this only when the fragment has no NoticeViewModel yet, so
     * configuration changes reuse the one built here.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return NoticeViewModel(
                NoticeLiveDataFactory(
                        fetchAppNoticeHostService = fetchAppNoticeHostService,
                        errorLiveData = ErrorLiveDataFactory(
                                errorHandler = errorHandler
                        ).create()
                )
        ) as T
    }

}
