/*
 * Adapts a list of VariousListItem entries to rows inflated from a layout resource chosen by the
 * caller, each row showing an image, a title and an optional description. Each row's image is
 * loaded through a loader whose id is a fixed base plus the row position, started by initLoader
 * with the row's ImageViewLoader as its callbacks. clearItems destroys those loaders for every
 * current position before it empties the list, so loaders must be cleared while the old size is
 * still known. setItems appends rather than replaces, so callers that want new content call
 * clearItems first.
 */
package com.galratix.app.vplayer.adapter.store;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.loader.ImageViewLoader;
import com.galratix.app.vplayer.parts.store.VariousListItem;

import java.util.ArrayList;

public class StoreVariousListAdapter extends BaseAdapter {

    /**
     * Base of the loader-id range: the row at position 3 uses 672137216 + 3 = 672137219, and a
     * list of n rows uses the ids from the base to base + n - 1.
     */
    private final int CHANNEL_LOGO_LODER_ID = 672137216;
    private ArrayList<VariousListItem> mListData = new ArrayList<VariousListItem>();
    private Context mContext = null;
    private LoaderManager mLoaderManager = null;
    private int mResourceId = 0;

    public StoreVariousListAdapter(Context context, LoaderManager manager, int resourceId) {
        mContext = context;
        mLoaderManager = manager;
        mResourceId = resourceId;
    }

    /**
     * Appends to any items already held, so calling it twice without clearItems keeps both
     * batches. Nothing here tells observers that the data changed.
     */
    public void setItems(ArrayList<VariousListItem> list) {
        mListData.addAll(list);
    }

    public void clearItems() {
        // The loop runs while the list still holds its old items, because getCount() gives the
        // upper bound of the loader ids to destroy. Clearing first would make getCount() return 0
        // and leave every loader alive.
        for (int i = 0; i < getCount(); i++) {
            mLoaderManager.destroyLoader(CHANNEL_LOGO_LODER_ID + i);
        }
        mListData.clear();
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public Object getItem(int position) {
        // mListDataのインデックスチェック
        if (position < 0 || (mListData.size() - 1) < position) {
            // mListDataのインデックスがおかしい場合は、処理なし
            return null;
        }

        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an item when the list is cleared and
        // refilled.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Worked out before the null check, so an out-of-range position still yields an id but
        // never reaches initLoader.
        int loaderId = CHANNEL_LOGO_LODER_ID + position;

        // インデックスがイレギュラーな場合は処理なし
        final VariousListItem item = (VariousListItem) getItem(position);
        // For an out-of-range position the passed view comes back untouched, which can be null
        // when the list gives no recycled view.
        if (item == null) {
            return convertView;
        }

        // convertViewチェック
        if (convertView == null) {
            // テンプレート読み込み
            convertView = LayoutInflater.from(mContext).inflate(mResourceId, null);
        }
        // 画像
        ((ImageViewLoader) convertView.findViewById(R.id.store_various_package_image)).setImageResource(R.drawable.progress_small);
        ((ImageViewLoader) convertView.findViewById(R.id.store_various_package_image)).setImageUrl(item.mImageUrl);
        // The progress drawable is set before the URL so a recycled row shows a placeholder and
        // not the previous image. If a loader with this id already exists, LoaderManager reuses it
        // and only points its callbacks at this view.
        mLoaderManager.initLoader(loaderId, null, ((ImageViewLoader) convertView.findViewById(R.id.store_various_package_image)));
        // タイトル
        ((TextView) convertView.findViewById(R.id.store_various_title)).setText(item.mTitle);
        // 説明文
        if (item.mDescription != null && 0 < item.mDescription.length() ) {
            (convertView.findViewById(R.id.store_various_description)).setVisibility(View.VISIBLE);
            ((TextView) convertView.findViewById(R.id.store_various_description)).setText(item.mDescription);
        } else {
            (convertView.findViewById(R.id.store_various_description)).setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // A null observer is skipped because the base observable rejects null with an exception.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }
}
