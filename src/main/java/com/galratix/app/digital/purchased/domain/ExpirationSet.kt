/*
 * Groups the streaming, download and license expirations; each one defaults to null when not
 * given.
 */
package com.galratix.app.digital.purchased.domain

data class ExpirationSet(
    val streamingExpire: Expiration? = null,
    val downloadExpire: Expiration? = null,
    val licenseExpire: Expiration? = null
)
