/*
 * A SurfaceView that fills and centres in its RelativeLayout parent but measures itself to the
 * largest size with the video's aspect ratio. The frame size comes in through onVideoSizeChanged,
 * which fixes the surface buffer to that size and requests a new layout; onMeasure then shrinks
 * one side to match.
 */
package com.galratix.app.player.mobile.onstream.parts;

import android.content.Context;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import jp.co.ixnerex.toolbox.util.TbLog;

/**
 * ビデオ再生用サーフェイスビュー.
 */
public class VideoSurfaceView extends SurfaceView {
    private final TbLog mLog = TbLog.from("VideoSurfaceView", this);

    /**
     * Same value as ViewGroup.LayoutParams.MATCH_PARENT.
     */
    private static final int FILL_PARENT = -1;

    private int mVideoWidth;
    private int mVideoHeight = 0;

    /**
     * コンストラクタ.
     * @param context コンテキスト
     */
    VideoSurfaceView(Context context) {
        super(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(FILL_PARENT, FILL_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(params);
    }

    /**
     * ビデオ幅・高さを適応する.
     * @param width 幅
     * @param height 高さ
     */
    void onVideoSizeChanged(int width, int height) {
        // This is true when the size is unchanged, so the requestLayout below runs only on a real
        // change.
        boolean sizeChanged = mVideoWidth == width && mVideoHeight == height;
        mVideoWidth = width;
        mVideoHeight = height;

        // サーフェイスのサイズを映像のサイズに固定する.
        if (mVideoWidth != 0 && mVideoHeight != 0)
            getHolder().setFixedSize(mVideoWidth, mVideoHeight);

        if(!sizeChanged)
            requestLayout();
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        ViewGroup.LayoutParams params = super.getLayoutParams();
        // Match-parent is forced on the returned params object itself, whatever the parent set, so
        // the view is always offered the whole parent area.
        if (params.width != FILL_PARENT || params.height != FILL_PARENT) {
            mLog.i(String.format("getLayoutParams(): correcting (%s, %s) -> FILL_PARENT", params.width, params.height));
            params.width = FILL_PARENT;
            params.height = FILL_PARENT;
        }
        return params;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mLog.i("onMeasure");
        // getDefaultSize returns the video size for an unspecified spec and the spec's size
        // otherwise; with no video size yet, the view keeps that size unchanged.
        int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(mVideoHeight, heightMeasureSpec);

        if(0 < mVideoWidth && 0 < mVideoHeight) {
            // The aspect ratios are compared by cross-multiplying: a 1920x1080 video offered
            // 1080x1080 has 1920*1080 > 1080*1080, so height becomes 1080*1080/1920 = 607.
            if(mVideoWidth * height > mVideoHeight * width) {
                mLog.i("image too tall, correcting");
                height = mVideoHeight * width / mVideoWidth;
            } else if (mVideoWidth * height < mVideoHeight * width) {
                mLog.i("image too wide, correcting");
                width = mVideoWidth * height / mVideoHeight;
            } else {
                mLog.i(String.format("aspect ratio is correct: %d/%d = %d/%d", width, height, mVideoWidth, mVideoHeight));
            }
        }
        mLog.i("setting size: " + width + "x" + height);
        setMeasuredDimension(width, height);
    }

}
