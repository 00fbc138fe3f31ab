/*
 * Reports whether the 4K popup has already been shown by reading the flag through
 * SettingPreferencesRepository on each get() call, so a value saved by the matching updater shows
 * up on the next read.
 */
package com.galratix.app.digital.settings.hostservice.impl

import com.galratix.app.digital.settings.domain.repository.SettingPreferencesRepository
import com.galratix.app.digital.settings.hostservice.GetIsAlreadyShow4kPopupHostService

import javax.inject.Inject

class GetIsAlreadyShow4kPopupHostServiceImpl @Inject constructor(
    private val settingPreferencesRepository: SettingPreferencesRepository,
) : GetIsAlreadyShow4kPopupHostService {

    override fun get(): Boolean = settingPreferencesRepository.isAlreadyShow4kPopup()
}
