/*
 * Maps the monthly channel status response into one Data record: channel identity, per-device
 * access values, several prices, expiry strings, sale-out and campaign flags, and the user's
 * contract status. Access values such as allow_foreign arrive as strings, while the sale-out and
 * campaign values are booleans. isActive interprets mUserStatus and counts only the exact,
 * case-sensitive values active, continue and withdrawing. Null, empty or any other value, such as
 * Active or expired, gives false, and the null check keeps equals from being called on null.
 */
package com.galratix.app.vplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 月額動画ステータスのデータ
 */
public class GetMonthlyStatusEntity extends ApiResult implements Serializable {

	/**
	 * Java serialization compares this id on read, so changing it makes previously serialized
	 * instances of this class unreadable.
	 */
	private static final long serialVersionUID = -6683592370462981982L;

	/** データ */
	public Data data;

	/**
	 * データを返す
	 */
	public Data getData() {
		// Returns the stored record without copying it, so field changes made through it are
		// shared by every holder of this entity. It is null when the response had no data key.
		return data;
	}

	/** データを設定する　*/
	public void setData(Data data) {
		// Swaps the whole status record. isActive has to be called on the new Data to see the new
		// user status.
		this.data = data;
	}

	/** 月額動画の状態データ */
	public class Data implements Serializable {
		/** メインカテゴリ */
		@SerializedName("category")
		public String mCategory;
		/** サービスID */
		@SerializedName("service_id")
		public String mServiceId;
		/** 英語のブランド名 */
		@SerializedName("name_en")
		public String mNameEn;
		/** 表示用のブランド名 */
		@SerializedName("channel_name")
		public String mChannelName;
		/** 海外アクセスの可否 */
		@SerializedName("allow_foreign")
		public String mAllowForeign;
		/** iPhoneによる端末のアクセス可否 */
		@SerializedName("enable_iphone_device")
		public String mEnableIphoneDevice;
		/** Androidによる端末のアクセス可否 */
		@SerializedName("enable_android_device")
		public String mEnableAndroidDevice;
		/** ＰＣ視聴の可否 */
		@SerializedName("enable_pc_device")
		public String mEnablePcDevice;
		/** 定額制の契約日数 */
		@SerializedName("pack_count")
		public int mPackCount;
		/** 契約した定額制名 */
		@SerializedName("pack_name")
		public String mPackName;
		/** 表示用の料金（半額表示している場合は半額金額） */
		@SerializedName("price")
		public int mPrice;
		/** 定額制の何日分かの料金 */
		@SerializedName("month_price")
		public int mMonthlyPrice;
		/** CP等で半額表示しているものの半額金額（プランがない場合は半額にしていないので0円） */
		@SerializedName("half_price")
		public int mHalfPrice;
		/** 期間限定で単品購入できる場合の期間限定単品購入金額（期限外、半額表示の場合は表示されない） */
		@SerializedName("single_moment_price")
		public int mSingleMomentPrice;
		/** ユーザーの状態 */
		@SerializedName("user_status")
		public String mUserStatus;
		/** チャンネルの状態 */
		@SerializedName("channel_status")
		public String mChannelStatus;
		/** キャンペーン価格判別 */
		@SerializedName("campaign_flag")
		public boolean mCampaignFlag;
		/** キャンペーン価格（一日分の定額視聴料金） */
		@SerializedName("campaign_price")
		public int mCampaignPrice;
		/** 一日見放題の場合のみtrue */
		@SerializedName("isOneDayService")
		public boolean misOneDayService;
		/** 売り切れ判定フラグ（一週間分が対象） */
		@SerializedName("isSaleOutService")
		public boolean mIsSaleOutService;
		/** 売り切れ判定フラグ（一ヶ月分が対象） */
		@SerializedName("isSaleOutService2")
		public boolean mIsSaleOutService2;
		/** 購入期限日 */
		@SerializedName("purchase_expire")
		public String mPurchaseExpire;
		/** 新着配信期限日 */
		@SerializedName("delivery_expire")
		public String mDeliveryExpire;
		/** 利用期限 */
		@SerializedName("user_expire")
		public String mUserExpire;
		/** チャンネルのお知らせ */
		@SerializedName("info")
		public String mInfo;
		/** 1ヶ月以上前の購入が可能かどうか */
		@SerializedName("oneMonthAgoPossible")
		public boolean mOneMonthAgoPossible;

		/*
		 * 以下の定額制（支払い・利用）状態なら「アクティブ」となり、それ以外は「非アクティブ」となる
		 * アクティブ、コンティニュー、ウィズドロ
		 */
		/**
		 * アクティブかどうかの判定 <br>
		 *
		 * @return true:アクティブ false非アクティブ
		 */
		public boolean isActive() {
			/* ユーザステータスが存在し、空ではない場合 */
			if (mUserStatus != null && mUserStatus.length() > 0) {
				/*
				 * ユーザステータスが以下の3つのいずれかの場合
				 * アクティブ状態、コンティニュー状態、ウィズドロ状態
				 */
				if (mUserStatus.equals("active") || mUserStatus.equals("continue")
						|| mUserStatus.equals("withdrawing")) {
					/* アクティブ状態の判定を返す */
					return true;
				}
			}

			/* 条件に満たなかった場合は、非アクティブのまま返す */
			return false;
		}
	}
}
