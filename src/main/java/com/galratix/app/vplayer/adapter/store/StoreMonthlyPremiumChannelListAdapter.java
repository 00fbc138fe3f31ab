/*
 * Shows the Japanese service name of each monthly premium channel in a list. It holds its own copy
 * of the items. setItems replaces them and clearItems empties them, and neither call tells the
 * ListView. The caller must call notifyDataSetChanged afterwards for the list to redraw. Row views
 * are reused through a binding stored in each view's tag.
 */
package com.galratix.app.vplayer.adapter.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galratix.app.digital.databinding.ListitemMonthlyPremiumChannelItemBinding;
import com.galratix.app.vplayer.parts.store.MonthlyPremiumChannelListItem;

import java.util.ArrayList;

/**
 * @class StoreMonthlyPremiumChannelListAdapter
 * @brief 月額プレミアムチャンネル一覧リストのアダプター
 */
public class StoreMonthlyPremiumChannelListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Owned by the adapter. setItems copies the elements into it, so later changes to the caller's
     * list do not show here.
     */
    private ArrayList<MonthlyPremiumChannelListItem> mListData = new ArrayList<MonthlyPremiumChannelListItem>();

    /**
     * コンストラクタ
     *
     * @param context : 親アクティビティーのコンテキスト
     */
    public StoreMonthlyPremiumChannelListAdapter(Context context) {
        mContext = context;
    }

    /**
     * リストデータをセット
     *
     * @param items : リストデータ
     */
    public void setItems(ArrayList<MonthlyPremiumChannelListItem> items) {
        mListData.clear();
        mListData.addAll(items);
    }

    /**
     * リストデータをクリア
     */
    public void clearItems() {
        mListData.clear();
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    /**
     * 指定位置のリストデータ取得(範囲外は null)
     */
    @Override
    public Object getItem(int position) {
        // Bounds check: with 3 items, positions 0 to 2 return an item, and -1 or 3 return null
        // instead of throwing.
        if (0 > position || mListData.size() - 1 < position) {
            return null;
        }
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The ID is just the position, so it does not stay with an item after setItems reorders or
        // replaces the data.
        return position;
    }

    /**
     * リストビュー構築: チャンネル名を表示する
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListitemMonthlyPremiumChannelItemBinding binding;
        // A new row inflates its binding and stores it in the tag. A recycled row reads the
        // binding back, so the cast at the else branch assumes every convertView came from this
        // method.
        if (convertView == null) {
            binding = ListitemMonthlyPremiumChannelItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ListitemMonthlyPremiumChannelItemBinding) convertView.getTag();
        }
        // No range check here, unlike getItem. This relies on ListView only asking for positions
        // below getCount.
        binding.serviceNameJa.setText(mListData.get(position).mServiceNameJa);
        return convertView;
    }
}
