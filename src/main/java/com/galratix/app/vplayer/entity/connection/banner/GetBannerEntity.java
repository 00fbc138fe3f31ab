package com.galratix.app.vplayer.entity.connection.banner;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer of Digital_Smartphone.GetSpTopic: the banners of one category, each with its image,
 * the URL it opens and who may see it (auth lists "guest" and/or "member").
 */
public class GetBannerEntity extends ApiResult {

    @SerializedName("data")
    private Data mData;

    public Data getData() {
        return mData;
    }

    public static class Data {

        @SerializedName("banners")
        private List<Banner> mBanners;

        public List<Banner> getBanners() {
            return mBanners;
        }
    }

    public static class Banner {

        @SerializedName("image_url")
        private String mImageUrl;

        @SerializedName("url")
        private String mUrl;

        @SerializedName("auth")
        public List<String> auth;

        public String getImageUrl() {
            return mImageUrl;
        }

        public String getUrl() {
            return mUrl;
        }
    }
}
