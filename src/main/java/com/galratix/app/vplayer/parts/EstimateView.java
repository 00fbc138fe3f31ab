/*
 * Builds a horizontal five-star rating bar followed by a count label, entirely in code.
 * Construction creates five gray star images and an empty text view. After that, each showAverage
 * call sets every star's background from the average, and the two-argument form also writes the
 * count as "(n)".
 */
package com.galratix.app.vplayer.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.utility.ConvertUtil;

/**
 * Stars are ImageViews whose background, not image source, carries the icon, so every rating
 * change goes through setBackgroundResource.
 */
public class EstimateView extends LinearLayout {
    private ImageView mEstimateStar01;
    private ImageView mEstimateStar02;
    private ImageView mEstimateStar03;
    private ImageView mEstimateStar04;
    private ImageView mEstimateStar05;
    private TextView mCountStr;
    private Context mContext;

    public EstimateView(Context context) {
        super(context);
        init(context);
    }

    public EstimateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors end here, so a view inflated from XML and one built in code get the same
     * children, in the same order.
     */
    private void init(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        mContext = context;
        // One LayoutParams instance is shared by all five stars. It gives each star wrap-content
        // size and a 2dp top margin, converted to pixels for the device density.
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.setMargins(0, ConvertUtil.dpToPx(mContext, 2), 0, 0);
        mEstimateStar01 = new ImageView(mContext);
        mEstimateStar01.setBackgroundResource(R.drawable.icon_evaluation_glay);
        mEstimateStar02 = new ImageView(mContext);
        mEstimateStar02.setBackgroundResource(R.drawable.icon_evaluation_glay);
        mEstimateStar03 = new ImageView(mContext);
        mEstimateStar03.setBackgroundResource(R.drawable.icon_evaluation_glay);
        mEstimateStar04 = new ImageView(mContext);
        mEstimateStar04.setBackgroundResource(R.drawable.icon_evaluation_glay);
        mEstimateStar05 = new ImageView(mContext);
        mEstimateStar05.setBackgroundResource(R.drawable.icon_evaluation_glay);
        mCountStr = new TextView(mContext);
        // The single-argument setTextSize takes scaled pixels, so the count label follows the
        // user's font-size setting.
        mCountStr.setTextSize(12f);

        addView(mEstimateStar01, params);
        addView(mEstimateStar02, params);
        addView(mEstimateStar03, params);
        addView(mEstimateStar04, params);
        addView(mEstimateStar05, params);
        // The count label is added without params, so it gets LinearLayout's default wrap-content
        // layout and none of the stars' top margin.
        addView(mCountStr);
    }

    /**
     * Sets the count text before redrawing the stars. For count 12 the label reads "(12)".
     */
    public void showAverage(float average, int count) {
        mCountStr.setText("(" + String.valueOf(count) + ")");
        showAverage(average);
    }

    /**
     * Star i, counting from 1, turns yellow when average >= i, turns half when average >= i - 0.5,
     * and is otherwise gray. For example, 3.7 lands in the 3.5–4.0 branch and gives three yellow
     * stars, a half fourth star and a gray fifth star. This form never touches the count label, so
     * the label keeps whatever the last two-argument call wrote, or stays empty. A NaN average
     * matches no branch and leaves the stars as they were.
     */
    public void showAverage(float average) {
        // Negative values also fall here and show five gray stars.
        if (average < 0.5) {
            mEstimateStar01.setBackgroundResource(R.drawable.icon_evaluation_glay);
            mEstimateStar02.setBackgroundResource(R.drawable.icon_evaluation_glay);
            mEstimateStar03.setBackgroundResource(R.drawable.icon_evaluation_glay);
            mEstimateStar04.setBackgroundResource(R.drawable.icon_evaluation_glay);
            mEstimateStar05.setBackgroundResource(R.drawable.icon_evaluation_glay);
        } else if (0.5 <= average && average < 1.0) {
            mEstimateStar01.setBackgroundResource(R.drawable.icon_evaluation_half);
            mEstimateStar02.setBackgroundResource(R.drawable.icon_evaluation_glay);
            mEstimateStar03.setBackgroundResource(R.drawable.icon_evaluation_glay);
            mEstimateStar04.setBackgroundResource(R.drawable.icon_evaluation_glay);
            mEstimateStar05.setBackgroundResource(R.drawable.icon_evaluation_glay);
        } else if (1.0 <= average && average < 1.5) {
            mEstimateStar01.setBackgroundResource(R.drawable.icon_evaluation_yellow);
            mEstimateStar02.setBackgroundResource(R.drawable.icon_evaluation_glay);
            mEstimateStar03.setBackgroundResource(R.drawable.icon_evaluation_glay);
            mEstimateStar04.setBackgroundResource(R.drawable.icon_evaluation_glay);
            mEstimateStar05.setBackgroundResource(R.drawable.icon_evaluation_glay);
        } else if (1.5 <= average && average < 2.0) {
            mEstimateStar01.setBackgroundResource(R.drawable.icon_evaluation_yellow);
            mEstimateStar02.setBackgroundResource(R.drawable.icon_evaluation_half);
            mEstimateStar03.setBackgroundResource(R.drawable.icon_evaluation_glay);
            mEstimateStar04.setBackgroundResource(R.drawable.icon_evaluation_glay);
            mEstimateStar05.setBackgroundResource(R.drawable.icon_evaluation_glay);
        } else if (2.0 <= average && average < 2.5) {
            mEstimateStar01.setBackgroundResource(R.drawable.icon_evaluation_yellow);
            mEstimateStar02.setBackgroundResource(R.drawable.icon_evaluation_yellow);
            mEstimateStar03.setBackgroundResource(R.drawable.icon_evaluation_glay);
            mEstimateStar04.setBackgroundResource(R.drawable.icon_evaluation_glay);
            mEstimateStar05.setBackgroundResource(R.drawable.icon_evaluation_glay);
        } else if (2.5 <= average && average < 3.0) {
            mEstimateStar01.setBackgroundResource(R.drawable.icon_evaluation_yellow);
            mEstimateStar02.setBackgroundResource(R.drawable.icon_evaluation_yellow);
            mEstimateStar03.setBackgroundResource(R.drawable.icon_evaluation_half);
            mEstimateStar04.setBackgroundResource(R.drawable.icon_evaluation_glay);
            mEstimateStar05.setBackgroundResource(R.drawable.icon_evaluation_glay);
        } else if (3.0 <= average && average < 3.5) {
            mEstimateStar01.setBackgroundResource(R.drawable.icon_evaluation_yellow);
            mEstimateStar02.setBackgroundResource(R.drawable.icon_evaluation_yellow);
            mEstimateStar03.setBackgroundResource(R.drawable.icon_evaluation_yellow);
            mEstimateStar04.setBackgroundResource(R.drawable.icon_evaluation_glay);
            mEstimateStar05.setBackgroundResource(R.drawable.icon_evaluation_glay);
        } else if (3.5 <= average && average < 4.0) {
            mEstimateStar01.setBackgroundResource(R.drawable.icon_evaluation_yellow);
            mEstimateStar02.setBackgroundResource(R.drawable.icon_evaluation_yellow);
            mEstimateStar03.setBackgroundResource(R.drawable.icon_evaluation_yellow);
            mEstimateStar04.setBackgroundResource(R.drawable.icon_evaluation_half);
            mEstimateStar05.setBackgroundResource(R.drawable.icon_evaluation_glay);
        } else if (4.0 <= average && average < 4.5) {
            mEstimateStar01.setBackgroundResource(R.drawable.icon_evaluation_yellow);
            mEstimateStar02.setBackgroundResource(R.drawable.icon_evaluation_yellow);
            mEstimateStar03.setBackgroundResource(R.drawable.icon_evaluation_yellow);
            mEstimateStar04.setBackgroundResource(R.drawable.icon_evaluation_yellow);
            mEstimateStar05.setBackgroundResource(R.drawable.icon_evaluation_glay);
        } else if (4.5 <= average && average < 5.0) {
            mEstimateStar01.setBackgroundResource(R.drawable.icon_evaluation_yellow);
            mEstimateStar02.setBackgroundResource(R.drawable.icon_evaluation_yellow);
            mEstimateStar03.setBackgroundResource(R.drawable.icon_evaluation_yellow);
            mEstimateStar04.setBackgroundResource(R.drawable.icon_evaluation_yellow);
            mEstimateStar05.setBackgroundResource(R.drawable.icon_evaluation_half);
        } else if (5.0 <= average) {
            mEstimateStar01.setBackgroundResource(R.drawable.icon_evaluation_yellow);
            mEstimateStar02.setBackgroundResource(R.drawable.icon_evaluation_yellow);
            mEstimateStar03.setBackgroundResource(R.drawable.icon_evaluation_yellow);
            mEstimateStar04.setBackgroundResource(R.drawable.icon_evaluation_yellow);
            mEstimateStar05.setBackgroundResource(R.drawable.icon_evaluation_yellow);
        }
    }
}
