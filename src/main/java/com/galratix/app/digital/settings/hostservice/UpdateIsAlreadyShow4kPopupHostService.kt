/*
 * Single-method write of the already-shown 4k popup flag; returns nothing.
 */
package com.galratix.app.digital.settings.hostservice

interface UpdateIsAlreadyShow4kPopupHostService {
    fun update(isAlreadyShow4kPopup: Boolean)
}
