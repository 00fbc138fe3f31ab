package com.galratix.app.vplayer.entity.connection;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class GetPackEntityParentContents implements Serializable {

    /**
     * Ties Java serialization of this class to its current layout; a new value rejects older
     * serialized instances.
     */
    private static final long serialVersionUID = 8179414224400637887L;

    @SerializedName("product_id")
    public String productId;

    @SerializedName("content_id")
    public String contentId;

    @SerializedName("content_type")
    public String contentType;

    @SerializedName( "title_id" )
    public String titleId;

    @SerializedName("file_type")
    public String fileType;

    @SerializedName( "title" )
    public String title;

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

    public String expireScreenView;

    public String dlRate;

    public String dlPartNo;

    public String copyright;

    /**
     * Maps each key to a Boolean object, so a lookup returns null for any key that is absent.
     */
    public HashMap<String, Boolean> targetTransType;

    @SerializedName("rate_pattern")
    public RatePattern ratePattern;

    @SerializedName("slpop_flag")
    public boolean slpopFlag;

    @SerializedName("view_flag")
    public boolean viewFlag;

    @SerializedName("is_iphone")
    public boolean isIphone;

    @SerializedName( "shop_name" )
    public String shopName;

    /**
     * Kept as a raw string; no parsing of it happens in this class.
     */
    @SerializedName( "current_time" )
    public String currentTime;
    
    @SerializedName( "bandai_license_flag" )
    public boolean bandaiLicenseFlag;

    @SerializedName("licence_expire_date")
    public String licenceExpireDate;

    @SerializedName("license_expire_on_purchase")
    public String licenseExpireOnPurchase;

    @SerializedName( "allow_foreign" )
    public boolean allowForeign;
    
    @SerializedName( "package_image_url" )
    public String packageImageUrl;

    /**
     * Has the same fields as the detail entry's RatePattern in a different order, which does not
     * affect Gson, since it binds by key.
     */
    public class RatePattern implements Serializable
    {
		private static final long serialVersionUID = -7011659323494480410L;

		@SerializedName("android_pattern")
        public Pattern androidPattern;

		@SerializedName("iphone_pattern")
        public Pattern iphonePattern;

		@SerializedName("android_drm_pattern")
        public Pattern androidDrmPattern;

		/**
		 * Receives a single Info, not a Pattern with DL and ST blocks.
		 */
		@SerializedName("beam_pattern")
		public Pattern.Info beamPattern;

        public class Pattern implements Serializable {
			private static final long serialVersionUID = 5537923050921962696L;

			@SerializedName("DL")
            public Dl dl;
        	/**
        	 * The dl and st fields of each block have no annotation and bind through Gson's naming
        	 * policy.
        	 */
        	public class Dl implements Serializable {
    			private static final long serialVersionUID = -5472450705307128014L;
    			public Info dl;
    			public Info st;
        	}

        	@SerializedName("ST")
            public St st;
        	public class St implements Serializable {
    			private static final long serialVersionUID = -3430436114737334603L;
    			public Info dl;
    			public Info st;
        	}

        	@SerializedName("DL6")
            public Dl dl6;

			public class Dl6 implements Serializable {
    			private static final long serialVersionUID = -5080407307429725510L;
    			public Info dl;
    			public Info st;
        	}

            /**
             * Mode settings kept as strings; threeD binds to the key 3d.
             */
            public class Info implements Serializable {
				private static final long serialVersionUID = -7630375215930709258L;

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
				
				/**
				 * Outer key to an inner string map; this field is unannotated and bound by field
				 * name policy.
				 */
				public Map<String, Map<String, String>> bitrate;
            }
        }
    }
}
