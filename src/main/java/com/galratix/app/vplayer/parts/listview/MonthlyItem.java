/*
 * Describes one row of the monthly list: its adapter view type, a parameter map and the row view
 * it renders.
 */
package com.galratix.app.vplayer.parts.listview;

import android.view.LayoutInflater;
import android.view.View;

import java.util.Map;

public interface MonthlyItem {
    int getViewType(); //ViewTypeの識別子を返す
    Map<String,Object> getParams();
    View getView(LayoutInflater layoutInflater, View convertView); //convertViewがnullの場合は、新たなViewインスタンスを生成
}
