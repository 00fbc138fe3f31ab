/*
 * Reports whether downloads are limited to Wi-Fi by reading the flag through
 * SettingPreferencesRepository on each get() call, falling back to false in the preferences-backed
 * implementation when nothing is stored.
 */
package com.galratix.app.digital.settings.hostservice.impl

import com.galratix.app.digital.settings.domain.repository.SettingPreferencesRepository
import com.galratix.app.digital.settings.hostservice.GetIsDownloadWithWiFiOnlyHostService

import javax.inject.Inject

class GetIsDownloadWithWiFiOnlyHostServiceImpl @Inject constructor(
    private val settingPreferencesRepository: SettingPreferencesRepository,
) : GetIsDownloadWithWiFiOnlyHostService {

    override fun get(): Boolean = settingPreferencesRepository.isDlWithWiFiOnly()
}
