/*
 * Fetches the app notice each time the LiveData gains an active observer and cancels that fetch
 * when it loses them. Because of this, returning to the screen reloads the notice.
 */
package com.galratix.app.digital.settings.ui.others.notice

import androidx.lifecycle.MutableLiveData

import com.galratix.app.app_notice.hostservice.FetchAppNoticeHostService
import com.galratix.app.error.ErrorLiveData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NoticeLiveData(
        private val fetchAppNoticeHostService: FetchAppNoticeHostService,

        private val errorLiveData: ErrorLiveData

) : MutableLiveData<NoticeBindingModel>() {

    private var job: Job? = null

    override fun onActive() {
        super.onActive()
        // The coroutine runs on the main dispatcher, so value can be set directly. Its own Job
        // lets onInactive cancel just this fetch.
        job = CoroutineScope(Dispatchers.Main + Job()).launch {
            errorLiveData.catchIfThrow(this) {
                val notice = fetchAppNoticeHostService.execute()
                // A null notice leaves value untouched, so observers keep the previous notice, or
                // none.
                if (notice != null) {
                    value = NoticeBindingModelConverter.convertToBindingModel(notice)
                }
            }
        }
    }

    override fun onInactive() {
        job?.cancel()
        super.onInactive()
    }
}
