/*
 * Sort tab row with three mutually exclusive sort icons (ranking, date, all-time ranking) plus an
 * index area. The constructor inflates either the sort-tab or the detail-tab layout into this
 * view, stores a ViewHolder as this view's tag, and then init wires each icon's click to a method
 * that selects that icon and clears the other two. Every later method reads the holder back
 * through getTag, so the tag must be set before init runs.
 */
package com.galratix.app.vplayer.parts.freevideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galratix.app.vplayer.R;

public class FreeVideoSortTabImpl extends LinearLayout {
    private static class ViewHolder {
        private ImageView freeSortRanking;
        private ImageView freeSortDate;
        private ImageView freeSortAllRanking;
        private RelativeLayout freeIndexArea;

        /**
         * All three image ids must exist in the inflated layout, since each is dereferenced right
         * after lookup; the index area is only looked up here, so it may come back null.
         */
        ViewHolder(View view) {
            this.freeSortRanking = (ImageView) view.findViewById(R.id.free_sort_ranking);
            this.freeSortRanking.setEnabled(true);
            this.freeSortDate = (ImageView) view.findViewById(R.id.free_sort_date);
            this.freeSortDate.setEnabled(true);
            this.freeSortAllRanking = (ImageView) view.findViewById(R.id.free_sort_allranking);
            this.freeSortAllRanking.setEnabled(true);
            this.freeIndexArea = (RelativeLayout) view.findViewById(R.id.free_sort_index_area);

        }

    }

    public FreeVideoSortTabImpl(Context context) {
        this(context, null, true);
    }
    /**
     * isSortTab picks which layout is inflated into this view; the one-argument constructor always
     * chooses the sort-tab layout.
     */
    public FreeVideoSortTabImpl(Context context, AttributeSet attrs, boolean isSortTab) {
        super(context, attrs);
        LayoutInflater layoutInflator = LayoutInflater.from(context);
        View view = null;
        if (isSortTab) {
            view = layoutInflator.inflate(R.layout.listitem_free_video_sorttab, this);
        } else {
            view = layoutInflator.inflate(R.layout.listitem_free_video_detailtab, this);
        }
        ViewHolder viewHolder = new ViewHolder(view);
        // inflate with a non-null root attaches to it and returns that root, so view is this and
        // the holder becomes this view's own tag, which getTag reads later.
        view.setTag(viewHolder);
        init();
    }

    private void init() {
        ViewHolder viewHolder = (ViewHolder) getTag();
        if (viewHolder.freeSortRanking != null) {
            viewHolder.freeSortRanking.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickRanking();
                }
            });
            // Initial state is ranking selected with date and all-ranking cleared, the same state
            // onClickRanking produces.
            viewHolder.freeSortRanking.setSelected(true);
        }
        if (viewHolder.freeSortDate != null) {
            viewHolder.freeSortDate.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickDate();
                }
            });
            viewHolder.freeSortDate.setSelected(false);
        }
        if (viewHolder.freeSortAllRanking != null) {
            viewHolder.freeSortAllRanking.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickAllRanking();
                }
            });
            viewHolder.freeSortAllRanking.setSelected(false);
        }
        if (viewHolder.freeIndexArea != null) {
            viewHolder.freeIndexArea.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickIndex();
                }
            });
        }
    }


    @Override
    public void setVisibility(int visibility) {
        // Shows or hides the inner container together with this view; the lookup runs on every
        // call, so the inflated layout must contain free_sort_container.
        findViewById(R.id.free_sort_container).setVisibility(visibility);
        super.setVisibility(visibility);
    }

    public void onClickRanking(){
        ViewHolder viewHolder = (ViewHolder) getTag();
        // Each of these click methods sets all three icons, so exactly one stays selected; for
        // example after onClickDate only the date icon is selected, and a later onClickRanking
        // moves the selection back.
        viewHolder.freeSortRanking.setSelected(true);
        viewHolder.freeSortDate.setSelected(false);
        viewHolder.freeSortAllRanking.setSelected(false);
    }
    public void onClickDate(){
        ViewHolder viewHolder = (ViewHolder) getTag();
        viewHolder.freeSortRanking.setSelected(false);
        viewHolder.freeSortDate.setSelected(true);
        viewHolder.freeSortAllRanking.setSelected(false);
    }
    public void onClickIndex(){
    }
    public void onClickAllRanking(){
        ViewHolder viewHolder = (ViewHolder) getTag();
        viewHolder.freeSortRanking.setSelected(false);
        viewHolder.freeSortDate.setSelected(false);
        viewHolder.freeSortAllRanking.setSelected(true);
    }

}
