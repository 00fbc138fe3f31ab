/*
 * Wraps one MonthlyListEntity as a list row that shows its title and optional message, classifies
 * it by its navi1 and navi2 strings, and turns it into a request parameter map. getParams relies
 * on isAKS and isAdult and on any filter map given earlier, so setFilteringParams must be called
 * before getParams for the filter to be sent.
 */
package com.galratix.app.vplayer.parts.monthly;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.adapter.MonthlyAdapter;
import com.galratix.app.vplayer.entity.MonthlyListEntity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MonthlyItemImpl implements MonthlyItem, Serializable {
	public static String KEY_SERIALIZABLE = "monthly_item_serializavble";
	private static final long serialVersionUID = -3291556638255486760L;
	private MonthlyListEntity mEntity;
	/**
	 * Null until setFilteringParams runs, and the same map object is placed under filtering_param.
	 */
	private Map<String, String> mFilteringParams;

	public MonthlyItemImpl(MonthlyListEntity islandEntity) {
		mEntity = islandEntity;
	}

	public void setFilteringParams(Map<String, String> params) {
		mFilteringParams = params;
	}

	public boolean isAKS() {
		// This is true for navi2 equal to one of the six 48-suffixed values or rod, or for navi1
		// equal to lod; navi1 and navi2 must be non-null or equals throws.
		return mEntity.navi2.equals("akb48") ||
				mEntity.navi2.equals("ske48") ||
				mEntity.navi2.equals("nmb48") ||
				mEntity.navi2.equals("hkt48") ||
				mEntity.navi2.equals("ngt48") ||
				mEntity.navi2.equals("stu48") ||
				mEntity.navi2.equals("rod") ||
				mEntity.navi1.equals("lod");
	}

	/**
	 * AKSのグループ名を返す
	 *
	 * @return グループ名
	 */
	public String get48GroupName() {
		String group = "";
		String navi2 = mEntity.navi2;
		if (navi2.equals("akb48")) {
			group = "AKB";
		} else if (navi2.equals("ske48")) {
			group = "SKE";
		} else if (navi2.equals("nmb48")) {
			group = "NMB";
		} else if (navi2.equals("hkt48")) {
			group = "HKT";
		} else if (navi2.equals("ngt48")) {
			group = "NGT";
		} else if (navi2.equals("stu48")) {
			group = "STU";
		}
		// Any other navi2 gives an empty string, including rod, which isAKS counts: ske48 gives
		// SKE, while rod gives "".
		return group;
	}

    /**
     * 復活企画かどうかをbooleanで判定し返す
     *
     * @return true⇒復活企画 / false⇒復活企画以外
     */
    public boolean isRevival() {
        return mEntity.navi2.equals("rod");
    }

	/**
	 * 夢コンタグかどうか
	 *
	 * @return true⇒夢コン / false⇒夢コン以外
	 */
	public boolean isDreamCh() {
		return mEntity.isDream;
	}

	public String getTitle() {
		return mEntity.title;
	}

	public boolean isAdult() {
		return mEntity.isAdult;
	}

	public String getShop() {
		return mEntity.navi2;
	}

	public String getNav1() {
		return mEntity.navi1;
	}

	public String getNav2() {
		return mEntity.navi2;
	}

	public String getNav3() {
		return mEntity.navi3;
	}

	@Override
	public int getViewType() {
		return MonthlyAdapter.RowType.LIST_ITEM.ordinal();
	}

	@Override
	public View getView(LayoutInflater inflater, View convertView) {
		if (convertView == null) {
			//view inflate
			convertView = inflater.inflate(R.layout.listitem_monthly_item, null);
		}
		TextView txt = (TextView) convertView.findViewById(R.id.text);
		TextView msg = (TextView) convertView.findViewById(R.id.message);
		// message must be non-null, and an empty one sets GONE so the row takes no space for it;
		// both branches reset a recycled view.
		if (!mEntity.message.equals("")) {
			msg.setVisibility(View.VISIBLE);
			msg.setText(mEntity.message);
		} else {
			msg.setVisibility(View.GONE);
		}
		txt.setText(mEntity.title);

		return convertView;
	}

	@Override
	public Map<String, Object> getParams() {
		// Every key except v_limit and filtering_param is put on each call, many with null values,
		// which HashMap allows.
		Map<String, Object> param = new HashMap<>();
		param.put("price_max", null);
		param.put("price_min", null);
		param.put("transfer_type", null);
		param.put("article", null);
		param.put("article_id", null);
		// Every AKS entity sends navi1 lod: navi2 rod with any navi1 still sends lod.
		if (isAKS() || mEntity.navi1.equals("lod")) {
			param.put("navi1", "lod");
		} else {
			param.put("navi1", mEntity.navi1);
		}
		// When navi1 matches, a fixed navi2 replaces the entity's own navi2.
		if (mEntity.navi1.equals("fanzatv")) {
			param.put("navi2", "fanzatvplus");
		} else {
			param.put("navi2", mEntity.navi2);
		}
		param.put("navi3", mEntity.navi3);
		param.put("limit", 50);
		param.put("debug", new Boolean(false));
		// Non-adult entities sort by date, adult ones by ranking.
		if (!isAdult()) {
			// 新着順のみ
			param.put("sort", "date");
		} else {
			param.put("sort", "ranking");
		}
		param.put("device", "android");
		param.put("page", null);
		param.put("release_date", null);
		param.put("play_begin", null);
		param.put("condition", null);
		param.put("enable_flag", new Boolean(true));
		param.put("floor", null);
		param.put("foreign_flag", new Boolean(false));
		param.put("view", null);
		param.put("adult_flag", new Boolean(true));
		// The final adult_flag follows the entity's isAdult value.
		param.put("adult_flag", mEntity.isAdult ? new Boolean(true) : new Boolean(false));
		param.put("site", "android");
		param.put("androidapp_flag", new Boolean(false));
		param.put("list_flag", new Boolean(true));
		param.put("translate_flag", null);
		param.put("useragent", null);
		param.put("more_info_flag", new Boolean(true));
		//AKS以外のみv_limitを指定する
		if (!isAKS() && !mEntity.navi1.equals("lod")) {
			param.put("v_limit", mEntity.vLimit);
		}
		//絞込検索用の検索条件リスト
		if (!DmmCommonUtil.isEmpty(mFilteringParams)) {
			// Added only when DmmCommonUtil.isEmpty returns false for the map given to
			// setFilteringParams.
			param.put("filtering_param", mFilteringParams);
		}
		return param;
	}

	public boolean isFanzaTV(){
		return mEntity.navi1.equals("fanzatv");
	}

	public boolean isFanzaTvPlusUser(){
		// This checks the entity's own navi2, not the substituted navi2 that getParams sends when
		// isFanzaTV is true.
		return mEntity.navi2.equals("fanzatvplus");
	}

}
