/*
 * Maps the monthly premium channel list response and turns it into the channel filter menu. Gson
 * fills data from the JSON list, and getCannelEntity then builds menu items from it.
 */
package com.galratix.app.vplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;
import com.galratix.app.vplayer.entity.SortMenuChannelListEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * チャンネル一覧
 */
public class GetMonthlyPremiumChannelListEntity extends ApiResult implements Serializable {

	private static final long serialVersionUID = -3101406533316903035L;

	/** チャンネルリスト */
	public List<Data> data;

	/**
	 * With a null or empty list the menu has no items, not even 全て. Otherwise 全て comes first with
	 * an empty key, then one item per channel in list order, keyed by shop and labelled with the
	 * Japanese name, so two channels give three items.
	 */
	public SortMenuChannelListEntity getCannelEntity() {
		List<SortMenuChannelListEntity.Item> list = new ArrayList<>();
		if (data != null && !data.isEmpty()) {
			list.add(new SortMenuChannelListEntity.Item("", "全て"));
			for (Data data : this.data) {
				list.add(new SortMenuChannelListEntity.Item(data.mShop, data.mServiceNameJa));
			}
		}
		return new SortMenuChannelListEntity("チャンネルで絞り込む", list);
	}

	/**
	 * チャンネル明細
	 */
	public class Data implements Serializable {
		/** ブランド名 */
		@SerializedName("service_name_ja")
		public String mServiceNameJa;
		/** ブランド英名 */
		@SerializedName("shop")
		public String mShop;
	}
}
