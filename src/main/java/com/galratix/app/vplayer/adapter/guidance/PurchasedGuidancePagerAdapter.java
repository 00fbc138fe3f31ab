/*
 * Supplies one pager page per entry in the content typed array, each built by
 * PurchasedGuidancePage.newInstance from the content and indicator images at its position and two
 * position flags.
 */
package com.galratix.app.vplayer.adapter.guidance;

import android.content.res.TypedArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.fragment.guidance.PurchasedGuidancePage;

public class PurchasedGuidancePagerAdapter extends FragmentPagerAdapter {

    private final int mLength;
    private final TypedArray mContentResources;
    private final TypedArray mIndicatorResources;

    public PurchasedGuidancePagerAdapter(FragmentManager fm, TypedArray contentResources, TypedArray indicatorResources) {
        super(fm);
        mContentResources = contentResources;
        mIndicatorResources = indicatorResources;
        // The page count is the content array's length.
        mLength = mContentResources.length();
    }

    @Override
    public Fragment getItem(int position) {
        int startIndex = 1;
        int endIndex = mLength - 1; // 最後のページ
        int contentId = mContentResources.getResourceId(position, R.drawable.tutorial_content01);
        int indicatorId = mIndicatorResources.getResourceId(position, R.drawable.tutorial_dot01);
        // With five entries, the third flag is true at positions 1 and 2, and the fourth only at
        // position 4.
        return PurchasedGuidancePage.newInstance(contentId, indicatorId, position == startIndex || position == 2, position == endIndex);
    }

    @Override
    public int getCount() {
        return mLength;
    }
}
