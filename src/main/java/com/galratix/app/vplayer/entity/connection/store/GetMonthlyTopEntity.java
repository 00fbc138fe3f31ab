package com.galratix.app.vplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Top page response. JSON object keys under channel_list and campaign_info become map keys, and
 * each campaign key holds a list of periods. Campaign begin and end stay raw strings; nothing here
 * parses or compares them.
 */
public class GetMonthlyTopEntity extends ApiResult implements Serializable {

	/** use serial id */
	private static final long serialVersionUID = -2997212231731454699L;

	/** data such as monthly top */
	public Data data;

	/**
	 * Returns null when the response had no "data". Any of its parts may also be null or empty
	 * when the server leaves them out. Check before reading the rankings, the channel map or the
	 * campaign map.
	 */
	public Data getData() {
		return data;
	}

	/**
	 * Replaces the whole data object, including both maps; nothing from the previous data is kept.
	 */
	public void setData(Data data) {
		this.data = data;
	}

	/** Monthly top data */
	public class Data implements Serializable {
		/** top notes */
		@SerializedName("top_notes")
		public MonthlyTopNotes mTopNotes;
		/** top ranking */
		@SerializedName("top_ranking")
		public List<MonthlyTopRanking> mTopRanking;
		/** android device-specific genre */
		@SerializedName("sp_category_list")
		public MonthlySpCategoryList mSpCategoryList;
		/** channel list */
		@SerializedName("channel_list")
		public Map<String, MonthlyChannelDetail> mChannelList;
		/** campaign period information */
		@SerializedName("campaign_info")
		public Map<String, List<MonthlyCampaignInfo>> mMonthlyCampaignInfo;
	}

	/** top notes */
	public class MonthlyTopNotes implements Serializable {
		/** description text */
		@SerializedName("text")
		public String mText;
	}

	/** top ranking */
	public class MonthlyTopRanking implements Serializable {
		/** ranking number */
		@SerializedName("rank")
		public int mRank;
		/** service id */
		@SerializedName("service_id")
		public String mServiceId;
		/** title */
		@SerializedName("title")
		public String mTitle;
		/** floor name */
		@SerializedName("floor_name")
		public String mFloorName;
		/** floor name (English) */
		@SerializedName("floor_name_en")
		public String mFloorNameEn;
		/** content id */
		@SerializedName("content_id")
		public String mContentId;
		/** describe package image url */
		@SerializedName("package_image_url")
		public String mPackageImageUrl;
		/** describe package image height */
		@SerializedName("package_image_height")
		public int mPackageImageHeight;
		/** describe package image width */
		@SerializedName("package_image_width")
		public int mPackageImageWidth;
		/** comment */
		@SerializedName("comment")
		public String mComment;
		/** information */
		@SerializedName("info")
		public String mInfo;
		/** notice */
		@SerializedName("notice")
		public String mNotice;
		/** channel logo */
		@SerializedName("channel_logo")
		public String mChannelLogo;
		/** price */
		@SerializedName("price")
		public int mPrice;
		/** channel accent flag */
		@SerializedName("channel_accent")
		public boolean mChannelAccent;
		/** content number */
		@SerializedName("content_count")
		public int mContentCount;
		/** content number with android device-specific genre */
		@SerializedName("content_count_sp")
		public int mContentCountSp;
	}

	/** android device-specific genre */
	public class MonthlySpCategoryList implements Serializable {
		/** low */
		@SerializedName("low")
		public String mLow;
		/** variety */
		@SerializedName("variety")
		public String mVariety;
		/** maker */
		@SerializedName("maker")
		public String mMaker;
		/** genre */
		@SerializedName("genre")
		public String mGenre;
		/** more */
		@SerializedName("more")
		public String mMore;
	}

	/** channel detail */
	public class MonthlyChannelDetail implements Serializable {
		/** service id */
		@SerializedName("service_id")
		public String mServiceId;
		/** floor name */
		@SerializedName("floor_name")
		public String mFloorName;
		/** floor name (English) */
		@SerializedName("floor_name_en")
		public String mFloorNameEn;
		/** title */
		@SerializedName("title")
		public String mTitle;
		/** content id */
		@SerializedName("content_id")
		public String mContentId;
		/** package image url */
		@SerializedName("package_image_url")
		public String mPackageImageUrl;
		/** package image height */
		@SerializedName("package_image_height")
		public int mPackageImageHeight;
		/** package image width */
		@SerializedName("package_image_width")
		public int mPackageImageWidth;
		/** comment */
		@SerializedName("comment")
		public String mComment;
		/** information */
		@SerializedName("info")
		public String mInfo;
		/** notice */
		@SerializedName("notice")
		public String mNotice;
		/** channel logo */
		@SerializedName("channel_logo")
		public String mChannelLogo;
		/** price */
		@SerializedName("price")
		public int mPrice;
		/** channel accent flag */
		@SerializedName("channel_accent")
		public boolean mChannelAccent;
		/** content number */
		@SerializedName("content_count")
		public int mContentCount;
		/** content number with android device-specific genre */
		@SerializedName("content_count_sp")
		public int mContentCountSp;
	}

	/** campaign period information */
	public class MonthlyCampaignInfo implements Serializable {
		/** campaign begin */
		@SerializedName("begin")
		public String mBegin;
		/** campaign end */
		@SerializedName("end")
		public String mEnd;
		/** price */
		@SerializedName("campaign_price")
		public int mCampaignPrice;
	}
}
