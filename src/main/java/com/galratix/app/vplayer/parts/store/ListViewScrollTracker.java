/*
 * Keeps the previous call's snapshot of row tops, keyed by adapter position, and compares it with
 * a fresh snapshot on each call; the list view is only read.
 */
package com.galratix.app.vplayer.parts.store;

import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;

/**
 * 表示中の行の上端位置を前回と比べ、スクロール量を求める
 */
public class ListViewScrollTracker {
    private SparseArray<Integer> mPositions;
    private AbsListView mListView;

    public ListViewScrollTracker(final AbsListView listView) {
        mListView = listView;
    }

    /**
     * Returns the change in top for the lowest position found in both snapshots; a row 7 that
     * moved from -40 to -90 gives -50. Returns 0 after construction, after clear(), or when no row
     * is shared.
     */
    public int calculateIncrementalOffset(final int firstVisiblePosition, final int visibleItemCount) {
        SparseArray<Integer> dimensions = mPositions;
        mPositions = new SparseArray<>();

        for (int i = 0; i < visibleItemCount; i++) {
            View child = mListView.getChildAt(i);
            mPositions.put(firstVisiblePosition + i, child.getTop());
        }

        if (dimensions != null) {
            for (int i = 0; i < dimensions.size(); i++) {
                int key = dimensions.keyAt(i);
                int oldTop = dimensions.get(key);
                Integer l = mPositions.get(key);
                if (l != null) {
                    return(l - oldTop);
                }
            }
        }

        return 0;
    }

    public void clear() {
        mPositions = null;
    }
}
