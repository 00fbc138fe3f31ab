/*
 * Gives each non-null throwable first to the optional listener. If the listener is absent or
 * returns false, the ErrorHandler handles it with the stored context instead.
 */
package com.galratix.app.error

import android.content.Context

import androidx.lifecycle.Observer

class ErrorObserver(
        private val context: Context,
        private val errorHandler: ErrorHandler,
        private val onError: OnErrorListener? = null
) : Observer<Throwable> {

    override fun onChanged(t: Throwable?) {
        t ?: return
        var isHandled = false
        onError?.apply {
            isHandled = invoke(t) ?: false
        }
        if (!isHandled) {
            errorHandler.handle(context, t)
        }
    }
}
