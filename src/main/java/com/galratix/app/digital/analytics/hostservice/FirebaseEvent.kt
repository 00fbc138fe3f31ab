package com.galratix.app.digital.analytics.hostservice

/**
 * Firebase Analytics イベントデータ
 */
data class FirebaseEvent(
    val eventName: String,
    val params: Map<String, Any?>? = null
)
