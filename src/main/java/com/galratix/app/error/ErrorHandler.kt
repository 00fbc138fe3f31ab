/*
 * Defines the single hook through which ErrorObserver hands on unhandled throwables.
 */
package com.galratix.app.error

import android.content.Context

abstract class ErrorHandler {
    abstract fun handle(context: Context, throwable: Throwable)
}
