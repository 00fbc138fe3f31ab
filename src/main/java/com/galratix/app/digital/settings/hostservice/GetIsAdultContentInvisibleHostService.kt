/*
 * Single-method read of the adult-content-invisible flag as a Boolean.
 */
package com.galratix.app.digital.settings.hostservice

interface GetIsAdultContentInvisibleHostService {
    fun get(): Boolean
}
