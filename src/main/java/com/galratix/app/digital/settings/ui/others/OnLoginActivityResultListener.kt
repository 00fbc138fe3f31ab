/*
 * Declares one callback that receives a Boolean login result.
 */
package com.galratix.app.digital.settings.ui.others

internal interface OnLoginActivityResultListener {
    fun onLoggedInResult(result: Boolean)
}
