/*
 * Shows a pair of previous and next story buttons whose click handlers and visibility are set by
 * the caller. A hidden button is made INVISIBLE rather than GONE, so it keeps its space and the
 * other button stays in place. toggleFrameViewVisibility collapses the whole row when neither
 * button is visible. It reads the buttons' current state, so it must be called after both are set.
 */
package com.galratix.app.vplayer.parts.detail.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galratix.app.vplayer.R;

public class DigitalDetailPrevNextStoryView extends LinearLayout {
    private FrameLayout mPrevButton;
    private FrameLayout mNextButton;


    public DigitalDetailPrevNextStoryView(Context context) {
        this(context, null);
    }

    public DigitalDetailPrevNextStoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation happens in the constructor, so both button fields are ready as soon as the view
     * exists.
     */
    public DigitalDetailPrevNextStoryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.parts_detail_top_next_prev_story_layout, this);

        mPrevButton = (FrameLayout) view.findViewById(R.id.detail_top_prev_story);
        mNextButton = (FrameLayout) view.findViewById(R.id.detail_top_next_story);
    }

    /**
     * The listener is attached even when the button is hidden; an INVISIBLE view does not receive
     * taps.
     */
    public void setPrevButtonView(OnClickListener listener, boolean visible) {
        mPrevButton.setOnClickListener(listener);
        togglePrevButtonViewVisibility(visible);
    }

    private void togglePrevButtonViewVisibility(boolean visible) {
        if (visible) {
            mPrevButton.setVisibility(VISIBLE);
        } else {
            mPrevButton.setVisibility(INVISIBLE);
        }
    }

    public void setNextButtonView(OnClickListener listener, boolean visible) {
        mNextButton.setOnClickListener(listener);
        toggleNextButtonViewVisibility(visible);
    }

    private void toggleNextButtonViewVisibility(boolean visible) {
        if (visible) {
            mNextButton.setVisibility(VISIBLE);
        } else {
            mNextButton.setVisibility(INVISIBLE);
        }
    }

    /**
     * For example, prev INVISIBLE with next VISIBLE keeps the row VISIBLE. Both INVISIBLE sets it
     * GONE, which frees its space in the parent.
     */
    public void toggleFrameViewVisibility() {
        boolean visible = (mPrevButton.getVisibility() == VISIBLE) || (mNextButton.getVisibility() == VISIBLE);
        if (visible) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }
}
