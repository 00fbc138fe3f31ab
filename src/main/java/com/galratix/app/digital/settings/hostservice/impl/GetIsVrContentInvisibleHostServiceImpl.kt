/*
 * Reports whether VR content should be hidden by reading the is_vr_hidden preference through
 * SettingPreferencesRepository on each get() call, with false returned when that key has never
 * been written.
 */
package com.galratix.app.digital.settings.hostservice.impl

import com.galratix.app.digital.settings.domain.repository.SettingPreferencesRepository
import com.galratix.app.digital.settings.hostservice.GetIsVrContentInvisibleHostService

import javax.inject.Inject

class GetIsVrContentInvisibleHostServiceImpl @Inject constructor(
    private val settingPreferencesRepository: SettingPreferencesRepository,
) : GetIsVrContentInvisibleHostService {

    override fun get(): Boolean = settingPreferencesRepository.isVrContentInvisible()
}
