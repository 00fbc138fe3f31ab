package com.galratix.app.extensions

import android.os.Handler
import android.os.Looper
import android.view.View

/**
 * Sets a listener to prevent user from clicking this button continuously
 * within 700 milliseconds after each click
 */
fun View.setOnClickPreListener(event: () -> Unit) {
    this.setOnClickListener {
        it.isEnabled = false
        // The re-enable is posted before event runs, so it still happens if event throws.
        Handler(Looper.getMainLooper()).postDelayed({
            it.isEnabled = true
        }, 700L)
        event.invoke()
    }
}
