/*
 * Receives action-bar requests as an action tag plus an optional untyped payload.
 */
package com.galratix.app.ui

interface ActionBarCallback {
    enum class ActionBarAction {
        SETUP_TOOLBAR,
        SET_LOGO
    }

    fun onCallback(action: ActionBarAction, data: Any?)
}
