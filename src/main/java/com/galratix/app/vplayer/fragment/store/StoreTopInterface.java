/*
 * Declares a single callback that takes a FloorData item to reload.
 */
package com.galratix.app.vplayer.fragment.store;

import com.galratix.app.vplayer.parts.store.FloorData;

public interface StoreTopInterface {
    public void onReload(FloorData item);
}
