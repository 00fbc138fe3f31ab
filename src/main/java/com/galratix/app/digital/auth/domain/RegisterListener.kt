/*
 * Callback that receives a registration outcome as one Boolean result.
 */
package com.galratix.app.digital.auth.domain

interface RegisterListener {
    fun onRegisterResult(result: Boolean)
}
