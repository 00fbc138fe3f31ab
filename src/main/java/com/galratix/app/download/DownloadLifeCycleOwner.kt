/*
 * Provides a LifecycleOwner whose state moves only on explicit calls, not with an Activity, so
 * observers can be attached early. No method dispatches ON_DESTROY, so the lifecycle never removes
 * observers.
 */
package com.galratix.app.download

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * Activity Lifecycle より、早い時間帯で永続的に Observe される LifecycleOwner が必要な場合にこのクラスを利用する
 */
class DownloadLifeCycleOwner : LifecycleOwner {
    private val lifecycleRegistry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    fun onCreate() {
        // Each guard skips the event when the registry is already in that event's target state, so
        // repeated calls dispatch nothing.
        if (lifecycleRegistry.currentState != Lifecycle.State.CREATED) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        }
    }
    fun onResume() {
        if (lifecycleRegistry.currentState != Lifecycle.State.RESUMED) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        }
    }
    fun onStop() {
        if (lifecycleRegistry.currentState != Lifecycle.State.CREATED) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
    }
}
