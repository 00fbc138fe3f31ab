/*
 * Gson maps the response's data object into Data through @SerializedName, so JSON keys such as
 * license_url differ from the Java names.
 */
package com.galratix.app.entity;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 再生・ダウンロード用URL取得(Digital_Api_Proxy.getURL / getURLPast, Monthly_Api_Proxy.getURL)の結果。
 */
public class GetUrlEntity extends ApiResult implements Serializable {

    /**
     * Kept fixed so serialized instances stay readable after the class is rebuilt; changing it
     * makes older serialized forms fail to load.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * The URL to play or download, and for DRM content the licence server and its data.
     */
    public static class Data implements Serializable {

        private static final long serialVersionUID = 1L;

        @SerializedName("redirect")
        private String redirect;

        @SerializedName("license_url")
        private String licenseUrl;

        @SerializedName("license_data")
        private String licenseData;

        /**
         * A primitive, so it reads false when the key is absent.
         */
        @SerializedName("drm")
        private boolean drm;

        public String getRedirect() {
            return redirect;
        }

        public String getLicenseUrl() {
            return licenseUrl;
        }

        public String getLicenseData() {
            return licenseData;
        }

        public boolean isDrm() {
            return drm;
        }
    }
}
