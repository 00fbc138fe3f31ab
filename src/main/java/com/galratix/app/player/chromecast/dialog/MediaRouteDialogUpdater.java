/*
 * Refresh hook: the controller dialog passes one to CastManager to refresh its media views.
 */
package com.galratix.app.player.chromecast.dialog;

public interface MediaRouteDialogUpdater {
    void update();
}
