/*
 * Hands each row's view creation and view type to the MonthlyItem at that position. The adapter
 * itself only holds the inflater and removes work rows by content ID.
 */
package com.galratix.app.vplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.galratix.app.vplayer.parts.monthly.MonthlyItem;

import java.util.List;

/**
 * 月額一覧用アダプタ
 * 各行は自身のレイアウトを MonthlyItem.getView で作る。行の種類は RowType の ordinal で区別する。
 */
public class MonthlyAdapter extends ArrayAdapter<MonthlyItem> {

    /**
     * 行の種類
     */
    public enum RowType {
        HEADER_ITEM,
        LIST_TITLE,
        LIST_ITEM,
        LIST_MOVIE
    }

    private final LayoutInflater mInflater;

    public MonthlyAdapter(Context context, List<MonthlyItem> items) {
        super(context, 0, items);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getViewTypeCount() {
        // Four types. Every MonthlyItem.getViewType must return a value from 0 to 3, or ListView's
        // view recycling fails.
        return RowType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        // Passed through unchanged, so it must be a RowType ordinal below getViewTypeCount.
        return getItem(position).getViewType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItem(position).getView(mInflater, convertView);
    }

    /**
     * 指定したコンテンツIDの作品行を取り除く
     *
     * @param contentId コンテンツID
     */
    public void removeItem(String contentId) {
        // Walks backwards so that removing a row does not shift rows not yet visited. Going
        // forwards with matches at positions 2 and 3, removing 2 would move the old 3 into slot 2,
        // and the loop would skip it.
        for (int i = getCount() - 1; i >= 0; i--) {
            MonthlyItem item = getItem(i);
            // 作品行だけが getParams に content_id を持つ
            if (contentId != null && contentId.equals(item.getParams().get("content_id"))) {
                remove(item);
            }
        }
    }
}
