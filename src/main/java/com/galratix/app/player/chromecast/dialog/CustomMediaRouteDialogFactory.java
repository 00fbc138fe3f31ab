/*
 * Makes controller dialogs created through this factory use the custom fragment and so the custom
 * media view.
 */
package com.galratix.app.player.chromecast.dialog;

import androidx.mediarouter.app.MediaRouteDialogFactory;

public class CustomMediaRouteDialogFactory extends MediaRouteDialogFactory {

    @Override
    public CustomMediaRouteControllerDialogFragment onCreateControllerDialogFragment() {
        return new CustomMediaRouteControllerDialogFragment();
    }
}
