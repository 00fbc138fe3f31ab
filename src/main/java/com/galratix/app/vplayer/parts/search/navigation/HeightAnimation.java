/*
 * Animates a view's height by writing an interpolated value into its layout params and requesting
 * layout on every frame. The height moves linearly from the start value to the target value, and
 * any interpolator set on the animation shapes the time value first.
 */
package com.galratix.app.vplayer.parts.search.navigation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Viewの高さを指定範囲内で変化させるクラス
 */
public class HeightAnimation extends Animation {

    // 対象となるView
    private View mView;

    // 変化開始の位置
    private int mStartHeight;

    // 変化終了の位置
    private int mTargetHeight;

    /**
     * コンストラクタ
     *
     * @param targetView    高さ変化させるView
     * @param startHeight   変化開始位置
     * @param targetHeight  変化終了位置
     */
    public HeightAnimation(View targetView, int startHeight, int targetHeight)
    {
        mView = targetView;
        mStartHeight = startHeight;
        mTargetHeight = targetHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        // For example, start 100, target 300 and interpolatedTime 0.25 give 100 + 200 × 0.25 =
        // 150, which is then truncated to an int.
        int newHeight = (int) (mStartHeight + (mTargetHeight - mStartHeight) * interpolatedTime);
        mView.getLayoutParams().height = newHeight;
        mView.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth,
                           int parentHeight) {
        // Replaces the parent width with the real width of mView's parent, so the view must
        // already be attached when the animation is initialized.
        super.initialize(width, height, ((View)mView.getParent()).getWidth(), parentHeight);
    }

    // 高さを変化させるかどうかをboolean値で返す。
    // 今回は高さを変化させる
    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
