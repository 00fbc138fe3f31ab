/*
 * Hand-written implementation of SettingsHostServiceComponent that needs no Dagger graph and holds
 * no state. Every reader returns false and every writer ignores its argument, so a value passed to
 * an update method is never seen by a later get. Each provision call builds a new anonymous
 * object, so two calls to the same method return distinct instances. Code wired to this component
 * therefore sees every flag as false, whatever was last written.
 */
package com.galratix.app.digital.settings.hostservice

class SettingsHostServiceComponentImpl : SettingsHostServiceComponent {

    /**
     * Fixed false, with no storage behind it, so it cannot reflect any earlier update.
     */
    override fun getIsAdultContentInvisibleHostService(): GetIsAdultContentInvisibleHostService =
        object : GetIsAdultContentInvisibleHostService {
            override fun get(): Boolean = false
        }

    override fun getIsDownloadWithWiFiOnlyHostService(): GetIsDownloadWithWiFiOnlyHostService =
        object : GetIsDownloadWithWiFiOnlyHostService {
            override fun get(): Boolean = false
        }

    override fun getIsStreamingWithWiFiOnlyHostService(): GetIsStreamingWithWiFiOnlyHostService =
        object : GetIsStreamingWithWiFiOnlyHostService {
            override fun get(): Boolean = false
        }

    override fun getIsAlreadyShow4kPopupUpHostService(): GetIsAlreadyShow4kPopupHostService =
        object : GetIsAlreadyShow4kPopupHostService {
            override fun get(): Boolean = false
        }

    override fun getIsVrContentInvisibleHostService(): GetIsVrContentInvisibleHostService =
        object : GetIsVrContentInvisibleHostService {
            override fun get(): Boolean = false
        }

    /**
     * The argument is dropped, so this write leaves getIsAdultContentInvisibleHostService still
     * returning false.
     */
    override fun updateIsAdultContentInvisibleHostService(): UpdateIsAdultContentInvisibleHostService =
        object : UpdateIsAdultContentInvisibleHostService {
            override fun update(isInvisible: Boolean) {
                // Do nothing.
            }
        }

    override fun updateIsDownloadWithWiFiOnlyHostService(): UpdateIsDownloadWithWiFiOnlyHostService =
        object : UpdateIsDownloadWithWiFiOnlyHostService {
            override fun update(isDlWithWiFiOnly: Boolean) {
                // Do nothing.
            }
        }

    override fun updateIsStreamingWithWiFiOnlyHostService(): UpdateIsStreamingWithWiFiOnlyHostService =
        object : UpdateIsStreamingWithWiFiOnlyHostService {
            override fun update(isStWithWiFiOnly: Boolean) {
                // Do nothing.
            }
        }

    override fun updateIsAlreadyShow4kPopupHostService(): UpdateIsAlreadyShow4kPopupHostService =
        object : UpdateIsAlreadyShow4kPopupHostService {
            override fun update(isAlreadyShow4kPopup: Boolean) {
                // Do nothing.
            }
        }
}
