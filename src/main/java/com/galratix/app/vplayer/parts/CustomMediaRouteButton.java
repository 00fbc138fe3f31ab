package com.galratix.app.vplayer.parts;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The toolbar's cast button (parts_header): the app's cast button under the name the main screens
 * use.
 */
public class CustomMediaRouteButton extends com.galratix.app.chromecast.ui.mediarouter.CustomMediaRouteButton {

    public CustomMediaRouteButton(Context context) {
        super(context);
    }

    public CustomMediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMediaRouteButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
