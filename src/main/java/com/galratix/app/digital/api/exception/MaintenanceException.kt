/*
 * Shared exception for maintenance; its message asks the user to try again later.
 */
package com.galratix.app.digital.api.exception

/**
 * メンテナンス中
 */
object MaintenanceException : Exception() {
    override val message: String
        get() = "メンテナンス中です。しばらく時間を置いてお試しください。"
}
