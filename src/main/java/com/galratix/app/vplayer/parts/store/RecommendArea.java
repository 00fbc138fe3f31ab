/*
 * Compound view for a generic recommendation section with a title, an item strip, an optional more
 * link, and reload or error states. mHasOptionLink lets success bring the more link back after
 * error hid it. isErrorMode and hasRecommendItem let callers inspect the current state.
 */
package com.galratix.app.vplayer.parts.store;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.listener.StoreFragmentListener;

public class RecommendArea extends LinearLayout {

    private Context mContext;
    private Button mReloadButton;
    private ProgressBar mProgress;
    private TextView mTitle;
    private ItemScrollView mScrollView;
    private TextView mMoreText;
    private LinearLayout mMoreArea;
    private TextView mErrorText;
    /**
     * Set by showOptionLink and never cleared, so once a link is registered every later success
     * shows the more area.
     */
    private boolean mHasOptionLink;

    public RecommendArea(Context context) {
        super(context);
        init(context);
    }

    public RecommendArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mHasOptionLink = false;
        View root = LayoutInflater.from(mContext).inflate(R.layout.view_recommend_area, this);

        mReloadButton = (Button) root.findViewById(R.id.btn_reload);
        mErrorText = (TextView) root.findViewById(R.id.error_text);
        mErrorText.setVisibility(View.GONE);
        mScrollView = (ItemScrollView) root.findViewById(R.id.scroll_view);
        mTitle = (TextView) root.findViewById(R.id.recommend_title);
        mProgress = (ProgressBar) root.findViewById(R.id.loading_progress);
        mMoreArea = (LinearLayout) root.findViewById(R.id.more_area);
        mMoreText = (TextView) root.findViewById(R.id.more_text);

    }

    public void showTitle(final String title) {
        mTitle.setText(title);
    }

    /**
     * Without a registered link, the more area is left as it is rather than hidden.
     */
    private void success() {
        mProgress.setVisibility(View.GONE);
        mScrollView.setVisibility(View.VISIBLE);
        mReloadButton.setVisibility(View.GONE);
        mErrorText.setVisibility(View.GONE);
        if (mHasOptionLink) {
            mMoreArea.setVisibility(View.VISIBLE);
        }
    }

    private void error() {
        mProgress.setVisibility(View.GONE);
        mScrollView.setVisibility(View.GONE);
        mReloadButton.setVisibility(View.VISIBLE);
        mMoreArea.setVisibility(View.GONE);
    }

    public void show(final ScrollRecommendItem item, final float dpi, final Activity parentActivity, final StoreFragmentListener listener) {
        success();
        mScrollView.setItemClickListener(listener);
        mScrollView.setValue(item, dpi, parentActivity);
    }

    /**
     * Shows the more area at once and records the flag so that success keeps it visible later.
     */
    public void showOptionLink(final String more, final OnClickListener listener) {
        mMoreArea.setVisibility(View.VISIBLE);
        mMoreText.setText(more);
        mMoreArea.setOnClickListener(listener);
        mHasOptionLink = true;
    }



    public void showErrorView(final OnClickListener listener) {
        error();
        mReloadButton.setOnClickListener(listener);
    }

    /**
     * Hides the reload button too, so isErrorMode reports false in this state. mHasOptionLink is
     * kept, so a later success shows the link again.
     */
    public void showErrorText() {
        mProgress.setVisibility(View.GONE);
        mScrollView.setVisibility(View.GONE);
        mReloadButton.setVisibility(View.GONE);
        mMoreArea.setVisibility(View.GONE);
        mErrorText.setVisibility(View.VISIBLE);
        mErrorText.setText(R.string.foreign_access_error);
    }

    /**
     * Reads the state only from the reload button: true after showErrorView until success runs,
     * and false after showErrorText or before any error.
     */
    public boolean isErrorMode() {
        if (mReloadButton.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    /**
     * Delegates the count to the scroll view; any positive count means items are present.
     */
    public boolean hasRecommendItem() {
        if (mScrollView.getThumbnailsCount() > 0) {
            return true;
        }
        return false;
    }

}
