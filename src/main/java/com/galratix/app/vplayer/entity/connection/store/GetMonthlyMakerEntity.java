/*
 * Maps the monthly service's maker list response as Gson fields: data wraps a list of makers, each
 * with a name, id, comment, image URL and a flag read from last_index_flag. getData and setData
 * read and replace that wrapper, which stays null when the response has no data key.
 */
package com.galratix.app.vplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetMonthlyMakerEntity extends ApiResult implements Serializable {

	private static final long serialVersionUID = 8913140899183131331L;

	/** データ */
	public Data data;

	/** データを返す　*/
	public Data getData() {
		return data;
	}

	/** データを設定する　*/
	public void setData(Data data) {
		this.data = data;
	}

	/**
	 * メーカー一覧
	 */
	public class Data implements Serializable {
		/** メーカーリスト */
		@SerializedName("makers")
		public List<MonthlyMaker> mMakerList;
	}

	/**
	 * One maker entry. mLastIndexFlag is a primitive, so it stays false when the key is missing.
	 */
	public class MonthlyMaker implements Serializable {
		/** メーカー名 */
		@SerializedName("maker")
		public String mMaker;
		/** メーカーコード */
		@SerializedName("maker_id")
		public String mMakerId;
		/** コメント */
		@SerializedName("comment")
		public String mComment;
		/** 画像URL */
		@SerializedName("image_url")
		public String mImageUrl;
		/** 最後かどうかフラグ */
		@SerializedName("last_index_flag")
		public boolean mLastIndexFlag;
	}
}
