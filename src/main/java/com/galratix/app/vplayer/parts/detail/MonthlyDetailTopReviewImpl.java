/*
 * Shows a five-star rating, in which one star can take a third state for fractional ratings, plus
 * a review count. The constructor inflates the layout into this view and stores the five star
 * images and the count text in a ViewHolder tag. setValue resets everything through the private
 * initView, then marks whole stars, a possible partial star and the formatted total. The public
 * initView lets an owning view reset it without data.
 */
package com.galratix.app.vplayer.parts.detail;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.utility.StringUtil;

/**
 * 月額動画詳細レビュースターView
 *
 */
public class MonthlyDetailTopReviewImpl extends LinearLayout {

    private static class ViewHolder {
        private ImageView[] digitalDetailStar = new ImageView[5];
        private TextView digitalDetailTotal;

        ViewHolder(View view) {
            digitalDetailStar[0] = view.findViewById(R.id.digital_detail_start_0);
            digitalDetailStar[1] = view.findViewById(R.id.digital_detail_start_1);
            digitalDetailStar[2] = view.findViewById(R.id.digital_detail_start_2);
            digitalDetailStar[3] = view.findViewById(R.id.digital_detail_start_3);
            digitalDetailStar[4] = view.findViewById(R.id.digital_detail_start_4);
            digitalDetailTotal = view.findViewById(R.id.digital_detail_review_total);
        }
    }

    public MonthlyDetailTopReviewImpl(Context context) {
        this(context, null);
    }

    public MonthlyDetailTopReviewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        View rootView = LayoutInflater.from(context).inflate(R.layout.listitem_monthly_detail_top_review, this);
        rootView.setTag(new ViewHolder(rootView));
    }

    /**
     * レビューを設定する
     *
     * @param reviewPoint
     * @param reviewTotal
     * @param parentActivity
     */
    public void setValue(float reviewPoint, int reviewTotal, final Activity parentActivity) {
        ViewHolder holder = (ViewHolder) getTag();
        initView(holder);

        // Math.round(x - 0.5f) gives floor(x) and Math.round(x) rounds half up: for 3.6 floorRate
        // is 3 and roundRate 4, for 3.2 both are 3. reviewPoint must be at least 0 and below 6,
        // otherwise an index falls outside the five-element array.
        int floorRate = Math.round(reviewPoint - 0.5f);
        int roundRate = Math.round(reviewPoint);
        if (holder.digitalDetailStar != null && holder.digitalDetailStar[0] != null && holder.digitalDetailStar[1] != null && holder.digitalDetailStar[2] != null && holder.digitalDetailStar[3] != null && holder.digitalDetailStar[4] != null) {
            // 評価数
            for (int i = 0; i < floorRate; i++) {
                // Whole stars are disabled and selected; a rating of 3.6 fills stars 0 to 2.
                holder.digitalDetailStar[i].setEnabled(false);
                holder.digitalDetailStar[i].setSelected(true);
            }
            if (floorRate < 5) {
                for (int i = floorRate; i < 5; i++) {
                    holder.digitalDetailStar[i].setEnabled(true);
                    holder.digitalDetailStar[i].setSelected(false);
                }
            }
            if (floorRate != roundRate) {
                if (roundRate < 6) {
                    // When the fraction is at least one half, the star at roundRate - 1 (index 3
                    // for 3.6) is set disabled and not selected; roundRate 6, from ratings of 5.5
                    // up, is skipped because all five are already full.
                    holder.digitalDetailStar[roundRate - 1].setEnabled(false);
                    holder.digitalDetailStar[roundRate - 1].setSelected(false);
                }
            }
        }
        if (holder.digitalDetailTotal != null) {
            // The count goes through moneyFormat into the string resource, while initView writes a
            // plain 0.
            holder.digitalDetailTotal.setText(parentActivity.getString(R.string.digital_detail_review_total, StringUtil.moneyFormat(reviewTotal)));
        }
    }

    public void initView() {
        ViewHolder holder = (ViewHolder) getTag();
        initView(holder);
    }

    private void initView(ViewHolder holder) {

        if (holder.digitalDetailTotal != null) {
            holder.digitalDetailTotal.setText(getContext().getString(R.string.digital_detail_review_total, 0));
        }
        if (holder.digitalDetailStar != null) {
            // Returns every star to enabled and not selected; elements are not null-checked here,
            // unlike in setValue.
            for (int i = 0; i < holder.digitalDetailStar.length; i++) {
                holder.digitalDetailStar[i].setEnabled(true);
                holder.digitalDetailStar[i].setSelected(false);
            }
        }
    }

}
