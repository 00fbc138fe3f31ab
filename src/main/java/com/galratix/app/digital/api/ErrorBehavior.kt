/*
 * Categories that ErrorCode entries map to, each with a string type.
 */
package com.galratix.app.digital.api

enum class ErrorBehavior(val type: String) {
    MAINTENANCE("maintenance"),
    RETRY("retry"),
    AUTH("auth"),
    API_PARAM("api_parameter"),
    DOMAIN("domain"),
    ;
}
