/*
 * Callback receiving the loaded passcode and whether the lock is being turned on.
 */
package com.galratix.app.digital.settings.ui.settings

interface OnPassCodeFileLoadCompleteListener {
    fun onComplete(value: String, isConfigured: Boolean)
}
