/*
 * Stand-in for previewseekbar's ExoPlayer module (com.github.rubensousa:previewseekbar-exoplayer,
 * not served; the served core module supplies PreviewBar and PreviewDelegate): ExoPlayer's
 * DefaultTimeBar whose scrubbing drives a PreviewDelegate and the preview scrub listeners.
 */
package com.github.rubensousa.previewseekbar.exoplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.github.rubensousa.previewseekbar.PreviewBar;
import com.github.rubensousa.previewseekbar.PreviewDelegate;
import com.github.rubensousa.previewseekbar.PreviewLoader;
import com.github.rubensousa.previewseekbar.animator.PreviewAnimator;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.TimeBar;

public class PreviewTimeBar extends DefaultTimeBar implements PreviewBar {

    private final PreviewDelegate delegate;
    private int duration;
    private int position;
    /**
     * Starts white whatever the layout says; the library's PreviewTimeBar takes its first scrubber
     * colour from the DefaultTimeBar scrubber_color attribute in attrs.
     */
    private int scrubberColor = Color.WHITE;

    public PreviewTimeBar(Context context) {
        this(context, null);
    }

    public PreviewTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The preview attributes in attrs are not read here. The library's PreviewTimeBar reads
        // them, including the preview frame layout it attaches by itself, so in this stub callers
        // must call attachPreviewView.
        delegate = new PreviewDelegate(this);
        addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long pos) {
                position = (int) pos;
                delegate.onScrubStart();
            }

            @Override
            public void onScrubMove(TimeBar timeBar, long pos) {
                position = (int) pos;
                delegate.onScrubMove((int) pos, true);
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long pos, boolean canceled) {
                position = (int) pos;
                delegate.onScrubStop();
            }
        });
    }

    @Override
    public void setDuration(long duration) {
        super.setDuration(duration);
        this.duration = (int) duration;
        delegate.updateProgress(position, this.duration);
    }

    @Override
    public void setPosition(long position) {
        super.setPosition(position);
        this.position = (int) position;
        delegate.updateProgress(this.position, duration);
    }

    @Override
    public int getProgress() {
        return position;
    }

    @Override
    public int getMax() {
        return duration;
    }

    @Override
    public int getThumbOffset() {
        return 0;
    }

    @Override
    public int getScrubberColor() {
        return scrubberColor;
    }

    @Override
    public boolean isShowingPreview() {
        return delegate.isShowingPreview();
    }

    @Override
    public boolean isPreviewEnabled() {
        return delegate.isPreviewEnabled();
    }

    @Override
    public void setPreviewEnabled(boolean enabled) {
        delegate.setPreviewEnabled(enabled);
    }

    @Override
    public void showPreview() {
        delegate.show();
    }

    @Override
    public void hidePreview() {
        delegate.hide();
    }

    @Override
    public void setAutoHidePreview(boolean autoHide) {
        delegate.setAutoHidePreview(autoHide);
    }

    @Override
    public void setPreviewAnimator(PreviewAnimator animator) {
        delegate.setAnimator(animator);
    }

    @Override
    public void setPreviewAnimationEnabled(boolean enabled) {
        delegate.setAnimationEnabled(enabled);
    }

    @Override
    public void setPreviewLoader(PreviewLoader loader) {
        delegate.setPreviewLoader(loader);
    }

    @Override
    public void setPreviewThumbTint(int color) {
        scrubberColor = color;
        setScrubberColor(color);
    }

    @Override
    public void setPreviewThumbTintResource(int colorResource) {
        setPreviewThumbTint(ContextCompat.getColor(getContext(), colorResource));
    }

    @Override
    public void attachPreviewView(FrameLayout previewView) {
        delegate.attachPreviewView(previewView);
    }

    @Override
    public void addOnScrubListener(PreviewBar.OnScrubListener listener) {
        delegate.addOnScrubListener(listener);
    }

    @Override
    public void removeOnScrubListener(PreviewBar.OnScrubListener listener) {
        delegate.removeOnScrubListener(listener);
    }

    @Override
    public void addOnPreviewVisibilityListener(PreviewBar.OnPreviewVisibilityListener listener) {
        delegate.addOnPreviewVisibilityListener(listener);
    }

    @Override
    public void removeOnPreviewVisibilityListener(PreviewBar.OnPreviewVisibilityListener listener) {
        delegate.removeOnPreviewVisibilityListener(listener);
    }
}
