/*
 * Builds the JSON body for a click on a recommended item: the common fields plus via_info fixed to
 * recommend, via_option, via_view_rank and content_id. The constructor stores the values and fills
 * params only when isValid passes; otherwise the body stays an empty object.
 */
package com.galratix.app.connection.tracking.params;

import android.graphics.Point;

import org.json.JSONException;
import org.json.JSONObject;

public final class I3TrackingApiClickRecommendParams extends I3TrackingApiRequiredParams {
    private static final String DEFAULT_VIA_INFO = "recommend";
    private static final String KEY_VIA_INFO = "via_info";
    private static final String KEY_VIA_OPTION = "via_option";
    private static final String KEY_VIA_VIEW_RANK = "via_view_rank";
    private static final String KEY_CONTENT_ID = "content_id";

    private String viaInfo;
    private String viaOption;
    private int viaViewRank;
    private String contentId;

    public I3TrackingApiClickRecommendParams(String openId, Point reqPoint,
                                             String viaOption,
                                             int viaViewRank,
                                             String contentId) throws JSONException {
        // url and referer default to empty strings.
        this(openId, reqPoint, viaOption, viaViewRank, contentId, "", "");
    }

    private I3TrackingApiClickRecommendParams(String openId, Point reqPoint,
                                              String viaOption,
                                              int viaViewRank,
                                              String contentId,
                                              String url,
                                              String referer) throws JSONException {
        super(openId, reqPoint, url, referer);

        this.viaInfo = DEFAULT_VIA_INFO;
        this.viaOption = viaOption;
        this.viaViewRank = viaViewRank;
        this.contentId = contentId;

        if (isValid()) {
            setJsonParams();
        }
    }

    protected void setJsonParams() throws JSONException {
        super.setJsonParams();
        params.put(KEY_VIA_INFO, this.viaInfo);
        params.put(KEY_VIA_OPTION, this.viaOption);
        // The rank is put as a JSON number, not a string: rank 3 becomes via_view_rank: 3.
        params.put(KEY_VIA_VIEW_RANK, this.viaViewRank);
        params.put(KEY_CONTENT_ID, this.contentId);
    }

    public JSONObject getJsonParams() {
        return params;
    }

    /**
     * Only viaOption and contentId are checked, because viaInfo is the constant and viaViewRank is
     * a primitive int that can never be null.
     */
    public boolean isValid() {
        return this.viaOption != null && this.contentId != null;
    }

}
