/*
 * Singleton offline-network error; its stack trace is captured once, on first access.
 */
package com.galratix.app.digital.error

object NetworkOfflineException : Throwable()
