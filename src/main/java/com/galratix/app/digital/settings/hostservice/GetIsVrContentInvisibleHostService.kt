/*
 * Single-method read of the VR-content-invisible flag as a Boolean.
 */
package com.galratix.app.digital.settings.hostservice

interface GetIsVrContentInvisibleHostService {
    fun get(): Boolean
}
