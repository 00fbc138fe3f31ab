/*
 * Lays out purchased items in a grid of six columns on tablets and four otherwise, using the
 * adapter's view type so that the loading footer spans the whole row.
 */
package com.galratix.app.vplayer.adapter.purchased;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.galratix.app.vplayer.R;

public class PurchasedGridLayoutManager extends GridLayoutManager {

    public static final int SMARTPHONE_SPAN_COUNT = 4;
    public static final int TABLET_SPAN_COUNT = 6;

    public PurchasedGridLayoutManager(final Context con, final PurchasedAdapter adapter) {
        super(con, con.getResources().getBoolean(R.bool.isTablet) ? TABLET_SPAN_COUNT : SMARTPHONE_SPAN_COUNT);

        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The footer takes every span; any other row takes one.
                return adapter.getItemViewType(position) == PurchasedAdapter.ViewType.ITEM_VIEW_TYPE_LOADING.ordinal() ? (con.getResources().getBoolean(R.bool.isTablet) ? TABLET_SPAN_COUNT : SMARTPHONE_SPAN_COUNT) : 1;
            }
        });
    }
}
