/*
 * Declares reporting a user id string.
 */
package com.galratix.app.digital.analytics.domain

interface UserIdTracker {
    fun sendUserId(userId: String)
}
