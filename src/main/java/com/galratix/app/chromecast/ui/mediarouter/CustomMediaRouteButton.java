/*
 * A MediaRouteButton that installs CustomMediaRouteDialogFactory, so the route dialogs it opens
 * come from that factory.
 */
package com.galratix.app.chromecast.ui.mediarouter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.mediarouter.app.MediaRouteButton;

import com.galratix.app.player.chromecast.dialog.CustomMediaRouteDialogFactory;

/**
 * キャストボタン。接続中の操作にはアプリのルートダイアログを使う。
 */
public class CustomMediaRouteButton extends MediaRouteButton {

    public CustomMediaRouteButton(Context context) {
        this(context, null);
    }

    public CustomMediaRouteButton(Context context, AttributeSet attrs) {
        // Used when inflated from XML with the library's mediaRouteButtonStyle; each constructor
        // ends in the three-argument one, so the factory is set however the button is made.
        this(context, attrs, androidx.mediarouter.R.attr.mediaRouteButtonStyle);
    }

    public CustomMediaRouteButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDialogFactory(new CustomMediaRouteDialogFactory());
    }
}
