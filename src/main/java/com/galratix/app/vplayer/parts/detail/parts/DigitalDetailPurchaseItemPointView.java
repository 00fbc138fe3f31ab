/*
 * Shows up to three point lines for a purchase option, tied to the common, digital and default
 * point ids in the layout. Each setter writes its text and hides its line when
 * DmmCommonUtil.isEmpty reports the value as empty. The block then shows only the points that
 * apply. The lines are independent: no setter touches another line's view.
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

public class DigitalDetailPurchaseItemPointView extends LinearLayout {
    private TextView mCommonPointView;
    private TextView mDigitalPointView;
    private TextView mDefaultPointView;


    public DigitalDetailPurchaseItemPointView(Context context) {
        this(context, null);
    }

    public DigitalDetailPurchaseItemPointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DigitalDetailPurchaseItemPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout into this view and caches the three TextViews. The constructor calls it,
     * so the setters work right after construction.
     */
    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.parts_detail_purchase_point, this);
        mCommonPointView = (TextView) view.findViewById(R.id.detail_purchase_point_common_point);
        mDigitalPointView = (TextView) view.findViewById(R.id.detail_purchase_point_digital_point);
        mDefaultPointView = (TextView) view.findViewById(R.id.detail_purchase_point_default_point);
    }

    /**
     * The text is replaced on every call, so a hidden line never keeps an older value.
     */
    public void setCommonPointView(String point) {
        mCommonPointView.setText(point);
        toggleCommonPointViewVisibility(!DmmCommonUtil.isEmpty(point));
    }

    /**
     * GONE rather than INVISIBLE drops the line's space, letting the remaining lines close up.
     */
    private void toggleCommonPointViewVisibility(boolean visible) {
        if (visible) {
            mCommonPointView.setVisibility(VISIBLE);
        } else {
            mCommonPointView.setVisibility(GONE);
        }
    }

    /**
     * Same rule as the common line: set the text, then show the line only for a non-empty value.
     */
    public void setDigitalPointView(String point) {
        mDigitalPointView.setText(point);
        toggleDigitalPointViewVisibility(!DmmCommonUtil.isEmpty(point));
    }

    private void toggleDigitalPointViewVisibility(boolean visible) {
        if (visible) {
            mDigitalPointView.setVisibility(VISIBLE);
        } else {
            mDigitalPointView.setVisibility(GONE);
        }
    }

    /**
     * Same rule for the default line. Each line is toggled on its own, so any mix of the three can
     * be visible.
     */
    public void setDefaultPointView(String point) {
        mDefaultPointView.setText(point);
        toggleDefaultPointViewVisibility(!DmmCommonUtil.isEmpty(point));
    }

    private void toggleDefaultPointViewVisibility(boolean visible) {
        if (visible) {
            mDefaultPointView.setVisibility(VISIBLE);
        } else {
            mDefaultPointView.setVisibility(GONE);
        }
    }
}
