/*
 * Models a heading row of the monthly list that draws a fixed title over a fixed background
 * colour. getView inflates listitem_monthly_title only when no view is given to reuse.
 */
package com.galratix.app.vplayer.parts.monthly;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.adapter.MonthlyAdapter;

import java.util.HashMap;
import java.util.Map;

public class MonthlyTitleImple implements MonthlyItem {
    /**
     * 設定された文字列
     */
    private String mTitle;
    /**
     * 設定された色
     */
    private int mBackgroundColor;

    public MonthlyTitleImple(String title, int backGroundColor) {
        mTitle = title;
        mBackgroundColor = backGroundColor;
    }

    /**
     * Returns the ordinal of LIST_TITLE so the adapter can tell heading rows apart from movie
     * rows.
     */
    @Override
    public int getViewType() {
        return MonthlyAdapter.RowType.LIST_TITLE.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_monthly_title, null);
        }
        // レイアウトを再利用している場合もあるのでbackgroundをここで設定がいる。
        convertView.setBackgroundColor(mBackgroundColor);
        TextView textView = (TextView) convertView.findViewById(R.id.text);
        textView.setText(mTitle);

        return convertView;
    }

    /**
     * Returns a new empty map on each call.
     */
    @Override
    public Map<String, Object> getParams() {
        // Titleは分析要素なし。
        return new HashMap<String, Object>();
    }
}
