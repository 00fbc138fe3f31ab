/*
 * Backs a list view of free-to-watch video entries with an internal list that setItems replaces,
 * addItems appends to and clearItems empties. getView reuses a FreeVideoListItemImpl row when it
 * can and fills it through setValue with the shared ImageLoader. When getItem yields nothing for
 * the row, a new row is created and hidden instead. The sort type is only stored and returned for
 * callers; nothing in this adapter orders the list by it.
 */
package com.galratix.app.vplayer.adapter.freevideo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.toolbox.ImageLoader;
import com.galratix.app.vplayer.parts.freevideo.FreeVideoListItemImpl;

import java.util.ArrayList;

/**
 * 無料視聴のAdapter
 */
public class FreeVideoListAdapter extends BaseAdapter {

    /**
     * Owned by the adapter: callers' lists are copied into it with addAll, so later changes to a
     * passed list do not reach it.
     */
    private ArrayList<FreeVideoListItemImpl.FreeVideoListItem> mListData = new ArrayList<FreeVideoListItemImpl.FreeVideoListItem>();
    private Context mContext;
    private ImageLoader mImageLoader;
    private String mSortType = "";

    public FreeVideoListAdapter(Context context, ImageLoader imageLoader) {
        mContext = context;
        mImageLoader = imageLoader;
    }

    /**
     * リストデータ初期化
     * @param listData リスト
     */
    public void setItems(ArrayList<FreeVideoListItemImpl.FreeVideoListItem> listData) {
        mListData.clear();
        mListData.addAll(listData);
    }

    /**
     * リストデータ追加
     * @param listData リスト
     */
    public void addItems(ArrayList<FreeVideoListItemImpl.FreeVideoListItem> listData) {
        mListData.addAll(listData);
    }

    public void clearItems() {
        mListData.clear();
    }

    /**
     * ソートタイプをセットする
     * @param sortType ソートタイプ
     */
    public void setSortType(String sortType) {
        mSortType = sortType;
    }

    public String getSortType(){
        return mSortType;
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public Object getItem(final int position) {
        // Returns null when the position is at or past the end, or when the entry has a null or
        // empty contentId, so getView treats both as nothing to show.
        if (position < mListData.size() &&
                mListData.get(position).contentId != null &&
                !mListData.get(position).contentId.isEmpty()) {
            return mListData.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            convertView = new FreeVideoListItemImpl(mContext, null);
        }

        FreeVideoListItemImpl.FreeVideoListItem item = (FreeVideoListItemImpl.FreeVideoListItem)getItem(position);

        // BaseAdapter を使う限りはConvertViewの扱いに注意する
        if ((convertView instanceof FreeVideoListItemImpl) && item != null) {
            ((FreeVideoListItemImpl)convertView).setValue(item, mImageLoader);
        } else {
            convertView = new FreeVideoListItemImpl(mContext, null);
            // 表示する項目が無い場合は、生成して非表示にしておく
            convertView.setVisibility(View.GONE);
        }

        return convertView;
    }
}
