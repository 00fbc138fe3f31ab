/*
 * Single-method write of the adult-content-invisible flag; returns nothing.
 */
package com.galratix.app.digital.settings.hostservice

interface UpdateIsAdultContentInvisibleHostService {
    fun update(isInvisible: Boolean)
}
