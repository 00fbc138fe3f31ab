/*
 * Wraps one MonthlyListEntity as a row of the monthly list. getView fills a new or reused row
 * layout with the entity's title and optional message. getParams builds a string-keyed parameter
 * map from the same entity. isAKS and isAdult decide both the navi1 override and the sort order,
 * so every method here reads the one stored entity. The class is Serializable, with a key constant
 * for storing it.
 */
package com.galratix.app.vplayer.parts.listview;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.adapter.MonthlyAdapter;
import com.galratix.app.vplayer.entity.MonthlyListEntity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MonthlyItemImpl implements MonthlyItem , Serializable {
	private static final long serialVersionUID = -7579693968249894471L;

	public MonthlyItemImpl(MonthlyListEntity entity) {
		mEntity = entity;
	}

	@Override
	public int getViewType() {
		return MonthlyAdapter.RowType.LIST_ITEM.ordinal();
	}

	@Override
	public Map<String,Object> getParams(){
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("navi1", mEntity.getNavi1());
		params.put("navi2", mEntity.getNavi2());
		params.put("navi3", mEntity.getNavi3());
		// "shop" takes the same navi2 value as "navi2".
		params.put("shop", mEntity.getNavi2());
		params.put("adult_flag",mEntity.getIsAdult() ? String.valueOf(1) : String.valueOf(0));
		params.put("site", "android");
        params.put("device", "android");
        // This runs after the first put of navi1, so it replaces the entity's value; moving it
        // earlier would let the entity's navi1 win.
        if(isAKS()){
            params.put("navi1", "lod");
        }
        params.put("limit", "50");
        //AKSまたはアダルトの場合は、SORT=ranking
        if(isAdult()||isAKS()){
        	params.put("sort", "ranking");
        }else{
            params.put("sort", "date");
        }
        params.put("page", "1");
		return params;
	}

	@Override
	public View getView(LayoutInflater layoutInflater, View convertView) {
		View view;
		// A recycled convertView is filled again in place, so every field it shows must be set on
		// each call.
		if (convertView == null){
			view = layoutInflater.inflate(R.layout.listitem_monthly_item, null);
		} else {
			view = convertView;
		}
		TextView textView = (TextView) view.findViewById(R.id.text);
		TextView messageView = (TextView) view.findViewById(R.id.message);
		// getMessage must not return null here. An empty message sets GONE, not just blank text,
		// so the line takes no space, and a reused row that showed a message is reset.
		if(!mEntity.getMessage().equals("")){
			messageView.setVisibility(View.VISIBLE);
			messageView.setText(mEntity.getMessage());
		}else{
			messageView.setVisibility(View.GONE);
		}
		textView.setText(mEntity.getTitle());
		return view;
	}

	public static String KEY_SERIALIZABLE = "monthly_item_serializavble";

	//自体は代入しない（参照だけ）
	private MonthlyListEntity mEntity;
	public boolean isAdult(){
		boolean result = false;

		if(mEntity.getIsAdult()){result = true;}

		return result;
	}
	public boolean isAKS(){
		// navi2 must be non-null. "rod" counts as a match as well, the same value isRevival tests.
		return mEntity.getNavi2().equals("akb48") || mEntity.getNavi2().equals("ske48")
					|| mEntity.getNavi2().equals("nmb48") || mEntity.getNavi2().equals("hkt48") || mEntity.getNavi2().equals("ngt48")
					|| mEntity.getNavi2().equals("rod");
	}

    /**
     * Returns "" for "rod" and for any navi2 outside the five listed names, even though isAKS is
     * true for "rod".
     */
    public String get48GroupName(){
		String groupName = "";
		String name = mEntity.getNavi2();
		if (name.equals("akb48")) {
			groupName = "AKB";
        } else if (name.equals("ske48")) {
        	groupName = "SKE";
        } else if (name.equals("nmb48")) {
        	groupName = "NMB";
        } else if (name.equals("hkt48")) {
        	groupName = "HKT";
        } else if (name.equals("ngt48")) {
        	groupName = "NGT";
        }

		return groupName;
	}

	public String getShop(){
		return mEntity.getNavi2();
	}

	public String getNav3(){
		return mEntity.getNavi3();
	}

	public boolean isRevival(){
		return mEntity.getNavi2().equals("rod");
	}
	public boolean isDreamCh(){
        boolean result = false;
		if(mEntity.getIsDream()){
        	result = true;
        }
		return result;
	}

	public String getTitle(){
		return mEntity.getTitle();
	}
}
