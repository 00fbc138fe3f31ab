/*
 * Supplies a section header row for the monthly list, with a view type from the adapter's
 * HEADER_ITEM ordinal, a row showing the title on the given background color, and an empty
 * parameter map.
 */
package com.galratix.app.vplayer.parts.monthly;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.adapter.MonthlyAdapter;

import java.util.HashMap;
import java.util.Map;

public class MonthlyHeaderImpl implements MonthlyItem {

	private String mTitle;

	private int mBackGroundColor;

	public MonthlyHeaderImpl(String title, int color){
		mTitle = title;
		mBackGroundColor = color;
	}

	@Override
	public int getViewType(){
		return MonthlyAdapter.RowType.HEADER_ITEM.ordinal();
	}

	@Override
	public View getView(LayoutInflater inflater, View convertView) {
		if (convertView == null) {
			//view inflate
			convertView = inflater.inflate(R.layout.listitem_monthly_header, null);
		}
		// Color and title are set on every call, because a recycled convertView still carries
		// another header's values.
		convertView.setBackgroundColor(mBackGroundColor);
		((TextView)convertView.findViewById(R.id.text)).setText(mTitle);

		return convertView;
	}

	@Override
	public Map<String, Object> getParams() {
		return new HashMap<>();
	}
}
