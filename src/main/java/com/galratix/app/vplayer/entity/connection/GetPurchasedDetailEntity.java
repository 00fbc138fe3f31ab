/*
 * Maps the JSON of a purchased title's detail. The data object becomes contents, which holds the
 * title, ids, images, the live window, past stream and download flags, and timing strings. Its
 * rate pattern and delivery info reuse types from the list and digital-detail entities, so
 * changing those types changes what this response accepts.
 */
package com.galratix.app.vplayer.entity.connection;

import com.galratix.app.connection.core.ApiResult;
import com.galratix.app.vplayer.entity.connection.digital.GetDigitalDetailEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 *
 * 購入済み作品の詳細情報を取得するAPI
 *
 */
public class GetPurchasedDetailEntity extends ApiResult implements Serializable {


	private static final long serialVersionUID = -4090181308677751527L;

	/**
	 * The field name differs from the key, so the annotation is what binds data to contents.
	 */
	@SerializedName("data")
    public Contents contents;

    public class Contents
    {
    	@SerializedName("title")
		public String title;

        @SerializedName("content_id")
		public String contentId;

    	@SerializedName("package_image_url")
		public String packageImageUrl;
    	
    	@SerializedName("large_package_image_url")
		public String largePackageImageUrl;

        @SerializedName("live_begin")
    	public String liveBegin;

        @SerializedName("live_end")
    	public String liveEnd;

        @SerializedName("past_st_flag")
    	public boolean pastStFlag;

        @SerializedName("past_dl_flag")
    	public boolean pastDlFlag;

        /**
         * Uses GetListEntityContents.Contents.RatePattern, not the pack RatePattern, so it follows
         * that class's structure.
         */
        @SerializedName("rate_pattern")
        public GetListEntityContents.Contents.RatePattern ratePattern;

        @SerializedName( "play_begin" )
    	public String playBegin;

        @SerializedName( "current_time" )
    	public String currentTime;

        @SerializedName( "parent_product_id" )
    	public String parentProductId;

        @SerializedName( "reserve_flag" )
        public boolean reserveFlag;

        @SerializedName("delivery_content_info")
        public GetDigitalDetailEntity.Device deliveryContentInfo;
    }
}
