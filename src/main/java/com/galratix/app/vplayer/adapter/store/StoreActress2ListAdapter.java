/*
 * Supplies row views for a list of Actress2Item entries, each showing a placeholder and then an
 * asynchronously loaded image, the name and its reading, an optional product count and, in ranking
 * mode, a one-based rank. Each row's image load is keyed by a loader id equal to the constructor's
 * base id plus the row position, and the row's ImageViewLoader serves as the loader callbacks.
 * setItems appends to the list. clearItems destroys the loader of every current position before
 * emptying the list, so call it before loading a new set.
 */
package com.galratix.app.vplayer.adapter.store;

import android.app.Activity;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.loader.ImageViewLoader;
import com.galratix.app.vplayer.parts.store.Actress2Item;

import java.util.ArrayList;

public class StoreActress2ListAdapter extends BaseAdapter {

    private final boolean mRanking;
    private final Activity mActivity;
    private final LoaderManager mLoaderManager;
    /**
     * Base of the per-row loader ids: rows own mLoaderId through mLoaderId + count - 1 in the
     * given LoaderManager.
     */
    private final int mLoaderId;
    private ArrayList<Actress2Item> mListData = new ArrayList<>();

    public StoreActress2ListAdapter(final Activity activity, final LoaderManager loaderManager, final int loader_id) {
        mActivity = activity;
        mLoaderManager = loaderManager;
        mLoaderId = loader_id;
        mRanking = false;
    }

    public StoreActress2ListAdapter(final Activity activity, final LoaderManager loaderManager, final int loader_id, final boolean ranking) {
        mActivity = activity;
        mLoaderManager = loaderManager;
        mLoaderId = loader_id;
        mRanking = ranking;
    }

    /**
     * Appends without clearing, and does not call notifyDataSetChanged itself.
     */
    public void setItems(final ArrayList<Actress2Item> items) {
        mListData.addAll(items);
    }

    public void clearItems() {
        // The loop bound reads the current size, so the loaders must be destroyed before the list
        // is cleared. For example, base 100 with 3 items destroys ids 100, 101 and 102.
        for (int loader_num = 0; loader_num < getCount(); loader_num++) {
            final int loader_id = mLoaderId + loader_num;
            mLoaderManager.destroyLoader(loader_id);
        }

        mListData.clear();
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public Object getItem(final int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final int loader_id = mLoaderId + position;
        final Actress2Item item = (Actress2Item) getItem(position);

        // 再利用のconvertViewが持つワークのnullチェック
        if (convertView == null) {
            // Inflated with no parent, so the layout params on the XML root are not applied.
            convertView = LayoutInflater.from(mActivity.getApplicationContext()).inflate(R.layout.griditem_store_new_actress, null);
        } else {
            // 必要なビューが無ければ作り直す
            if (convertView.findViewById(R.id.store_actress_image) == null
                    || convertView.findViewById(R.id.store_actress_name) == null
                    || convertView.findViewById(R.id.store_actress_ruby_name) == null
                    || convertView.findViewById(R.id.store_actress_product_count) == null) {
                // A recycled view missing any of the four children used below did not come from
                // this layout, so a fresh one is inflated rather than failing on a null lookup
                // later.
                convertView = LayoutInflater.from(mActivity.getApplicationContext()).inflate(R.layout.griditem_store_new_actress, null);
            }
        }

        // ランキングの設定
        if (mRanking) {
            // Visibility is set in both branches so a recycled row never keeps the other mode's
            // state.
            convertView.findViewById(R.id.store_actress_item_ranking_layout).setVisibility(View.VISIBLE);
            final TextView ranking = (TextView) convertView.findViewById(R.id.store_actress_item_ranking);
            // Position is zero-based, so the first row shows 1.
            ranking.setText(String.valueOf(position + 1));
        } else {
            convertView.findViewById(R.id.store_actress_item_ranking_layout).setVisibility(View.GONE);
        }

        // 画像の設定
        ((ImageViewLoader) convertView.findViewById(R.id.store_actress_image)).setImageResource(R.drawable.progress_small);
        ((ImageViewLoader) convertView.findViewById(R.id.store_actress_image)).setImageUrl(item.mActressImageUrl);
        // The placeholder and URL are set on the view before the loader starts. If a loader with
        // this id already exists, initLoader reuses it instead of creating a new one.
        mLoaderManager.initLoader(loader_id, null, (ImageViewLoader) convertView.findViewById(R.id.store_actress_image));
        // 女優名の設定
        final TextView nameView = (TextView) convertView.findViewById(R.id.store_actress_name);
        nameView.setText(item.mActress);
        // ふりがなの設定
        final TextView rNameView = (TextView) convertView.findViewById(R.id.store_actress_ruby_name);
        rNameView.setText(item.mActressRuby);

        // 作品数の設定
        if (item.mProductCount != null && item.mProductCount.length() > 0) {
            convertView.findViewById(R.id.store_actress_product_count).setVisibility(View.VISIBLE);
            final TextView productCount = (TextView) convertView.findViewById(R.id.store_actress_product_count);
            productCount.setText( mActivity.getString(R.string.store_actress_product_count_format, item.mProductCount) );
        }else {
            convertView.findViewById(R.id.store_actress_product_count).setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public void unregisterDataSetObserver(final DataSetObserver observer) {
        // android.database.Observable throws IllegalArgumentException for a null observer, so null
        // is ignored here.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

}
