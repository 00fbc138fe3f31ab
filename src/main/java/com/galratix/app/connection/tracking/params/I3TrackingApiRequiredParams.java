/*
 * Common part of every tracking event body. The constructor only stores values and creates an
 * empty params object. A subclass then assigns its own fields and calls setJsonParams, which
 * writes these shared keys, before adding its own keys to the same object. view_type, site_type
 * and language come from the class defaults. screen and viewport are both formatted from the
 * single Point passed in.
 */
package com.galratix.app.connection.tracking.params;

import android.graphics.Point;

import org.json.JSONException;
import org.json.JSONObject;

public class I3TrackingApiRequiredParams {
    private static final String DEFAULT_LANGUAGE    = "ja";
    private static final SiteType DEFAULT_SITE_TYPE = SiteType.ADULT;
    private static final ViewType DEFAULT_VIEW_TYPE = ViewType.ANDROID;
    private static final String KEY_OPEN_ID         = "open_id";
    private static final String KEY_VIEW_TYPE       = "view_type";
    private static final String KEY_SITE_TYPE       = "site_type";
    private static final String KEY_URL             = "url";
    private static final String KEY_REFERER         = "referer";
    private static final String KEY_LANGUAGE        = "language";
    private static final String KEY_SCREEN          = "screen";
    private static final String KEY_VIEWPORT        = "viewport";

    private String openId;
    private ViewType viewType;
    private String url;
    private String referer;
    private SiteType siteType;
    private String language;
    private String screen;
    private String viewPort;

    /**
     * Package-private so that subclasses in this package write into it directly; it stays empty
     * until setJsonParams runs.
     */
    JSONObject params;

    /**
     * reqPoint must not be null, since getSizeFromPoint reads its coordinates and would throw
     * NullPointerException.
     */
    I3TrackingApiRequiredParams(String openId, Point reqPoint, String url, String referer) {
        this.params = new JSONObject();
        this.openId = openId;

        this.viewType = DEFAULT_VIEW_TYPE;
        this.url = url;
        this.referer = referer;
        this.siteType = DEFAULT_SITE_TYPE;
        this.language = DEFAULT_LANGUAGE;
        this.screen = getSizeFromPoint(reqPoint);
        // viewport is computed from the same Point as screen, so the two values are always equal.
        this.viewPort = getSizeFromPoint(reqPoint);
    }

    /**
     * A null url or referer becomes an empty string, and a null language falls back to ja. A null
     * openId is not replaced, and Android's JSONObject.put drops the key when the value is null.
     */
    protected void setJsonParams() throws JSONException {
        this.params.put(KEY_OPEN_ID, this.openId);
        this.params.put(KEY_VIEW_TYPE, this.viewType.getValue());
        this.params.put(KEY_SITE_TYPE, this.siteType.getValue());
        this.params.put(KEY_URL, this.url != null ? this.url : "");
        this.params.put(KEY_REFERER, this.referer != null ? this.referer : "");
        this.params.put(KEY_LANGUAGE, this.language != null ? this.language : DEFAULT_LANGUAGE);
        this.params.put(KEY_SCREEN, this.screen);
        this.params.put(KEY_VIEWPORT, this.viewPort);
    }

    public JSONObject getJsonParams() {
        return params;
    }

    /**
     * Each constant maps to the lowercase string sent as view_type; this class always uses
     * ANDROID.
     */
    public enum ViewType {
        PC("pc"),
        SP("sp"),
        ANDROID("android"),
        IOS("ios");

        private String type;

        ViewType(String type) {
            this.type = type;
        }

        public String getValue() {
            return this.type;
        }
    }

    /**
     * Each constant maps to the string sent as site_type; this class always uses ADULT.
     */
    public enum SiteType {
        GENERAL("general"),
        ADULT("adult");

        private String type;

        SiteType(String type) {
            this.type = type;
        }

        public String getValue() {
            return this.type;
        }
    }

    /**
     * Formats the point as width x height; for example, Point(1080, 1920) gives 1080x1920.
     */
    private String getSizeFromPoint(Point point) {
        int width = point.x;
        int height = point.y;
        return width + "x" + height;
    }
}
