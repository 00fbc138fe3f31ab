/*
 * Maps the SP banner response for Gson: data holds one top banner and a list of bottom banners,
 * each with image, link and alt text. Bottom banners add height and width, and the accessors only
 * read and replace data.
 */
package com.galratix.app.vplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 月額バナーAPI（SP）のレスポンス
 */
public class GetMonthlyBannerSpEntity extends ApiResult implements Serializable
{

    private static final long serialVersionUID = 4259796652900422377L;

    public Data data;

    public Data getData()
    {
        return this.data;
    }

    public void setData(Data data)
    {
        this.data = data;
    }
    /**
     * 下部バナー
     */
    public class BannerSpBottom
    {

        @SerializedName("image")
        public String mImage;

        @SerializedName("link")
        public String mLink;

        @SerializedName("alt")
        public String mAlt;

        /**
         * Height and width are kept as text, so any numeric use needs the caller to parse them.
         */
        @SerializedName("height")
        public String mHeight;

        @SerializedName("width")
        public String mWidth;
    }

    /**
     * 上部バナー
     */
    public class BannerSpTop
    {

        @SerializedName("image")
        public String mImage;

        @SerializedName("link")
        public String mLink;

        @SerializedName("alt")
        public String mAlt;
    }

    /**
     * 最上位の項目
     */
    public class Data
    {

        @SerializedName("bottom")
        public List<BannerSpBottom> mBannerSpBottom;

        /**
         * A single object, unlike the bottom list.
         */
        @SerializedName("top")
        public BannerSpTop mBannerSpTop;
    }
}
