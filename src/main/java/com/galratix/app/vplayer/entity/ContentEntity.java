/*
 * Carries a content id and shop name, with an optional tracking id and view rank; every
 * constructor chains down to the three-argument one for its defaults.
 */
package com.galratix.app.vplayer.entity;

import java.util.Map;

public class ContentEntity {
    private String mContentId;
    private String mShopName;
    private boolean mIsSeries;
    private Map<String, String> deliveryBegin;
    private String trackingId;
    private int viewRank;

    public ContentEntity(String contentId) {
        this(contentId, "");
    }

    public ContentEntity(String contentId, String shopName) {
        this(contentId, shopName, false);
    }

    /**
     * Sets the defaults the shorter constructors rely on: an empty tracking id and a view rank of
     * -1.
     */
    public ContentEntity(String contentId, String shopName, boolean isSeries) {
        mContentId = contentId;
        mShopName = shopName;
        mIsSeries = isSeries;
        deliveryBegin = null;
        trackingId = "";
        viewRank = -1;
    }

    /**
     * Chains through the two-argument constructor, so the series flag is false before the tracking
     * id and rank replace their defaults.
     */
    public ContentEntity(String contentId, String shopName, String trackingId, int viewRank) {
        this(contentId, shopName);
        this.trackingId = trackingId;
        this.viewRank = viewRank;
    }

    public String getContentId() {
        return mContentId;
    }

    public String getShopName() {
        return mShopName;
    }

    public String getTrackingId() {
        return trackingId;
    }

    /**
     * Boxes the int, so callers get -1 rather than null when no rank was given.
     */
    public Integer getViewRank() {
        return viewRank;
    }
}
