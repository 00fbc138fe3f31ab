/*
 * Adds even spacing around purchased grid cells. The spacing is a fixed dp value, larger on
 * tablets, that the constructor turns into pixels once, and each cell's left and right share of it
 * depends on its column.
 */
package com.galratix.app.vplayer.adapter.purchased;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galratix.app.vplayer.R;

public class PurchasedGridItemDecoration extends RecyclerView.ItemDecoration {

    public static final int SMARTPHONE_GRID_MARGIN_DP = 8;
    public static final int TABLET_GRID_MARGIN_DP = 12;

    private int spacing;

    private int spanCount;

    public PurchasedGridItemDecoration(Context con, int spanCount) {
        this.spanCount = spanCount;
        this.spacing = dpToPx(con.getResources().getBoolean(R.bool.isTablet) ? TABLET_GRID_MARGIN_DP : SMARTPHONE_GRID_MARGIN_DP);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        // With four columns and 16 px spacing, columns 0 to 3 get left 16, 12, 8, 4 and right 4,
        // 8, 12, 16, so each gap sums to 16 and each cell loses 20.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;

        // Only the first row gets top spacing; every row gets spacing below.
        if (position < spanCount) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }

    private int dpToPx(int dp) {
        // Scales by densityDpi over 160, so 8 dp at a densityDpi of 320 gives 16 px.
        return Math.round(dp * ((float) Resources.getSystem().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }

}
