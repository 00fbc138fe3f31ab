/*
 * Listener for cast routes being added, removed, selected and unselected.
 */
package com.galratix.app.player.chromecast.callback;

public interface CastRouterCallback {
	void routeAdded();
	void routeRemoved();

	void routeSelected();
	void routeUnselected();
}
