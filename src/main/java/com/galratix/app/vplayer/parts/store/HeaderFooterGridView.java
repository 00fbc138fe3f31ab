/*
 * Puts header and footer views into a GridView by wrapping the caller's adapter. Each header or
 * footer takes one full row of slots: the first slot holds its view inside a container as wide as
 * the grid, and the other slots are invisible fillers of the same height. With 3 columns, 1
 * header, 5 items and 1 footer, slots 0 to 2 are the header, 3 to 7 are items, 8 is filler, and 9
 * to 11 are the footer. The outer class stores the header and footer lists and the column count;
 * the wrapper reads them to map a slot to what it shows.
 */
package com.galratix.app.vplayer.parts.store;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ヘッダーとフッターを持てるGridView.
 * ヘッダー・フッターはそれぞれ1行を占め、1行は列数分の位置として数える
 * (先頭の位置にビューを置き、残りの列は同じ高さの空きで埋める).
 * そのためアイテムの位置は「position - ヘッダー数 × 列数」となる.
 * フッターはアイテムの最終行を空きで埋めた次の行から始まる.
 */
public class HeaderFooterGridView extends GridView {

    /**
     * One header or footer: the caller's view, the data getItem returns for its row, whether its
     * first slot can be enabled, and a container made once so the same container comes back each
     * time the row is drawn.
     */
    private static class FixedViewInfo {
        View view;
        Object data;
        boolean isSelectable;
        FullWidthLayout container;
    }

    /**
     * List order is row order: the first header added is the top row.
     */
    private final List<FixedViewInfo> mHeaderViewInfos = new ArrayList<>();
    private final List<FixedViewInfo> mFooterViewInfos = new ArrayList<>();
    /**
     * One wrapper lives for the whole grid; setAdapter only swaps the adapter inside it.
     */
    private final WrapperAdapter mWrapperAdapter = new WrapperAdapter();

    public HeaderFooterGridView(Context context) {
        super(context);
    }

    public HeaderFooterGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderFooterGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Each header shifts every item slot by one row of columns; the notify makes the grid count
     * again.
     */
    public void addHeaderView(View v, Object data, boolean isSelectable) {
        mHeaderViewInfos.add(newInfo(v, data, isSelectable));
        mWrapperAdapter.notifyDataSetChanged();
    }

    /**
     * Footers are always selectable here and carry null data.
     */
    public void addFooterView(View v) {
        mFooterViewInfos.add(newInfo(v, null, true));
        mWrapperAdapter.notifyDataSetChanged();
    }

    /**
     * Matches by identity, not equals; returns false when v is not a footer.
     */
    public boolean removeFooterView(View v) {
        return removeInfo(mFooterViewInfos, v);
    }

    public int getHeaderViewCount() {
        return mHeaderViewInfos.size();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mWrapperAdapter.setAdapter(adapter);
        // The grid only ever holds the wrapper, so positions in click callbacks include header
        // slots and fillers; subtract getHeaderViewCount() times the column count to get the item
        // index.
        super.setAdapter(mWrapperAdapter);
    }

    private FixedViewInfo newInfo(View v, Object data, boolean isSelectable) {
        FixedViewInfo info = new FixedViewInfo();
        info.view = v;
        info.data = data;
        info.isSelectable = isSelectable;
        info.container = new FullWidthLayout(getContext());
        return info;
    }

    private boolean removeInfo(List<FixedViewInfo> infos, View v) {
        for (int i = 0; i < infos.size(); i++) {
            if (infos.get(i).view == v) {
                // Taking the view out of its container lets the caller add it to another parent
                // afterwards.
                infos.get(i).container.removeAllViews();
                infos.remove(i);
                mWrapperAdapter.notifyDataSetChanged();
                return true;
            }
        }
        return false;
    }

    private int columns() {
        int columns = getNumColumns();
        // A column count of zero or less is read as one, so the slot arithmetic below never
        // divides by zero.
        return columns > 0 ? columns : 1;
    }

    /** グリッドの幅いっぱいに広がる、ヘッダー・フッターの入れ物. */
    private class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Uses the grid's content width rather than one column's width; a grid 1080 px wide
            // with 16 px padding on each side gives 1048.
            int width = HeaderFooterGridView.this.getMeasuredWidth()
                    - HeaderFooterGridView.this.getPaddingLeft() - HeaderFooterGridView.this.getPaddingRight();
            // Before the grid has a measured width, falls back to the width it was offered.
            if (width <= 0) {
                width = MeasureSpec.getSize(widthMeasureSpec);
            }
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    /** ヘッダー・フッター行の2列目以降を埋める、同じ高さの見えない空き. */
    private static class RowFiller extends View {
        /**
         * The container of the header or footer in the same row; null for fillers that pad the
         * last item row, which then measure zero high.
         */
        private View mRowView;

        RowFiller(Context context) {
            super(context);
            // The filler reserves its width and height in the row but draws nothing.
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int height = mRowView != null ? mRowView.getMeasuredHeight() : 0;
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        }
    }

    private class WrapperAdapter extends BaseAdapter {
        private ListAdapter mAdapter;
        /**
         * Passes the inner adapter's changes on, so the grid recounts slots when the items change.
         */
        private final DataSetObserver mObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        };

        /**
         * The old adapter is unregistered first so it stops sending its changes through this
         * wrapper.
         */
        void setAdapter(ListAdapter adapter) {
            if (mAdapter != null) {
                mAdapter.unregisterDataSetObserver(mObserver);
            }
            mAdapter = adapter;
            if (mAdapter != null) {
                mAdapter.registerDataSetObserver(mObserver);
            }
            notifyDataSetChanged();
        }

        private int itemCount() {
            return mAdapter != null ? mAdapter.getCount() : 0;
        }

        /** アイテムの最終行を埋めた後の、フッターが始まる位置. */
        private int footerStart() {
            int columns = columns();
            int items = itemCount();
            // Rounds the item count up to whole rows: 5 items in 3 columns give 2 rows, and with 1
            // header the footers start at 3 + 6 = 9.
            int rows = (items + columns - 1) / columns;
            return mHeaderViewInfos.size() * columns + rows * columns;
        }

        @Override
        public int getCount() {
            // Every footer adds a full row of slots; in the 3-column example one footer brings the
            // count to 12.
            return footerStart() + mFooterViewInfos.size() * columns();
        }

        /** position のヘッダー・フッター情報(アイテムや空きのときは null). */
        private FixedViewInfo fixedInfoAt(int position) {
            int columns = columns();
            int headerPositions = mHeaderViewInfos.size() * columns;
            // Each header owns columns consecutive slots, so dividing by columns picks it: in 3
            // columns, slots 3 to 5 belong to the second header.
            if (position < headerPositions) {
                return mHeaderViewInfos.get(position / columns);
            }
            int footerStart = footerStart();
            if (position >= footerStart) {
                return mFooterViewInfos.get((position - footerStart) / columns);
            }
            return null;
        }

        private int itemIndex(int position) {
            int index = position - mHeaderViewInfos.size() * columns();
            // Slots after the last item but before the footers return -1: in the example, slot 8
            // gives index 5, which is not below 5 items.
            return index < itemCount() && position < footerStart() ? index : -1;
        }

        @Override
        public Object getItem(int position) {
            FixedViewInfo info = fixedInfoAt(position);
            if (info != null) {
                return info.data;
            }
            int index = itemIndex(position);
            return index >= 0 ? mAdapter.getItem(index) : null;
        }

        @Override
        public long getItemId(int position) {
            int index = itemIndex(position);
            return index >= 0 ? mAdapter.getItemId(index) : -1;
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter != null && mAdapter.hasStableIds();
        }

        @Override
        public boolean areAllItemsEnabled() {
            // False because fillers and the later slots of header and footer rows are never
            // enabled.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            FixedViewInfo info = fixedInfoAt(position);
            if (info != null) {
                // Only the first column of a header or footer row can be enabled, so taps on its
                // filler slots do nothing.
                return info.isSelectable && position % columns() == 0;
            }
            int index = itemIndex(position);
            return index >= 0 && mAdapter.isEnabled(index);
        }

        @Override
        public int getViewTypeCount() {
            // At least 1 even if the inner adapter reports zero types.
            return mAdapter != null ? Math.max(1, mAdapter.getViewTypeCount()) : 1;
        }

        @Override
        public int getItemViewType(int position) {
            int index = itemIndex(position);
            // ITEM_VIEW_TYPE_IGNORE keeps header, footer and filler views out of the grid's
            // recycling, so the inner adapter never gets one of them back as convertView.
            return index >= 0 ? mAdapter.getItemViewType(index) : AdapterView.ITEM_VIEW_TYPE_IGNORE;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FixedViewInfo info = fixedInfoAt(position);
            if (info != null) {
                if (position % columns() == 0) {
                    // The view moves into its container only when it sits elsewhere; it is removed
                    // from its old parent first, since addView refuses a view that still has one.
                    if (info.view.getParent() != info.container) {
                        if (info.view.getParent() instanceof ViewGroup) {
                            ((ViewGroup) info.view.getParent()).removeView(info.view);
                        }
                        info.container.addView(info.view);
                    }
                    return info.container;
                }
                // Each call makes a fresh filler, tied to this row's container so it copies that
                // height.
                RowFiller filler = new RowFiller(parent.getContext());
                filler.mRowView = info.container;
                return filler;
            }
            int index = itemIndex(position);
            if (index >= 0) {
                // convertView here can only be an earlier item view, because the other slots are
                // never recycled.
                return mAdapter.getView(index, convertView, parent);
            }
            // アイテムの最終行の空き
            return new RowFiller(parent.getContext());
        }
    }
}
