/*
 * Keeps CastManager's current device in step with route selection: selecting a route stores the
 * CastDevice read from the route's extras, and unselecting clears it to null.
 */
package com.galratix.app.player.chromecast.callback;

import androidx.mediarouter.media.MediaRouter;

import com.galratix.app.player.chromecast.CastManager;
import com.google.android.gms.cast.CastDevice;

public class MediaRouterCallback extends MediaRouter.Callback {

	@Override
	public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo info) {
		CastManager.getInstance().setDevice(CastDevice.getFromBundle(info.getExtras()));
	}

	@Override
	public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo info) {
		CastManager.getInstance().setDevice(null);
	}
}
