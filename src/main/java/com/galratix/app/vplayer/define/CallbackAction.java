package com.galratix.app.vplayer.define;

/**
 * What a tab's child fragment asks its parent to do through ParentFragmentCallback. The object
 * passed with it: FRAGMENT_TRANSITION the next Fragment, SETUP_TOOLBAR a ToolbarController
 * screen type, SET_LOGO a Boolean, INVOKE_LOGIN none.
 */
public enum CallbackAction {
    INVOKE_LOGIN,
    SET_LOGO,
    SETUP_TOOLBAR,
    FRAGMENT_TRANSITION
}
