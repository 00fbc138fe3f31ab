/*
 * Animates a view's height by rewriting its layout params on each animation frame and requesting a
 * new layout. The view must already have a parent that is a View, because initialize reads that
 * parent's width in place of the parentWidth it is given.
 */
package com.galratix.app.movieplayer.parts.search.navigation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class HeightAnimation extends Animation {

    private int mStartHeight;
    private int mTargetHeight;
    private View mView;

    public HeightAnimation(View view, int startHeight, int endHeight) {
        mView = view;
        mStartHeight = startHeight;
        mTargetHeight = endHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        // The height moves linearly and is truncated to an int, so start 0 and end 200 at
        // interpolatedTime 0.5 give 100, and a shrink from 200 to 0 also gives 100 at that point.
        int targetHeight = (int) (mStartHeight + (mTargetHeight - mStartHeight) * interpolatedTime);
        layoutParams.height = targetHeight;
        mView.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, ((View) mView.getParent()).getWidth(), parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
