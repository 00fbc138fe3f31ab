/*
 * Declares sending a user id string to analytics.
 */
package com.galratix.app.digital.analytics.hostservice

interface SendUserIdHostService {

    /**
     * Firebase Analytics へユーザー情報を送信する
     */
    fun execute(userId: String)
}
