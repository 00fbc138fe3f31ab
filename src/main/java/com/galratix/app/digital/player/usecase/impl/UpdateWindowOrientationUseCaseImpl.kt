/*
 * Forwards the requested window orientation unchanged to PlayerRepository.updateWindowOrientation,
 * with no checks of its own; Dagger creates it through its @Inject constructor.
 */
package com.galratix.app.digital.player.usecase.impl

import com.galratix.app.digital.player.domain.repository.PlayerRepository
import com.galratix.app.digital.player.usecase.UpdateWindowOrientationUseCase
import com.galratix.app.player.model.ActivityOrientationFree

import javax.inject.Inject

class UpdateWindowOrientationUseCaseImpl @Inject constructor(
    private val repo: PlayerRepository
) : UpdateWindowOrientationUseCase {
    override fun execute(newValue: ActivityOrientationFree.Orientation) {
        repo.updateWindowOrientation(newValue)
    }
}
