/*
 * A ScrollView that passes each scroll position change on to one optional listener, after the
 * ScrollView has handled it itself.
 */
package com.galratix.app.vplayer.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * スクロール位置の変化をリスナーに通知するScrollView.
 */
public class ObservableScrollView extends ScrollView {

    /** スクロール変化リスナー */
    public interface ScrollViewListener {
        /**
         * l and t are the new horizontal and vertical scroll offsets in pixels; oldl and oldt are
         * the offsets before this change.
         */
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    private ScrollViewListener mScrollViewListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one; null stops the
     * callbacks.
     */
    public void setOnScrollViewListener(ScrollViewListener listener) {
        mScrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollViewListener != null) {
            mScrollViewListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
