/*
 * Draws a five-step star rating from a float score. The constructor requires a star layout
 * resource from the styled attributes and inflates one copy of it per entry of the review_stars id
 * array, giving each copy that entry's id and keeping the copies in order. setStarImageViews then
 * sets each star to one of three enabled/selected combinations (full, half or empty) and makes the
 * whole row visible; toggleStarImageViews can hide it again afterwards.
 */
package com.galratix.app.vplayer.parts.detail.parts;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galratix.app.digital.R;

/**
 * タイトルについての5段階評価を表示する星リソース群です。
 */
public class DigitalDetailReviewStarView extends LinearLayout {

    /**
     * このレビューで点数の最大
     */
    private static final int MAX_REVIEW_POINT = 5;

    /**
     * 星の個数分のImageViewのリスト
     */
    private ImageView[] mStarImages;

    public DigitalDetailReviewStarView(Context context) {
        this(context, null);
    }

    public DigitalDetailReviewStarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DigitalDetailReviewStarView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        // Index 0 of this styleable is read as the star layout resource; when it is missing, the
        // default of 0 causes construction to fail with IllegalArgumentException instead of
        // building a row without stars.
        final TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.DigitalDetailReviewStarView);
        int starResId = attr.getResourceId(0, 0);
        if (starResId == 0) {
            throw new IllegalArgumentException("Sets some star resources.");
        }
        attr.recycle();

        init(context, starResId);
    }

    /**
     * 星を初期化する。
     *
     * @param starResId
     *            星のレイアウト
     */
    private void init(final Context context, final int starResId) {
        // The star count and the star ids both come from this resource array, so the array's order
        // decides which position each view has in mStarImages.
        TypedArray starIds = getResources().obtainTypedArray(com.galratix.app.vplayer.R.array.review_stars);
        try {
            final int size = starIds.length();
            mStarImages = new ImageView[size];
            for (int i = 0; i < size; i++) {
                // Each star is inflated without a parent and then added, so every star becomes a
                // direct child of this LinearLayout; the cast below requires the star layout's
                // root to be an ImageView.
                View view = LayoutInflater.from(context).inflate(starResId, null, false);
                view.setId(starIds.getResourceId(i, 0));
                addView(view);
                mStarImages[i] = (ImageView) view;
            }
        } finally {
            // The TypedArray is recycled in finally, so it is released even when an inflate or the
            // cast throws.
            starIds.recycle();
        }
    }

    /**
     * 点数に応じた星を設定する。
     *
     * @param value
     *            パッケージの星の数
     */
    public void setStarImageViews(final float value) {
        // 四捨五入キタ―(ﾟ∀ﾟ)―!!
        int fullPoint = Math.round(value - 0.5f);
        // Math.round(x - 0.5f) equals floor(x) and Math.round(x) equals floor(x + 0.5), so for
        // value 3.5 fullPoint is 3 and point is 4: stars 0 to 2 are full, 3 and 4 are first set
        // empty, and star 3 is then made half. For 3.2 both are 3, so no half star is shown; value
        // is expected to lie between 0 and MAX_REVIEW_POINT.
        int point = Math.round(value);

        // A full star is disabled and selected, an empty star is enabled and not selected, and a
        // half star (set below) is disabled and not selected.
        for (int i = 0; i < fullPoint; i++) {
            mStarImages[i].setEnabled(false);
            mStarImages[i].setSelected(true);
        }
        if (fullPoint < MAX_REVIEW_POINT) {
            for (int i = fullPoint; i < MAX_REVIEW_POINT; i++) {
                mStarImages[i].setEnabled(true);
                mStarImages[i].setSelected(false);
            }
        }
        // A half star is only needed when the fraction is at least 0.5, which is exactly when
        // point is one more than fullPoint; it goes at index point - 1, the first star after the
        // full ones.
        if (fullPoint != point && point < MAX_REVIEW_POINT + 1) {
            mStarImages[point - 1].setEnabled(false);
            mStarImages[point - 1].setSelected(false);
        }
        // Setting a score always makes the row visible, so a caller that wants it hidden must call
        // toggleStarImageViews(false) after this.
        toggleStarImageViews(true);
    }

    /**
     * 点数に応じた星の表示/非表示を設定する。
     *
     * @param enabled
     *            あり：true, なし：false
     */
    public void toggleStarImageViews(final boolean enabled) {
        if (enabled) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

}
