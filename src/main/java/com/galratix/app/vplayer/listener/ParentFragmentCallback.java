/*
 * Single screen-transition callback that dispatches on a CallbackAction with an untyped Object
 * payload, which the receiver must cast.
 */
package com.galratix.app.vplayer.listener;

import com.galratix.app.vplayer.define.CallbackAction;

/**
 * タブ内で共通に使う画面遷移コールバック
 */
public interface ParentFragmentCallback {

    void onCallback(CallbackAction action, Object object);
}
