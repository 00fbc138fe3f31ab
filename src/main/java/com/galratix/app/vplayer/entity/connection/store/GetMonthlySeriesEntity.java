/*
 * Maps the monthly new and featured series response: data carries the page number, the series
 * total and a list of series, each with package image URL, name, id and comment. page and
 * series_total are ints, so a missing key leaves them at 0 rather than null.
 */
package com.galratix.app.vplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 月額動画新着・注目シリーズ
 */
public class GetMonthlySeriesEntity extends ApiResult implements Serializable {

	private static final long serialVersionUID = 4327306606553445108L;

	/** データ */
	public Data data;

	/** データを返す　*/
	public Data getData() {
		// Returns the stored wrapper, null when the data key was missing.
		return data;
	}

	/** データを設定する　*/
	public void setData(Data data) {
		this.data = data;
	}

	/**
	 * 月額動画 新着・注目シリーズデータ
	 */
	public class Data implements Serializable {
		/** ページ番号 */
		@SerializedName("page")
		public int mPage;
		/** 総数 */
		@SerializedName("series_total")
		public int mSeriesTotal;
		/** シリーズリスト */
		@SerializedName("series")
		public List<MonthlySeries> mSeriesList;
	}

	/**
	 * 月額動画新着・注目シリーズ一覧
	 */
	public class MonthlySeries implements Serializable {
		/** パッケージ画像 URL*/
		@SerializedName("package_image_url")
		public String mPackageImageUrl;
		/** シリーズ */
		@SerializedName("series")
		public String mSeries;
		/** シリーズ ID */
		@SerializedName("series_id")
		public String mSeriesId;
		/** シリーズコメント */
		@SerializedName("series_comment")
		public String mSeriesComment;
	}
}
