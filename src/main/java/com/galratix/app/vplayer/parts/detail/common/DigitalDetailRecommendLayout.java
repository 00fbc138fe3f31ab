/*
 * Hosts two recommendation areas of a detail screen: a vertical container of browse-recommend rows
 * and a frame holding a check-history row. Each setter clears its area, adds a freshly built child
 * view when there is data, and hides the area when there is none, so calling a setter again
 * replaces rather than appends. Child views are anonymous subclasses whose thumbnail clicks go to
 * one DigitalDetailRecommendListener, which must be set before any click. All children share the
 * ImageLoader built in the constructor.
 */
package com.galratix.app.vplayer.parts.detail.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.volley.toolbox.ImageLoader;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.DmmRequestHolder;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.vplayer.DMMApplication;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.parts.detail.DigitalDetailBrowseRecommendImpl;
import com.galratix.app.vplayer.parts.detail.DigitalDetailComponentsLayout;
import com.galratix.app.vplayer.parts.detail.DigitalDetailRecommendImpl;
import com.galratix.app.movieplayer.utility.ImageUtil;

import java.util.List;

public class DigitalDetailRecommendLayout extends DigitalDetailComponentsLayout {

    private LinearLayout mRecommendContainerView;
    private FrameLayout mCheckHistoryContainerView;
    private ImageLoader mImageLoader = null;
    private DigitalDetailRecommendListener mListener;

    public interface DigitalDetailRecommendListener {
        void onRecommendClicked(String shopName, String contentId, String trackingId, int viewRank);
    }

    public DigitalDetailRecommendLayout(Context context) {
        this(context, null);
    }

    public DigitalDetailRecommendLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DigitalDetailRecommendLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Builds one ImageLoader per layout, backed by a new request queue and the image cache
        // from ImageUtil, and hands it to every child row.
        mImageLoader = new ImageLoader(DmmRequestHolder.newRequestQueue(context), ImageUtil.getInstance().getCache());
    }

    @Override
    protected void init(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_digital_detail_recommend, this);
        mRecommendContainerView = (LinearLayout) view.findViewById(R.id.detail_recommend_container);
        mCheckHistoryContainerView = (FrameLayout) view.findViewById(R.id.detail_recommend_check_history);
    }

    @Override
    public void refreshAll() {
        // Empties both areas and hides them; passing nulls to setCheckHistoryViews takes its hide
        // path.
        refreshRecommendContainerView();
        setCheckHistoryViews(null, null);
        setTag(null);
    }

    public void setListener(DigitalDetailRecommendListener listener) {
        mListener = listener;
    }

    private void refreshRecommendContainerView() {
        mRecommendContainerView.removeAllViews();
        toggleRecommendContainerViewVisibility(false);
    }

    public void setRecommendViews(List<DigitalDetailBrowseRecommendImpl.DigitalDetailItem> items, DigitalDetailBrowseRecommendImpl.DigitalDetailItem item2itemRecommend, final UserSecretsHostService userSecrets) {
        mRecommendContainerView.removeAllViews();

        // The item-to-item row goes first and the list row second, and each is added only when its
        // data is non-empty.
        if (!DmmCommonUtil.isEmpty(item2itemRecommend)) {
            DigitalDetailBrowseRecommendImpl browseRecommend1stView = createBrowseRecommendItemView();
            browseRecommend1stView.setItem2ItemRecommend(item2itemRecommend, mImageLoader, userSecrets);
            mRecommendContainerView.addView(browseRecommend1stView);
        }

        if (!DmmCommonUtil.isEmpty(items)) {
            DigitalDetailBrowseRecommendImpl browseRecommend2nadView = createBrowseRecommendItemView();
            browseRecommend2nadView.setRecommendItems(items, mImageLoader, userSecrets);
            mRecommendContainerView.addView(browseRecommend2nadView);
        }

        // The container shows when the list has items or the item-to-item value is not null.
        toggleRecommendContainerViewVisibility(!DmmCommonUtil.isEmpty(items) || item2itemRecommend != null);
    }

    private void toggleRecommendContainerViewVisibility(boolean select) {
        if (select) {
            mRecommendContainerView.setVisibility(View.VISIBLE);
        } else {
            mRecommendContainerView.setVisibility(View.GONE);
        }
    }

    public void setCheckHistoryViews(DigitalDetailRecommendImpl.DigitalDetailItem item, final UserSecretsHostService userSecrets) {
        mCheckHistoryContainerView.removeAllViews();

        // The row is added only when the item and its inner items are both non-empty. Otherwise,
        // including for a null item, the frame is left empty and hidden.
        if (!DmmCommonUtil.isEmpty(item) && !DmmCommonUtil.isEmpty(item.items)) {
            DigitalDetailRecommendImpl recommendView = createRecommendItemView();
            // Density is read from DMMApplication rather than passed in.
            recommendView.setValue(item, DMMApplication.getDensity(), mImageLoader, userSecrets);
            mCheckHistoryContainerView.addView(recommendView);
        }

        toggleCheckHistoryViewVisibility(!DmmCommonUtil.isEmpty(item) && !DmmCommonUtil.isEmpty(item.items));
    }

    private void toggleCheckHistoryViewVisibility(boolean select) {
        if (select) {
            mCheckHistoryContainerView.setVisibility(View.VISIBLE);
        } else {
            mCheckHistoryContainerView.setVisibility(View.GONE);
        }
    }

    private DigitalDetailRecommendImpl createRecommendItemView() {
        // A thumbnail click is forwarded to mListener with shop name and content id reordered to
        // match the listener's signature, and the recommend type is dropped. mListener must have
        // been set through setListener before the first click.
        return new DigitalDetailRecommendImpl(getContext(), null) {
            @Override
            public void onThumbnailClick(String contentId, String shopName, String trackingId, String recommendType, int viewRank) {
                mListener.onRecommendClicked(shopName, contentId, trackingId, viewRank);
            }

        };
    }

    private DigitalDetailBrowseRecommendImpl createBrowseRecommendItemView() {
        // Clicks are forwarded the same way as in the check-history row above.
        return new DigitalDetailBrowseRecommendImpl(getContext(), null) {
            @Override
            public void onThumbnailClick(String contentId, String shopName, String trackingId, String recommendType, int viewRank) {
                mListener.onRecommendClicked(shopName, contentId, trackingId, viewRank);
            }
        };
    }

}
