/*
 * Shared exception for errors worth retrying; its message is the same as InvalidParamException's.
 */
package com.galratix.app.digital.api.exception

/**
 * リトライ必要なエラー
 */
object NeedRetryException : Exception() {
    override val message: String
        get() = "通信環境を確認の上、しばらく時間をおいてお試しください。"
}
