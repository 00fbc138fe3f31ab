/*
 * The contract for monthly list rows: an adapter view type, a row view built or refilled, and
 * request parameters.
 */
package com.galratix.app.vplayer.parts.monthly;

import android.view.LayoutInflater;
import android.view.View;

import java.util.Map;

public interface MonthlyItem {

	public int getViewType();

	public View getView(LayoutInflater inflater, View convertView);

	public Map<String, Object> getParams();
}
