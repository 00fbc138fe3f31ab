/*
 * Wraps a token. toString gives the Bearer header value, so token abc yields "Bearer abc".
 */
package com.galratix.app.digital.api.data

import java.io.Serializable

data class AuthorizationBearerHeader(val token: String): Serializable {
    override fun toString(): String {
        return "Bearer $token"
    }
}
