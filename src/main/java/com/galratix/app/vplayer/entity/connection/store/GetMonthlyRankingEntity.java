/*
 * Maps the monthly ranking list response: data wraps a list of MonthlyRanking entries. Each entry
 * is a flat record of rank, title, people, series, maker, label, image URLs and profile values
 * such as height and measurements. Apart from the integer rank and the limited flag, every field
 * is kept as a string, product_count included, so callers must parse any numbers themselves.
 */
package com.galratix.app.vplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 月額ｖｐｌｕｓランキング一覧
 */
public class GetMonthlyRankingEntity extends ApiResult implements Serializable {

	private static final long serialVersionUID = -2940086367551970054L;

	/** データ */
	public Data data;

	/** データを返す　*/
	public Data getData() {
		// Returns the wrapper filled by Gson or by setData. Callers should null-check it before
		// reading mRankingList, which may also be null.
		return data;
	}

	/** データを設定する　*/
	public void setData(Data data) {
		// Replaces the whole wrapper. Passing null makes getData return null.
		this.data = data;
	}

	/**
	 * 月額ｖｐｌｕｓランキング一覧
	 */
	public class Data implements Serializable {
		/** ランキングリスト */
		@SerializedName("rankings")
		public List<MonthlyRanking> mRankingList;
	}

	/**
	 * 月額ｖｐｌｕｓランキング
	 */
	public class MonthlyRanking implements Serializable {
		/** リアルランク */
		@SerializedName("real_rank")
		public int mRealRank;
		/** タイトル */
		@SerializedName("title")
		public String mTitle;
		/** 女優 */
		@SerializedName("actress")
		public String mActress;
		/** 女優 ID */
		@SerializedName("actress_id")
		public String mActressId;
		/** 商品数 */
		@SerializedName("product_count")
		public String mProductCount;
		/** パッケージ画像 URL */
		@SerializedName("package_image_url")
		public String mPackageImageUrl;
		/** シリーズ画像 URL */
		@SerializedName("series_image_url")
		public String mSeriesImageUrl;
		/** メーカー */
		@SerializedName("maker")
		public String mMaker;
		/** メーカー ID */
		@SerializedName("maker_id")
		public String mMakerId;
		/** 新作表記 */
		@SerializedName("new_product")
		public String mNewProduct;
		/** 新作コンテンツ ID */
		@SerializedName("new_content_id")
		public String mNewContentId;
		/** シリーズ */
		@SerializedName("series")
		public String mSeries;
		/** シリーズ ID */
		@SerializedName("series_id")
		public String mSeriesId;
		/** 出演者 */
		@SerializedName("actor")
		public String mActor;
		/** 出演者 ID */
		@SerializedName("actor_id")
		public String mActorId;
		/** 身長 */
		@SerializedName("height")
		public String mHeight;
		/** バスト */
		@SerializedName("bust")
		public String mBust;
		/** ウェスト */
		@SerializedName("waist")
		public String mWaist;
		/** ヒップ */
		@SerializedName("hip")
		public String mHip;
		/** コンテンツ ID */
		@SerializedName("content_id")
		public String mContentId;
		/** レーベル */
		@SerializedName("label")
		public String mLabel;
		/** レーベル ID */
		@SerializedName("label_id")
		public String mLabelId;
		/** 年齢 */
		@SerializedName("age")
		public String mAge;
		/**
		 * Read from the fanzatv_plus_limited_flag key and, unlike the other members, named without
		 * the m prefix. As a primitive it stays false when the key is absent.
		 */
		@SerializedName("fanzatv_plus_limited_flag")
		public boolean fanzatvPlusLimitedFlag;
	}
}
