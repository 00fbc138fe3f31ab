/*
 * Saves the download-over-Wi-Fi-only choice by handing the value to SettingPreferencesRepository,
 * whose preferences-backed implementation applies it in memory at once and writes it to disk in
 * the background.
 */
package com.galratix.app.digital.settings.hostservice.impl

import com.galratix.app.digital.settings.domain.repository.SettingPreferencesRepository
import com.galratix.app.digital.settings.hostservice.UpdateIsDownloadWithWiFiOnlyHostService

import javax.inject.Inject

class UpdateIsDownloadWithWiFiOnlyHostServiceImpl @Inject constructor(
    private val settingPreferencesRepository: SettingPreferencesRepository,
) : UpdateIsDownloadWithWiFiOnlyHostService {
    override fun update(isDlWithWiFiOnly: Boolean) {
        settingPreferencesRepository.updateIsDlWithWiFiOnly(isDlWithWiFiOnly)
    }
}
