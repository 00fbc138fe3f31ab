/*
 * Singleton error for streaming over a mobile network; its stack trace is captured once.
 */
package com.galratix.app.digital.error

object StreamingOnMobileNetworkException : Throwable()
