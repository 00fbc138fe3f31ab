/*
 * Holds the parameters of the content being cast as one shared map of string keys to string
 * values, created lazily on the first getInstance() call. The constructor seeds defaults for the
 * core keys, and the typed setters and getters read and write those keys. The is/has checks derive
 * playback cases from the url and license url values. Keys declared without a setter, such as
 * network_speed or shop, can only reach the map through getParams() or setParams().
 */
package com.galratix.app.player.chromecast.params;

import java.util.HashMap;

public final class CastContentParams {

    public static final String PRODUCT_ID_KEY = "product_id";
    public static final String CONTENT_ID_KEY = "content_id";
    public static final String PART_KEY = "part";
    public static final String MYLIBRARY_ID = "mylibrary_id";
    public static final String PAST = "past";
    public static final String TITLE_KEY = "title";
    public static final String URL_KEY = "url";
    public static final String BITRATE_KEY = "bitrate";
    public static final String IMAGE_KEY = "image";
    public static final String POSITION_KEY = "position";
    public static final String PLAY_TYPE_KEY = "play_type";
    public static final String DESCRIPTION_KEY = "description";
    public static final String CONTENT_URLS_KEY = "content_urls";
    public static final String LICENSE_URL_KEY = "license_url";
    public static final String LICENSE_DATA_KEY = "license_data";
    public static final String NETWORK_SPEED_KEY = "network_speed";
    public static final String EVENT_OPTIONS_KEY = "event_options";
    public static final String OPEN_ID_KEY = "open_id";
    public static final String TRANS_TYPE_KEY = "trans_type";
    public static final String FILE_ID_KEY = "file_id";
    public static final String SERVICE_ID_KEY = "service_id";
    public static final String CONTENT_TYPE_KEY = "content_type";
    public static final String SITE_TYPE_KEY = "site_type";

    public static final String VIEW_TYPE_KEY = "view_type";
    public static final String SHOP_KEY = "shop";

    /**
     * Backing store; getters return null for any key absent from it.
     */
    private HashMap<String, String> params;

    private static CastContentParams INSTANCE;

    /**
     * Creates the instance on the first call and returns that same one afterwards, so all callers
     * share one map.
     */
    public static CastContentParams getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new CastContentParams();
        }
        return INSTANCE;
    }

    /**
     * Part, bitrate and position start as "0" and the text fields as empty strings; the other
     * declared keys get no entry and read as null until set.
     */
    private CastContentParams() {
        params = new HashMap<String, String>();
        params.put(PRODUCT_ID_KEY, "");
        params.put(CONTENT_ID_KEY, "");
        params.put(PART_KEY, "0");
        params.put(TITLE_KEY, "");
        params.put(URL_KEY, "");
        params.put(BITRATE_KEY, "0");
        params.put(IMAGE_KEY, "");
        params.put(POSITION_KEY, "0");
        params.put(PLAY_TYPE_KEY, "");
        params.put(DESCRIPTION_KEY, "");
        params.put(LICENSE_URL_KEY, "");
        params.put(LICENSE_DATA_KEY, "");
        params.put(MYLIBRARY_ID, "");
        params.put(PAST, "");

    }

    /**
     * Replaces the whole map, so the seeded defaults are lost and any key missing from the new map
     * reads as null; the passed map itself is kept, not copied.
     */
    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    /**
     * Returns the live map, so changes made to it change this instance directly.
     */
    public HashMap<String, String> getParams() {
        return params;
    }

    public void setProductId(String id) {
        params.put(PRODUCT_ID_KEY, id);
    }

    public String getProductId() {
        return params.get(PRODUCT_ID_KEY);
    }

    public void setContentId(String id) {
        params.put(CONTENT_ID_KEY, id);
    }

    public String getContentId() {
        return params.get(CONTENT_ID_KEY);
    }

    public void setPartNo(String no) {
        params.put(PART_KEY, no);
    }

    public String getPartNo() {
        return params.get(PART_KEY);
    }

    public void setMylibraryId(String mylibraryId) {
        params.put(MYLIBRARY_ID, mylibraryId);
    }

    public String getMylibraryId() {
        return params.get(MYLIBRARY_ID);
    }

    public void setPast(String past) {
        params.put(PAST, past);
    }

    public String getPast() {
        return params.get(PAST);
    }

    public void setTitle(String title) {
        params.put(TITLE_KEY, title);
    }

    public String getTitle() {
        return params.get(TITLE_KEY);
    }

    public void setUrl(String url) {
        params.put(URL_KEY, url);
    }

    public String getUrl() {
        return params.get(URL_KEY);
    }

    public void setBitrate(String bitrate) {
        params.put(BITRATE_KEY, bitrate);
    }

    public String getBitrate() {
        return params.get(BITRATE_KEY);
    }

    public void setImage(String image) {
        params.put(IMAGE_KEY, image);
    }

    public String getImage() {
        return params.get(IMAGE_KEY);
    }

    public void setPosition(String position) {
        params.put(POSITION_KEY, position);
    }

    public String getPosition() {
        return params.get(POSITION_KEY);
    }

    public void setPlayType(String type) {
        params.put(PLAY_TYPE_KEY, type);
    }

    public String getPlayType() {
        return params.get(PLAY_TYPE_KEY);
    }

    public void setDescription(String desc) {
        params.put(DESCRIPTION_KEY, desc);
    }

    public String getDescription() {
        return params.get(DESCRIPTION_KEY);
    }

    public void setLicenseUrl(String licenceUrl) {
        params.put(LICENSE_URL_KEY, licenceUrl);
    }

    public String getLicenseUrl() {
        return params.get(LICENSE_URL_KEY);
    }

    public void setLicenseData(String licenceData) {
        params.put(LICENSE_DATA_KEY, licenceData);
    }

    public String getLicenseData() {
        return params.get(LICENSE_DATA_KEY);
    }

    /**
     * True when url is a non-empty string; with the seeded url of "" this stays false until a url
     * is set.
     */
    public boolean isForbidden() {
        return getUrl() != null && getUrl().length() > 0;
    }

    /**
     * True only when url is exactly empty, as after construction; a null url, possible after
     * setParams(), makes both this and isForbidden() false.
     */
    public boolean isNotSupport() {
        return getUrl() != null && getUrl().length() == 0;
    }

    /**
     * The license url starts empty, so this stays false until setLicenseUrl() stores a non-empty
     * value.
     */
    public boolean hasLicense() {
        return getLicenseUrl() != null && getLicenseUrl().length() > 0;
    }

    /**
     * Case-sensitive substring test over the whole url, so "media/litevideo/a.mp4" gives true and
     * "media/LiteVideo/a.mp4" gives false.
     */
    public boolean isLiteVideo() {
        return getUrl() != null && getUrl().length() > 0 && getUrl().indexOf("litevideo") != -1;
    }

}
