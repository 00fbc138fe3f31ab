/*
 * Backs the recommendation list of DetailMonthlyFragment. Each row is a DigitalDetailRecommendImpl
 * that receives the image loader, screen density and UserSecretsHostService on every bind. A
 * thumbnail tap asks the fragment to reload its detail with false and does not use the tapped
 * content id or shop name.
 */
package com.galratix.app.vplayer.adapter.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.toolbox.ImageLoader;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.vplayer.fragment.detail.DetailMonthlyFragment;
import com.galratix.app.vplayer.parts.detail.DigitalDetailRecommendImpl;
import com.galratix.app.vplayer.parts.detail.DigitalDetailRecommendImpl.DigitalDetailItem;

import java.util.ArrayList;

public class MonthlyDetailListAdapter extends BaseAdapter {

    private ImageLoader mImageLoader;

    /**
     * 端末のデバイス密度(px換算用).
     */
    private float mDensity;

    /** リストの項目 */
    private ArrayList<DigitalDetailItem> mListData = new ArrayList<DigitalDetailItem>();

    /** 親フラグメント */
    private DetailMonthlyFragment mFragment;

    private UserSecretsHostService userSecretsHostService;

    public MonthlyDetailListAdapter(DetailMonthlyFragment fragment,
                                    ImageLoader imageLoader, float density,
                                    UserSecretsHostService userSecretsHostService) {
        mFragment = fragment;
        mImageLoader = imageLoader;
        mDensity = density;
        // The service is kept only so it can be passed to each row's setValue.
        this.userSecretsHostService = userSecretsHostService;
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
        // The position doubles as the row id, so ids change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The click handler is attached only when a row is first created. A recycled row keeps
            // it, and it always calls the same fragment.
            convertView = new DigitalDetailRecommendImpl(mFragment.getActivity(), null) {
                @Override
                public void onThumbnailClick(String contentId, String shopName) {
                    mFragment.loadDetail(false);
                }
            };
        }

        // Density, image loader and service are passed again on every bind. A null item leaves the
        // recycled row showing its previous content.
        DigitalDetailItem item = (DigitalDetailItem) getItem(position);
        if (convertView instanceof DigitalDetailRecommendImpl && item != null) {
            ((DigitalDetailRecommendImpl) convertView).setValue(item, mDensity, mImageLoader, userSecretsHostService);
        }
        return convertView;
    }
}
