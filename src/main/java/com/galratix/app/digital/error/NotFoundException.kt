/*
 * Not-found error carrying a message and an optional underlying cause.
 */
package com.galratix.app.digital.error

class NotFoundException(
    msg: String,
    cause: Throwable?
) : Throwable(msg, cause)
