/*
 * Gives callers a user agent string through one method.
 */
package com.galratix.app.digital.api.client

interface UserAgentGenerator {
    fun generate(): String
}
