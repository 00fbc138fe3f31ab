/*
 * Signals a failed watch registration and carries a required message.
 */
package com.galratix.app.digital.player.error

/**
 * It extends Throwable rather than Exception, so a catch for Exception misses it.
 */
class RegisterFailedException(
    override val message: String
) : Throwable()
