/*
 * LiveData of the window orientation that reads the stored value from PlayerRepository each time
 * it becomes active; nothing here updates it while it stays active.
 */
package com.galratix.app.digital.player.ui

import androidx.lifecycle.MutableLiveData

import com.galratix.app.digital.player.domain.repository.PlayerRepository
import com.galratix.app.player.model.ActivityOrientationFree

class WindowOrientationLiveData(private val repo: PlayerRepository) :
    MutableLiveData<ActivityOrientationFree.Orientation>() {
    override fun onActive() {
        super.onActive()
        value = repo.getWindowOrientation()
    }
}
