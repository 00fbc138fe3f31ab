/*
 * Service exposed to other graphs that records an update version given by the caller.
 */
package com.galratix.app.updatenotify.hostservice

interface IgnoreUpdateVersionService {
    suspend fun execute(version: String)
}
