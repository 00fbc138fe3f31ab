/*
 * Compound view holding five floor tiles under a headline image. init tags each tile with its
 * FloorFlickAreaView.FloorType, so the single listener passed to setItemOnClickListener can tell
 * from the clicked view's tag which floor was tapped. showAdultSearchFloor sets the headline image
 * and makes all five tiles visible.
 */
package com.galratix.app.vplayer.parts.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galratix.app.vplayer.R;

public class SearchFloorArea extends LinearLayout {

    private Context mContext;
    private RelativeLayout mVideoAItem;
    private RelativeLayout mVideoCItem;
    private RelativeLayout mAnimItem;
    private RelativeLayout mNikkatsuItem;
    private RelativeLayout mMonthlyItem;
    private ImageView mHeadLineImage;

    public SearchFloorArea(Context context) {
        super(context);
        init(context);
    }

    public SearchFloorArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Relies on the tiles found in init, which both constructors run first; one listener serves
     * all five tiles.
     */
    public void setItemOnClickListener(final OnClickListener listener) {
        mVideoAItem.setOnClickListener(listener);
        mVideoCItem.setOnClickListener(listener);
        mAnimItem.setOnClickListener(listener);
        mNikkatsuItem.setOnClickListener(listener);
        mMonthlyItem.setOnClickListener(listener);
    }

    private void init(Context context) {
        mContext = context;
        View root = LayoutInflater.from(mContext).inflate(R.layout.view_search_floor_area, this);

        mHeadLineImage = (ImageView) root.findViewById(R.id.text_icon);
        mVideoAItem = (RelativeLayout) root.findViewById(R.id.item_video_a);
        mVideoCItem = (RelativeLayout) root.findViewById(R.id.item_video_c);
        mAnimItem = (RelativeLayout) root.findViewById(R.id.item_anim);
        mNikkatsuItem = (RelativeLayout) root.findViewById(R.id.item_nikkatsu);
        mMonthlyItem = (RelativeLayout) root.findViewById(R.id.item_monthly);

        // These tags are all that tells the tiles apart to a shared listener. The item_video_c
        // tile carries the AMATERUR type as spelled in FloorType.
        mVideoAItem.setTag(FloorFlickAreaView.FloorType.VIDEO);
        mVideoCItem.setTag(FloorFlickAreaView.FloorType.AMATERUR);
        mAnimItem.setTag(FloorFlickAreaView.FloorType.ANIM);
        mNikkatsuItem.setTag(FloorFlickAreaView.FloorType.ADULT_MOVIE);
        mMonthlyItem.setTag(FloorFlickAreaView.FloorType.MONTHLY);

    }

    /**
     * Only ever sets the tiles to visible; nothing in this class hides them.
     */
    public void showAdultSearchFloor() {
        mHeadLineImage.setImageResource(R.drawable.headline01);
        mVideoAItem.setVisibility(VISIBLE);
        mVideoCItem.setVisibility(VISIBLE);
        mAnimItem.setVisibility(VISIBLE);
        mNikkatsuItem.setVisibility(VISIBLE);
        mMonthlyItem.setVisibility(VISIBLE);
    }
}
