/*
 * Records whether the 4K popup has been shown by handing the value to
 * SettingPreferencesRepository, whose preferences-backed implementation applies it in memory at
 * once and writes it to disk in the background.
 */
package com.galratix.app.digital.settings.hostservice.impl

import com.galratix.app.digital.settings.domain.repository.SettingPreferencesRepository
import com.galratix.app.digital.settings.hostservice.UpdateIsAlreadyShow4kPopupHostService

import javax.inject.Inject

class UpdateIsAlreadyShow4kPopupHostServiceImpl @Inject constructor(
    private val settingPreferencesRepository: SettingPreferencesRepository,
) : UpdateIsAlreadyShow4kPopupHostService {
    override fun update(isAlreadyShow4kPopup: Boolean) {
        settingPreferencesRepository.updateIsAlreadyShow4kPopup(isAlreadyShow4kPopup)
    }
}
