package com.galratix.app.vplayer.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A list row's layout whose pictures load again each time the row comes back into the window.
 * Volley's NetworkImageView drops its picture (and its request) when it leaves the window and asks
 * again only when it is laid out anew, which a row brought back at the same size never is (the
 * monthly detail's cover and sample strip stayed blank): each view in it is laid out again.
 */
public class NetworkImagesLayout extends LinearLayout {

    public NetworkImagesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        forceLayout(this);
        requestLayout();
    }

    private static void forceLayout(View view) {
        view.forceLayout();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            forceLayout(((ViewGroup) view).getChildAt(i));
        }
    }
}
