/*
 * Each create call returns a new WindowOrientationLiveData over the same repository.
 */
package com.galratix.app.digital.player.ui

import com.galratix.app.digital.player.domain.repository.PlayerRepository

class WindowOrientationLiveDataFactory(
    private val repo: PlayerRepository
) {
    fun create(): WindowOrientationLiveData {
        return WindowOrientationLiveData(repo)
    }
}
