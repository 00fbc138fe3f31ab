package com.galratix.app.digital.analytics.usecase

/**
 * Contract for setting the analytics user id from a string.
 */
internal interface SendUserIdUseCase {
    fun execute(userId: String)
}
