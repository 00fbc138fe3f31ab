/*
 * Holds the string keys of a JSON object describing content to cast, from identifiers and content
 * URLs to license and DRM details, plus a set of event-option keys. Each constant is only the
 * literal key text.
 */
package com.galratix.app.chromecast.define;

/**
 * CastKey
 */
public class CastKey {

    /** コンテンツID */
    public static final String JSON_KEY_CONTENT_ID = "content_id";
    /** プロダクトID */
    public static final String JSON_KEY_PRODUCT_ID = "product_id";
    /** パート */
    public static final String JSON_KEY_PART = "part";
    /** カテゴリID */
    public static final String JSON_KEY_CATEGORY_ID = "category_id";
    /** コンテンツタイプ */
    public static final String JSON_KEY_CONTENT_TYPE = "content_type";
    /** コンテンツURL群 */
    public static final String JSON_KEY_CONTENT_URLS = "content_urls";
    /** ライセンスURL */
    public static final String JSON_KEY_LICENSE_URL = "license_url";
    /** ライセンスデータ */
    public static final String JSON_KEY_LICENSE_DATA = "license_data";
    /** DRMタイプ */
    public static final String JSON_KEY_DRM_TYPE = "drm_type";

    /** ビットレート */
    public static final String JSON_KEY_BITRATE = "bitrate";
    /**
     * The keys from here on carry no description; changing any value changes the key text for
     * every user of the constant.
     */
    public static final String JSON_KEY_EVENT_OPTIONS = "event_options";
    public static final String JSON_EVENT_OPTION_KEY_SITE_TYPE = "site_type";
    public static final String JSON_EVENT_OPTION_KEY_TRANS_TYPE = "trans_type";
    public static final String JSON_EVENT_OPTION_KEY_FILE_ID = "file_id";
    public static final String JSON_EVENT_OPTION_KEY_SERVICE_ID = "service_id";
    public static final String JSON_EVENT_OPTION_KEY_OPEN_ID = "open_id";
    public static final String JSON_EVENT_OPTION_KEY_NETWORK_SPEED = "network_speed";
    public static final String JSON_EVENT_OPTION_KEY_VIEW_TYPE = "view_type";
    public static final String JSON_EVENT_OPTION_KEY_SHOP = "shop";

}
