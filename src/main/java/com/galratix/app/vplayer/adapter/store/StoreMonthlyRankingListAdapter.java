/*
 * Fills rows of a monthly ranking list with a loaded package image, a rank text formatted from the
 * item's real rank, title, info and an icon shown only for items flagged as limited. Image loaders
 * use ids from a fixed base plus the position. clearItems destroys those loaders for every current
 * position before emptying the list, and setItems appends.
 */
package com.galratix.app.vplayer.adapter.store;

import android.app.Activity;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.loader.ImageViewLoader;
import com.galratix.app.vplayer.parts.store.MonthlyRankingListItem;

import java.util.ArrayList;

public class StoreMonthlyRankingListAdapter extends BaseAdapter {

    /**
     * Rows own ids from this value up to this value + count - 1 in the given LoaderManager.
     */
    private final int CHANNEL_LOGO_LODER_ID = 673185792;
    private final Activity mActivity;
    private final LoaderManager mLoaderManager;
    private ArrayList<MonthlyRankingListItem> mListData = new ArrayList<>();

    public StoreMonthlyRankingListAdapter(Activity activity, LoaderManager loaderManager) {
        mActivity = activity;
        mLoaderManager = loaderManager;
        mListData.clear();
    }

    /**
     * Appends without clearing; call clearItems first to replace the data.
     */
    public void setItems(ArrayList<MonthlyRankingListItem> listData) {
        mListData.addAll(listData);
    }

    public void clearItems() {
        // Must run before the list is cleared, since getCount supplies the loop bound.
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
        // For example, with size 3, positions -1 and 3 return null, and getView then binds
        // nothing.
        if (0 > position || mListData.size() - 1 < position) {
            return null;
        }
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final int loader_id = CHANNEL_LOGO_LODER_ID + position;
        final MonthlyRankingListItem item = (MonthlyRankingListItem) getItem(position);
        if (item == null) {
            return convertView;
        }

        if (convertView == null) {
            // A non-null recycled view is used without checking that it has this layout's
            // children.
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.listitem_store_monthly_ranking_list, null);
        }

        // 画像の設定
        ((ImageViewLoader) convertView.findViewById(R.id.store_monthly_ranking_package_image)).setImageResource(R.drawable.progress_small);
        ((ImageViewLoader) convertView.findViewById(R.id.store_monthly_ranking_package_image)).setImageUrl(item.mPackageImageUrl);
        // If a loader with this id already exists, initLoader reuses it rather than starting a new
        // one.
        mLoaderManager.initLoader(loader_id, null, (ImageViewLoader) convertView.findViewById(R.id.store_monthly_ranking_package_image));
        // 順位をセット
        ((TextView) convertView.findViewById(R.id.store_monthly_ranking_real_rank)).setText(mActivity.getString(R.string.store_monthly_ranking_real_rank_format, item.mRealRank));
        // タイトルの設定
        ((TextView) convertView.findViewById(R.id.store_monthly_ranking_title)).setText(item.mTitle);
        // 情報の設定
        ((TextView) convertView.findViewById(R.id.store_monthly_ranking_info)).setText(item.mInfo);
        // FANZA TV Plus 限定
        final ImageView tvPlusImage = (ImageView)convertView.findViewById(R.id.fanza_tv_plus_icon);
        // Both branches set the visibility so a recycled row does not keep the previous item's
        // icon.
        if (item.mIsFanzaPlusLimited) {
            tvPlusImage.setVisibility(View.VISIBLE);
        } else {
            tvPlusImage.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public void unregisterDataSetObserver(final DataSetObserver observer) {
        // A null observer would make the base Observable throw, so it is skipped.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

}
