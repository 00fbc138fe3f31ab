/*
 * Maps the monthly free-trial rule response. Data holds a status string, the number of free days,
 * and the texts for the header, the left navigation, the trial check, and the purchase screens in
 * trial and normal cases. mFreeExpire is an int and stays 0 if free_expire is missing.
 */
package com.galratix.app.vplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 月額動画無料体験ルール
 */
public class GetMonthlyTrialAdmissionRuleEntity extends ApiResult implements Serializable {

	private static final long serialVersionUID = -9154473517263084584L;

	/** データ */
	public Data data;

	/**
	 * Returns the stored rule record, or null when the response had no data.
	 */
	public Data getData() {
		return data;
	}

	/**
	 * Replaces the rule record that getData returns.
	 */
	public void setData(Data data) {
		this.data = data;
	}

	/** monthly trial admission rule data */
	public class Data implements Serializable {
		/**  status */
		@SerializedName("status")
		public String mStatus;
		/**  無料期間の日数 */
		@SerializedName("free_expire")
		public int mFreeExpire;
		/**  ヘッダの説明文 */
		@SerializedName("header_word")
		public String mHeaderWord;
		/**  左ナビの説明文 */
		@SerializedName("leftnavi_word")
		public String mLeftnaviWord;
		/**  無料体験利用時の判定文 */
		@SerializedName("trial_word")
		public String mTrialWord;
		/**  無料体験利用時の購入画面文章 */
		@SerializedName("trial_basket")
		public String mTrialBasket;
		/**  通常時の購入画面文章 */
		@SerializedName("normal_basket")
		public String mNormalBasket;
	}
}
