/*
 * Single-method listener that receives a result of type T.
 */
package com.galratix.app.vplayer.utility

interface Callback<T> {
    fun call(result: T)
}
