/*
 * Return true when the throwable was handled, so ErrorObserver skips the ErrorHandler.
 */
package com.galratix.app.error

typealias OnErrorListener = (Throwable) -> Boolean
