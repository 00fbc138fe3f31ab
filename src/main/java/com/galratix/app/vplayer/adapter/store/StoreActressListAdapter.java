/*
 * Supplies row views for a list of ActressItem entries, each with a loaded image and a name. In
 * amateur mode the name is combined with the age through a format string whenever an age is
 * present. Loader ids are a fixed base plus the row position. clearItems destroys the loaders for
 * every current position before emptying the list; setItems only appends.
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
import com.galratix.app.vplayer.parts.store.ActressItem;

import java.util.ArrayList;

public class StoreActressListAdapter extends BaseAdapter {

    /**
     * Fixed at construction; the two-argument constructor leaves it false.
     */
    private final boolean mAmateur;
    /**
     * Rows use ids from this value up to this value + count - 1 in the shared LoaderManager.
     */
    private final int CHANNEL_LOGO_LODER_ID = 403701760;
    private final Activity mActivity;
    private final LoaderManager mLoaderManager;
    private ArrayList<ActressItem> mListData = new ArrayList<>();

    public StoreActressListAdapter(Activity activity, LoaderManager loaderManager) {
        mActivity = activity;
        mLoaderManager = loaderManager;
        mAmateur = false;
    }

    public StoreActressListAdapter(Activity activity, LoaderManager loaderManager, boolean amateur) {
        mActivity = activity;
        mLoaderManager = loaderManager;
        mAmateur = amateur;
    }

    public void setItems(ArrayList<ActressItem> listData) {
        mListData.addAll(listData);
    }

    public void clearItems() {
        // Runs before the list is cleared because getCount supplies the loop bound.
        for (int loader_num = 0; loader_num < getCount(); loader_num++) {
            final int loader_id = CHANNEL_LOGO_LODER_ID + loader_num;
            mLoaderManager.destroyLoader(loader_id);
        }

        mListData.clear();
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public Object getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // For example, position 2 uses base + 2, the same id clearItems later destroys.
        final int loader_id = CHANNEL_LOGO_LODER_ID + position;
        ActressItem item = (ActressItem) getItem(position);

        // 再利用のconvertViewが持つワークのnullチェック
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity.getApplicationContext()).inflate(R.layout.griditem_store_actress, null);
        } else {
            // 必要なビューが無ければ作り直す
            if (convertView.findViewById(R.id.store_actress_image) == null
                    || convertView.findViewById(R.id.store_actress_name) == null) {
                convertView = LayoutInflater.from(mActivity.getApplicationContext()).inflate(R.layout.griditem_store_actress, null);
            }
        }

        // 画像の設定
        ((ImageViewLoader) convertView.findViewById(R.id.store_actress_image)).setImageResource(R.drawable.progress_small);
        ((ImageViewLoader) convertView.findViewById(R.id.store_actress_image)).setImageUrl(item.mActressImageUrl);
        // The row's ImageViewLoader acts as the loader callbacks for this position's id.
        mLoaderManager.initLoader(loader_id, null, (ImageViewLoader) convertView.findViewById(R.id.store_actress_image));
        // 女優名の設定（素人の場合は年齢付き）
        final TextView nameView = (TextView) convertView.findViewById(R.id.store_actress_name);
        // The age is used only in amateur mode and only when it is non-empty, so a null or empty
        // age shows just the name.
        if (mAmateur) {
            if (item.mAge != null && item.mAge.length() > 0) {
                nameView.setText(mActivity.getString(R.string.store_actress_girl_name_format, item.mActress, item.mAge));
            } else {
                nameView.setText(item.mActress);
            }
        } else {
            nameView.setText(item.mActress);
        }

        return convertView;
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // A null observer would make the base Observable throw, so it is skipped.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

}
