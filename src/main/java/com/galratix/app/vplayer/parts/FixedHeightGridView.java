/*
 * A GridView that never scrolls itself: it measures tall enough to show every row, so an enclosing
 * scroll view can do the scrolling.
 */
package com.galratix.app.vplayer.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * スクロールせず、すべての行を並べた高さになるGridView(スクロールビューの中で使う).
 */
public class FixedHeightGridView extends GridView {

    public FixedHeightGridView(Context context) {
        super(context);
    }

    public FixedHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedHeightGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is about the
     * largest size it can hold; AT_MOST with that limit lets GridView grow to the height of all
     * its rows.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高さの上限を大きく取り、全行分の高さで測る
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
