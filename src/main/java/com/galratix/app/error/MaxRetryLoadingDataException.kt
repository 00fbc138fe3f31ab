/*
 * Runtime exception recording a retry count alongside an optional cause and message.
 */
package com.galratix.app.error

class MaxRetryLoadingDataException(val retryCount: Int,
                                   cause: Throwable? = null,
                                   message: String? = null) : RuntimeException(message, cause)
