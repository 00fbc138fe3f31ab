/*
 * Turns a two-argument callback into a Continuation whose context is the chosen dispatcher, so a
 * suspend call's outcome arrives as a value-or-error pair.
 */
package com.galratix.app.digital.api

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class Coroutines {
    // Bridges a suspend call to a callback so it can be invoked from Java
    @JvmOverloads
    fun <R> getContinuation(
        onFinished: BiConsumer<R?, Throwable?>,
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
    ): Continuation<R?> {
        return object: Continuation<R?> {
            override fun resumeWith(result: Result<R?>) {
                // A null success value and a failure both pass null first; only a non-null second
                // argument marks failure.
                onFinished.accept(result.getOrNull(), result.exceptionOrNull())
            }

            override val context: CoroutineContext
                get() = dispatcher
        }
    }

    interface BiConsumer<T, U> {
        fun accept(t: T, u: U)
    }
}
