/*
 * Single shared exception telling the user to log in again.
 */
package com.galratix.app.digital.api.exception

/**
 * 認証関連エラー（トークン切れ、認証情報切れなど）
 */
object AuthException : Exception() {
    override val message: String
        get() = "再度ログインをしてからお試しください"
}
