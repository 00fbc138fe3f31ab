/*
 * Contract for reading and writing the settings flags. Five flags are readable, but only four have
 * setters: VR-content visibility has no update method here.
 */
package com.galratix.app.digital.settings.domain.repository

interface SettingPreferencesRepository {

    fun updateIsAdultContentInvisible(isInvisible: Boolean)
    fun updateIsDlWithWiFiOnly(isWiFiOnly: Boolean)
    fun updateIsStWithWiFiOnly(isWiFiOnly: Boolean)
    fun updateIsAlreadyShow4kPopup(isAlreadyShow4kPopup: Boolean)

    fun isVrContentInvisible(): Boolean
    fun isAdultContentInvisible(): Boolean
    fun isDlWithWiFiOnly(): Boolean
    fun isStWithWiFiOnly(): Boolean
    fun isAlreadyShow4kPopup(): Boolean
}
