package com.galratix.app.digital.analytics.hostservice

/**
 * Two entry points: a prebuilt event, or a name with key-value pairs.
 */
interface SendEventHostService {

    /**
     * Firebase Analytics へイベント情報を送信する
     */
    fun execute(event: FirebaseEvent)

    /**
     * Firebase Analytics へイベント情報を送信する
     */
    fun execute(eventName: String, vararg params: Pair<String, Any?>?)
}
