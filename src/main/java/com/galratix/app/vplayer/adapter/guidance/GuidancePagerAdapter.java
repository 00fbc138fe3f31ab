/*
 * Supplies five tutorial pager pages, each built by GuidancePage.newInstance from the content and
 * indicator images read from the two typed arrays at its position.
 */
package com.galratix.app.vplayer.adapter.guidance;

import android.content.res.TypedArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.fragment.guidance.GuidancePage;

public class GuidancePagerAdapter extends FragmentPagerAdapter {

    private final int mLength;
    private final TypedArray mContentResources;
    private final TypedArray mIndicatorResources;

    public GuidancePagerAdapter(FragmentManager fm, TypedArray contentResources, TypedArray indicatorResources) {
        super(fm);
        mContentResources = contentResources;
        mIndicatorResources = indicatorResources;
        mLength = 5; // 5枚固定
    }

    @Override
    public Fragment getItem(int position) {

        // Falls back to the first tutorial image when the array has no resource at this index.
        int contentId = mContentResources.getResourceId(position, R.drawable.tutorial_content01);
        int indicatorId = mIndicatorResources.getResourceId(position, R.drawable.tutorial_dot01);
        // The third flag is false only at position 4, and the fourth only at position 3.
        return GuidancePage.newInstance(contentId, indicatorId, position != mLength - 1, position != mLength - 2);
    }

    @Override
    public int getCount() {
        return mLength;
    }
}
