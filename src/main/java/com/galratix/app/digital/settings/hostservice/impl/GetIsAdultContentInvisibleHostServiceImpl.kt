/*
 * Exposes the stored adult-content-hidden flag by passing each get() call straight to
 * SettingPreferencesRepository, whose preferences-backed implementation returns false until a
 * value is saved.
 */
package com.galratix.app.digital.settings.hostservice.impl

import com.galratix.app.digital.settings.domain.repository.SettingPreferencesRepository
import com.galratix.app.digital.settings.hostservice.GetIsAdultContentInvisibleHostService

import javax.inject.Inject

class GetIsAdultContentInvisibleHostServiceImpl @Inject constructor(
    private val settingPreferencesRepository: SettingPreferencesRepository,
) : GetIsAdultContentInvisibleHostService {

    override fun get(): Boolean = settingPreferencesRepository.isAdultContentInvisible()
}
