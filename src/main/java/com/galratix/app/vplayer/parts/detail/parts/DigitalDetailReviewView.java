/*
 * A review summary that pairs a star row with a total-count text, both found in a layout inflated
 * into this view. setReviewStarView passes the score to the star row and then applies the caller's
 * visibility flag, while setTotalView shows the count text only when it is not empty.
 */
package com.galratix.app.vplayer.parts.detail.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.R;

public class DigitalDetailReviewView extends LinearLayout {

    private DigitalDetailReviewStarView mReviewStarView;
    private TextView mTotalView;

    public DigitalDetailReviewView(Context context) {
        this(context, null);
    }

    public DigitalDetailReviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DigitalDetailReviewView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Called from the three-argument constructor; inflating with this as root places the star row
     * and the total text directly inside this view.
     */
    public void init(final Context context) {
        final View view = LayoutInflater.from(context).inflate(R.layout.parts_detail_review_star_layout, this);
        mReviewStarView = (DigitalDetailReviewStarView) view.findViewById(R.id.digital_detail_review_stars);
        mTotalView = (TextView) view.findViewById(R.id.digital_detail_review_total);
    }

    /**
     * レビュー星を設定する。
     */
    public void setReviewStarView(final float value, final boolean enabled) {
        // The order matters: setStarImageViews always makes the stars visible, so the visibility
        // flag has to be applied after it, or enabled = false would be overwritten.
        mReviewStarView.setStarImageViews(value);
        toggleReviewStarViewVisibility(enabled);
    }

    private void toggleReviewStarViewVisibility(final boolean enabled) {
        mReviewStarView.toggleStarImageViews(enabled);
    }

    /**
     * レビュー合計数を設定する。
     */
    public void setTotalView(final String value) {
        // The text is replaced even when empty, and the view is then collapsed with GONE, so an
        // old total is never left in place.
        mTotalView.setText(value);
        toggleTotalViewVisibility(!DmmCommonUtil.isEmpty(value));
    }

    /**
     * レビュー合計数のテキスト表示/非表示を設定する。
     */
    private void toggleTotalViewVisibility(final boolean enabled) {
        if (enabled) {
            mTotalView.setVisibility(VISIBLE);
        } else {
            mTotalView.setVisibility(GONE);
        }
    }

}
