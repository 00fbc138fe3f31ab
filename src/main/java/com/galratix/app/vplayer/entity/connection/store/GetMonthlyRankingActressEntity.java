/*
 * Maps the monthly actress ranking response: data carries the aggregation stamp and a list of
 * ranked actresses, each with real rank, name, id, image URL, product count and new content id.
 * getData and setData only read and replace that wrapper, which stays null if the response lacks
 * data.
 */
package com.galratix.app.vplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetMonthlyRankingActressEntity extends ApiResult implements Serializable {

	private static final long serialVersionUID = -4740863757319911689L;

	/** データ */
	public Data data;

	/** データを返す　*/
	public Data getData() {
		// Returns the stored wrapper itself, so edits to its fields are seen by every holder of
		// this entity.
		return data;
	}

	/** データを設定する　*/
	public void setData(Data data) {
		this.data = data;
	}

	/**
	 * 月額ｖｐｌｕｓ人気AV女優ランキング一覧
	 */
	public class Data implements Serializable {

		/** 集計日 */
		@SerializedName("stamp")
		public String mStamp;
		/** 女優リスト */
		@SerializedName("rankings")
		public List<RankingActress> mRankingList;
	}

	/**
	 * 月額ｖｐｌｕｓ人気AV女優ランキング
	 */
	public class RankingActress implements Serializable {
		/** リアルランク */
		@SerializedName("real_rank")
		public int mRealRank;
		/** 女優 */
		@SerializedName("actress")
		public String mActress;
		/** 女優 ID */
		@SerializedName("actress_id")
		public String mActressId;
		/** 画像　URL */
		@SerializedName("actress_image_url")
		public String mActressImageUrl;
		/** 商品数 */
		@SerializedName("product_count")
		public int mProductCount;
		/** 新作コンテンツ ID */
		@SerializedName("new_content_id")
		public String mNewCotentId;
	}
}
