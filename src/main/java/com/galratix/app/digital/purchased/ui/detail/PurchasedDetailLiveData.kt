/*
 * Loads one purchased product while it is observed and publishes it as a
 * PurchasedDetailBindingModel. Each onActive launches a main-thread coroutine wrapped in
 * errorLiveData.catchIfThrow. The coroutine takes the product and server time from cachedModel, or
 * from the repository when none is held, converts them, and for live content posts Handler tasks
 * that later flip isEnableStreamingList. onInactive cancels that coroutine and the pending tasks,
 * and drops the cache for live content so the next activation fetches again.
 */
package com.galratix.app.digital.purchased.ui.detail

import android.os.Handler
import android.os.SystemClock

import androidx.lifecycle.MutableLiveData

import com.galratix.app.digital.domain.ProductId
import com.galratix.app.digital.purchased.domain.MyLibraryId
import com.galratix.app.digital.purchased.domain.PurchasedProduct
import com.galratix.app.digital.purchased.domain.repository.PurchasedRepository
import com.galratix.app.digital.settings.hostservice.GetIsAlreadyShow4kPopupHostService
import com.galratix.app.digital.settings.hostservice.UpdateIsAlreadyShow4kPopupHostService
import com.galratix.app.domain.ServerTime
import com.galratix.app.error.ErrorLiveData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PurchasedDetailLiveData(
    val myLibraryId: MyLibraryId,
    val shopName: String,
    val productId: ProductId,
    val repo: PurchasedRepository,
    private val errorLiveData: ErrorLiveData,
    private var cachedModel: Pair<PurchasedProduct, ServerTime>? = null,
    private val getIsAlreadyShow4kPopupUpHostService: GetIsAlreadyShow4kPopupHostService,
    private val updateIsAlreadyShow4kPopupHostService: UpdateIsAlreadyShow4kPopupHostService
) : MutableLiveData<PurchasedDetailBindingModel>() {
    /**
     * Holds the coroutine of the current activation so onInactive can cancel it.
     */
    private var job: Job? = null
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, and
     * the timer tasks run there.
     */
    private val handler = Handler()
    /**
     * Keeps every posted timer task, because removeCallbacks needs the same Runnable instances to
     * cancel them.
     */
    private val taskList: MutableList<Runnable> = mutableListOf()
    /**
     * Set only when the model has liveContent; onInactive reads it to decide whether to drop the
     * cache.
     */
    var isLive: Boolean = false

    override fun onActive() {
        super.onActive()
        job = CoroutineScope(Dispatchers.Main + Job()).launch {
            errorLiveData.catchIfThrow(this) {

                // Fetches only on the first activation or after clearCache; a model passed to the
                // constructor skips the fetch.
                if (cachedModel == null) {
                    cachedModel = repo.fetchOnePurchasedProduct(
                        myLibraryId,
                        productId,
                        shopName
                    )
                }
                val isAlreadyShow4kPopupHostService =
                    getIsAlreadyShow4kPopupUpHostService.get()
                // The !! relies on the block above having assigned cachedModel.
                val (model, serverTime) = cachedModel!!
                val bindingModel = PurchasedDetailBindingModelConverter.convert(
                    model = model,
                    serverTime = serverTime,
                    isAlreadyShow4kPopUp = isAlreadyShow4kPopupHostService,
                )

                if (bindingModel.isShow4kPopup) {
                    updateIsAlreadyShow4kPopupHostService.update(bindingModel.isShow4kPopup)
                }

                val currentTime = serverTime.currentTime
                val liveContent = model.liveContent
                if (liveContent != null) {
                    isLive = bindingModel.isLiveContent
                    // Example: with current time 10:00, gateOpen 10:05 and gateClose 11:00,
                    // enabling fires after 300000 ms and disabling after 3600000 ms. Between open
                    // and close, only the disabling timer is posted.
                    if (bindingModel.isLiveContent &&
                        currentTime.before(liveContent.gateOpen)
                    ) {
                        setTimerToUpdate(
                            waitMills = liveContent.gateOpen.timeInMillis - currentTime.timeInMillis,
                            true
                        )
                    }

                    if (bindingModel.isLiveContent &&
                        currentTime.before(liveContent.gateClose)
                    ) {
                        setTimerToUpdate(
                            waitMills = liveContent.gateClose.timeInMillis - currentTime.timeInMillis,
                            false
                        )
                    }
                }

                // Timers are posted before this assignment. A task that fires while value is still
                // null leaves it unchanged.
                value = bindingModel

            }
        }
    }


    /**
     * Removing the tasks stops timers from writing while nobody observes. Clearing live content
     * means gate times are compared against a fresh server time on return.
     */
    override fun onInactive() {
        job?.cancel()
        taskList.forEach { handler.removeCallbacks(it) }
        taskList.clear()

        if (isLive) {
            clearCache()
        }
        super.onInactive()
    }

    /**
     * postAtTime uses SystemClock.uptimeMillis, which stops during deep sleep, so a timer can fire
     * later than the wall-clock gate.
     */
    private fun setTimerToUpdate(waitMills: Long, isEnable: Boolean) {
        val task = Runnable {
            // Copies the current model, changing only isEnableStreamingList.
            value = (value ?: return@Runnable).copy(isEnableStreamingList = isEnable)
        }
        taskList.add(task)
        handler.postAtTime(task, SystemClock.uptimeMillis() + waitMills)
    }

    fun clearCache() {
        this.cachedModel = null
    }
}
