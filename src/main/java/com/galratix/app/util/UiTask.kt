/*
 * Callback that receives a background result on the main thread when passed to TaskExecutor.
 */
package com.galratix.app.util

interface UiTask<T> {
    fun execute(result: T)
}
