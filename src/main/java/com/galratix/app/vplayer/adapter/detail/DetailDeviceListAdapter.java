/*
 * Backs the list of supported devices shown by DigitalDetailDeviceDialogFragment. Each row is an
 * anonymous DigitalDetailDeviceItemImpl whose callbacks all forward to the matching show or
 * purchase method on that fragment, so a row needs no other link to its host. addItems replaces
 * the whole list and clearItems empties it. Neither of them calls notifyDataSetChanged, so the
 * owner does that after changing the items.
 */
package com.galratix.app.vplayer.adapter.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galratix.app.vplayer.fragment.detail.DigitalDetailDeviceDialogFragment;
import com.galratix.app.vplayer.parts.detail.DigitalDetailDeviceItemImpl;
import com.galratix.app.vplayer.parts.detail.DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem;

import java.util.ArrayList;

/**
 * デジタルコンテンツ詳細画面の対応機器一覧用アダプター.
 */
public class DetailDeviceListAdapter extends BaseAdapter {

    /** リストの項目 */
    private ArrayList<DigitalDetailDeviceItem> mListData = new ArrayList<DigitalDetailDeviceItem>();

    /** 親フラグメント(各対応機器詳細表示処理コールバック) */
    private DigitalDetailDeviceDialogFragment mFragment;

    /**
     * The fragment is both the source of the rows' Context, through getActivity(), and the
     * receiver of every row callback.
     */
    public DetailDeviceListAdapter(DigitalDetailDeviceDialogFragment fragment) {
        mFragment = fragment;
    }

    public void addItems(ArrayList<DigitalDetailDeviceItem> listData) {
        // The list is cleared before adding, so this replaces the items instead of appending. The
        // elements are copied into the adapter's own list, so later changes to the caller's list
        // do not reach the adapter.
        mListData.clear();
        mListData.addAll(listData);
    }

    public void clearItems() {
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
        // The position doubles as the id, so ids are not stable when addItems replaces the data.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The callbacks are bound only when a row is first created. Because each one calls
            // through mFragment, a recycled row still reaches the same fragment. getActivity() is
            // used as the Context, so the fragment must be attached when rows are first built.
            convertView = new DigitalDetailDeviceItemImpl(mFragment.getActivity(), null) {
                @Override
                public void onChromecastDetail() {
                    mFragment.showChromcastDetail();
                }

                @Override
                public void onAmazonFireTvDatail() {
                    mFragment.showAmazonFireTvDetail();
                }

                @Override
                public void onPico4Detail() {
                    mFragment.showPico4Detail();
                }

                @Override
                public void onAndroidTvDetail() {
                    mFragment.showAndroidTvDetail();
                }

                @Override
                public void onHtml5TVDetail() {
                    mFragment.showHtml5TVDetail();
                }

                @Override
                public void onAppleTvDetail() {
                    mFragment.showAppleTvDetail();
                }

                @Override
                public void onPurchaseClick(String title) {
                    mFragment.purchaseClick(title);
                }

                @Override
                public void onDetailBrowserLinkClick(String url) {
                    mFragment.showDetailBrowser(url);
                }

                @Override
                public void onVrAppDownloadPage(String url) {
                    mFragment.showVrAppDownloadPage(url);
                }

                @Override
                public void on4kChromecast() {
                    mFragment.show4kChromecastDetail();
                }

                @Override
                public void on4kFireDetail() {
                    mFragment.show4kFireTvDetail();
                }

                @Override
                public void on4kPs4Detail() {
                    mFragment.show4kPs4Detail();
                }
            };
        }

        // setValue runs on every bind so a recycled row shows the current item. A null item leaves
        // the row with whatever it showed before.
        DigitalDetailDeviceItem item = (DigitalDetailDeviceItem) getItem(position);
        if (convertView instanceof DigitalDetailDeviceItemImpl && item != null) {
            ((DigitalDetailDeviceItemImpl) convertView).setValue(item);
        }

        return convertView;
    }
}
