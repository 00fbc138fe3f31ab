/*
 * Groups five user credential strings with an emptiness check.
 */
package com.galratix.app.digital.auth.domain

data class UserSecrets(
    val uniqueId: String,
    val exploitId: String,
    val userId: String,
    val accessToken: String,
    val secureId: String,
) {
    /**
     * Returns true when any single field is empty, not only when all are.
     */
    fun isEmpty(): Boolean {
        return uniqueId.isEmpty() || exploitId.isEmpty() || userId.isEmpty() || accessToken.isEmpty() || secureId.isEmpty()
    }
}
