/*
 * Single-method read of the already-shown 4k popup flag as a Boolean.
 */
package com.galratix.app.digital.settings.hostservice

interface GetIsAlreadyShow4kPopupHostService {
    fun get(): Boolean
}
