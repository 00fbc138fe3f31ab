/*
 * Adds nothing to FixedHeightGridView: every constructor passes straight through, so it measures
 * to the full height of all its rows in the same way.
 */
package com.galratix.app.vplayer.parts.header.parts;

import android.content.Context;
import android.util.AttributeSet;

import com.galratix.app.vplayer.parts.FixedHeightGridView;

/**
 * スクロールせず、すべての行を並べた高さになるGridView(スクロールビューの中で使う).
 * {@link FixedHeightGridView} をヘッダー部品の名前で使う.
 */
public class ExpandHeightGridView extends FixedHeightGridView {

    public ExpandHeightGridView(Context context) {
        super(context);
    }

    public ExpandHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandHeightGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
