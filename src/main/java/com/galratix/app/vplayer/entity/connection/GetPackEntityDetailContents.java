/*
 * Holds one detail entry of a pack response as Gson fills it: ids, date and expiry strings, flags
 * and a nested rate pattern. Every date-like value stays a raw string, and boolean flags are false
 * when their keys are absent. Each nested type also implements Serializable with its own
 * serialVersionUID.
 */
package com.galratix.app.vplayer.entity.connection;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class GetPackEntityDetailContents implements Serializable {

    /**
     * Changing this value makes instances serialized before the change fail to deserialize.
     */
    private static final long serialVersionUID = 5182970853208223924L;

    @SerializedName("product_id")
    public String productId;

    @SerializedName("content_id")
    public String contentId;

    @SerializedName("counter")
    public String counter;

    @SerializedName("content_type")
    public String contentType;

    @SerializedName("file_type")
    public String fileType;

    @SerializedName("purchase_date")
    public String purchaseDate;

    @SerializedName("begin")
    public String begin;

    @SerializedName("end")
    public String end;

    @SerializedName("play_begin")
    public String playBegin;

    @SerializedName( "download_expire" )
    public String downloadExpire;

    @SerializedName( "stream_expire" )
    public String streamExpire;

    @SerializedName( "expire" )
    public String expire;

    @SerializedName( "drm_flag" )
    public String drmFlag;

    @SerializedName("rate_pattern")
    public RatePattern ratePattern;

    @SerializedName("slpop_flag")
    public boolean slpopFlag;

    @SerializedName("view_flag")
    public boolean viewFlag;

    @SerializedName("is_iphone")
    public boolean isIphone;

    @SerializedName( "title" )
    public String title;

    @SerializedName("live_begin")
    public String liveBegin;

    @SerializedName("live_end")
    public String liveEnd;

    @SerializedName( "free_flag" )
    public boolean freeFlag;

    @SerializedName( "allow_foreign" )
    public boolean allowForeign;

    @SerializedName( "sub_title" )
    public String subTitle;

    @SerializedName( "shop_name" )
    public String shopName;

    @SerializedName("parent_product_id")
    public String parentProductId;

    @SerializedName("licence_expire_date")
    public String licenceExpireDate;

    @SerializedName("license_expire_on_purchase")
    public String licenseExpireOnPurchase;
    
    /**
     * Per-platform playback patterns. beam_pattern maps straight to a single Info rather than a
     * full Pattern.
     */
    public class RatePattern implements Serializable
    {
		private static final long serialVersionUID = 4540647221049822985L;

		@SerializedName("android_pattern")
        public Pattern androidPattern;

		@SerializedName("iphone_pattern")
        public Pattern iphonePattern;

		@SerializedName("beam_pattern")
		public Pattern.Info beamPattern;

		@SerializedName("android_drm_pattern")
        public Pattern androidDrmPattern;

        /**
         * A Pattern groups DL, ST and DL6 blocks, each holding Info objects under the keys dl and
         * st.
         */
        public class Pattern implements Serializable {
			private static final long serialVersionUID = -8364280491037198189L;

			@SerializedName("DL")
            public Dl dl;
        	/**
        	 * Dl and St have the same two fields. Their dl and st members carry no annotation, so
        	 * their JSON keys come from Gson's field naming policy.
        	 */
        	public class Dl implements Serializable {
    			private static final long serialVersionUID = -3488182984167111834L;
    			public Info dl;
    			public Info st;
        	}

        	@SerializedName("ST")
            public St st;
        	public class St implements Serializable {
    			private static final long serialVersionUID = -7783347518561659100L;
    			public Info dl;
    			public Info st;
        	}

        	@SerializedName("DL6")
            public Dl dl6;
        	public class Dl6 implements Serializable {
    			private static final long serialVersionUID = 34581429620131394L;
    			public Info dl;
    			public Info st;
        	}

            /**
             * Settings for one mode, kept as strings or string maps as sent. threeD binds to the
             * key 3d because a Java name cannot start with a digit.
             */
            public class Info implements Serializable {
				private static final long serialVersionUID = 6146153556981446907L;

				@SerializedName("main_drm")
				public String mainDrm;

				@SerializedName("iphone_main_drm")
				public String iphoneMainDrm;

				@SerializedName( "3d" )
				public String threeD;

				@SerializedName( "host_ids" )
				public Map<String, String> hostIds;

				@SerializedName( "suspend" )
				public String suspend;

				public String playtime;

				@SerializedName( "pattern_id" )
				public String patternId;
				
				public Map<String, Map<String, String>> bitrate;
			}
        }
    }
}
