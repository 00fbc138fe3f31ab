/*
 * Shared exception for invalid parameters; its message is the same as NeedRetryException's.
 */
package com.galratix.app.digital.api.exception

/**
 * 不正パラメーター
 */
object InvalidParamException : Exception() {
    override val message: String
        get() = "通信環境を確認の上、しばらく時間をおいてお試しください。"
}
