/*
 * Error raised when acquiring rights fails, wrapping the underlying cause.
 */
package com.galratix.app.digital.error

class AcquireRightsFailedException(
    cause: Throwable
) : Throwable(cause)
