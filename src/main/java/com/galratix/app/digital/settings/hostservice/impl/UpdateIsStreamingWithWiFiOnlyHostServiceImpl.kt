/*
 * Saves the streaming-over-Wi-Fi-only choice by handing the value to SettingPreferencesRepository,
 * whose preferences-backed implementation applies it in memory at once and writes it to disk in
 * the background.
 */
package com.galratix.app.digital.settings.hostservice.impl

import com.galratix.app.digital.settings.domain.repository.SettingPreferencesRepository
import com.galratix.app.digital.settings.hostservice.UpdateIsStreamingWithWiFiOnlyHostService

import javax.inject.Inject

class UpdateIsStreamingWithWiFiOnlyHostServiceImpl @Inject constructor(
    private val settingPreferencesRepository: SettingPreferencesRepository,
) : UpdateIsStreamingWithWiFiOnlyHostService {
    override fun update(isStWithWiFiOnly: Boolean) {
        settingPreferencesRepository.updateIsStWithWiFiOnly(isStWithWiFiOnly)
    }
}
