/*
 * Stores whether adult content should be hidden by handing the value to
 * SettingPreferencesRepository, whose preferences-backed implementation applies it in memory at
 * once and writes it to disk in the background.
 */
package com.galratix.app.digital.settings.hostservice.impl

import com.galratix.app.digital.settings.domain.repository.SettingPreferencesRepository
import com.galratix.app.digital.settings.hostservice.UpdateIsAdultContentInvisibleHostService

import javax.inject.Inject

class UpdateIsAdultContentInvisibleHostServiceImpl @Inject constructor(
    private val settingPreferencesRepository: SettingPreferencesRepository,
) : UpdateIsAdultContentInvisibleHostService {
    override fun update(isInvisible: Boolean) {
        settingPreferencesRepository.updateIsAdultContentInvisible(isInvisible)
    }
}
