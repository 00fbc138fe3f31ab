/*
 * Reacts only to blocking simultaneous-watch reports by ending monitoring, showing the notice,
 * pausing video and showing the navigation bar.
 */
package com.galratix.app.digital.player.ui

import androidx.lifecycle.viewModelScope
import com.galratix.app.digital.player.domain.callback.SimultaneousWatchCallback
import kotlinx.coroutines.launch

class SimultaneousWatchWatcher(private val viewModel: PlayerViewModel) : SimultaneousWatchCallback {
    override fun onWatching(isBlocking: Boolean) {
        if (!isBlocking) return
        viewModel.finishMonitoring()
        // viewModelScope runs on the main thread, which LiveData.value assignments require.
        viewModel.viewModelScope.launch {
            viewModel._simultaneousWatchVisibilityLiveData.value = true
            viewModel._pauseVideoLiveData.value = Unit
            viewModel._showNavigationBarLiveData.value = true
        }
    }

}
