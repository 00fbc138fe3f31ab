/*
 * Signals that a required codec was not found, with a mandatory message.
 */
package com.galratix.app.digital.player.error

/**
 * It extends Throwable directly, so a catch for Exception will not catch it.
 */
class CodecNotFoundException(
    override val message: String,
) : Throwable()
