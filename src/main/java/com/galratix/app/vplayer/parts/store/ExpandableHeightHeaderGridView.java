/*
 * A HeaderFooterGridView whose height can switch between the normal measured height and the full
 * height of all rows, which suits placing it inside a scroll view.
 */
package com.galratix.app.vplayer.parts.store;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 展開したときはスクロールせず、すべての行を並べた高さになるHeaderFooterGridView
 * (スクロールビューの中で使う).
 */
public class ExpandableHeightHeaderGridView extends HeaderFooterGridView {

    /**
     * Starts collapsed, so the grid measures like an ordinary grid until setExpanded(true) is
     * called.
     */
    private boolean mExpanded = false;

    public ExpandableHeightHeaderGridView(Context context) {
        super(context);
    }

    public ExpandableHeightHeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableHeightHeaderGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
        // The new mode only takes effect when the grid is measured again, which requestLayout
        // triggers.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mExpanded) {
            // Integer.MAX_VALUE >> 2 is about the largest size MeasureSpec can hold, so AT_MOST
            // with it lets the grid grow to show every row.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
