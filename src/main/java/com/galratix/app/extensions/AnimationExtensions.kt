/*
 * Adapts Animation.AnimationListener to three Kotlin lambdas, so callers pass start, end and
 * repeat handlers instead of writing a listener object.
 */
package com.galratix.app.extensions

import android.view.animation.Animation

fun Animation.setOnAnimationListener(
    onAnimationStart: () -> Unit,
    onAnimationEnd: () -> Unit,
    onAnimationRepeat: () -> Unit,
) {
    // Animation holds a single listener, so this replaces any listener set earlier.
    this.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            onAnimationStart.invoke()
        }

        override fun onAnimationEnd(animation: Animation) {
            onAnimationEnd.invoke()
        }

        override fun onAnimationRepeat(animation: Animation) {
            onAnimationRepeat.invoke()
        }

    })
}
