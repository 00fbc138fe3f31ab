/*
 * Callback invoked when a banner is tapped, carrying log key/value pairs, the target FloorData and
 * a Type that says which page kind the banner leads to.
 */
package com.galratix.app.vplayer.parts.banner;

import com.galratix.app.vplayer.parts.store.FloorData;

import java.util.Map;

public interface BannerListener {
    void onClickTo(Map<String, String> logValues, FloorData floorData, BannerListener.Type bannerType);

    enum Type {
        DETAIL,
        LIST,
        TOP,
        MONTHLY_CHANNEL_TOP,
        MONTHLY_LIST,
        MONTHLY_DETAIL,
        ROD_LIST,
        GENERAL_MONTHLY,
        GENERAL_MONTHLY_LIST,
        GENERAL_MONTHLY_DETAIL
    }
}
