/*
 * Compound view for a ranking section. It inflates its layout into itself and switches between a
 * loading state, the loaded item strip, a reload button and a fixed error message. Callers set the
 * title and the term listener, then call show once data arrives, or showErrorView or showErrorText
 * on failure. The private success and error methods hold the shared visibility switching. The term
 * buttons and the more area all report through StoreFragmentListener.onSelectTerm.
 */
package com.galratix.app.vplayer.parts.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.listener.StoreFragmentListener;
import com.galratix.app.vplayer.parts.ranking.SelectRankingTypeView;

public class RankingArea extends LinearLayout {

    private Context mContext;
    private Button mReloadButton;
    private ProgressBar mProgress;
    private Button mDailyButton;
    private Button mWeeklyButton;
    private Button mMonthlyButton;
    private TextView mTitle;
    private ItemScrollView mScrollView;
    private TextView mMoreText;
    private RelativeLayout mMoreTextArea;
    private TextView mErrorText;

    public RankingArea(Context context) {
        super(context);
        init(context);
    }

    public RankingArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors run this. Passing this as the parent attaches the inflated layout to the
     * view, so the returned root is this view and every lookup below searches its children.
     */
    private void init(Context context) {
        mContext = context;
        View root = LayoutInflater.from(mContext).inflate(R.layout.view_ranking_area, this);

        mTitle = (TextView) root.findViewById(R.id.recommend_title);
        mMoreText = (TextView) root.findViewById(R.id.more_text);
        mReloadButton = (Button) root.findViewById(R.id.btn_reload);
        mProgress = (ProgressBar) root.findViewById(R.id.loading_progress);
        mDailyButton = (Button) root.findViewById(R.id.term_daily);
        mWeeklyButton = (Button) root.findViewById(R.id.term_weekly);
        mMonthlyButton = (Button) root.findViewById(R.id.term_monthly);
        mMoreTextArea = (RelativeLayout) root.findViewById(R.id.more_text_area);
        mScrollView = (ItemScrollView) root.findViewById(R.id.scroll_view);
        mErrorText = (TextView) root.findViewById(R.id.error_text);

        // The error text starts hidden and only showErrorText reveals it. success hides it
        // again.
        mErrorText.setVisibility(View.GONE);

    }

    public void showTitle(final String title) {
        mTitle.setText(title);
    }

    private void success() {
        mProgress.setVisibility(View.GONE);
        mScrollView.setVisibility(View.VISIBLE);
        mReloadButton.setVisibility(View.GONE);
        mErrorText.setVisibility(View.GONE);
    }

    /**
     * Leaves the error text, term buttons and more text as they were. showErrorView adds the retry
     * listener on top of this state.
     */
    private void error() {
        mProgress.setVisibility(View.GONE);
        mScrollView.setVisibility(View.GONE);
        mReloadButton.setVisibility(View.VISIBLE);
    }

    public void showErrorView(final OnClickListener listener) {
        error();
        mReloadButton.setOnClickListener(listener);
    }

    /**
     * Besides the error state, this also hides all three term buttons and the more text. success
     * does not show them again; only showDailyButton restores the daily one.
     */
    public void showErrorText() {
        mProgress.setVisibility(View.GONE);
        mScrollView.setVisibility(View.GONE);
        mReloadButton.setVisibility(View.GONE);
        mWeeklyButton.setVisibility(View.GONE);
        mDailyButton.setVisibility(View.GONE);
        mMonthlyButton.setVisibility(View.GONE);
        mMoreText.setVisibility(View.GONE);
        mErrorText.setVisibility(View.VISIBLE);
        mErrorText.setText(R.string.foreign_access_error);
    }

    /**
     * success runs first so the scroll view is visible, and the scroll view gets the click
     * listener before the ranking values are set.
     */
    public void show(final ScrollRecommendItem item, final float dpi, final StoreFragmentListener listener) {
        success();
        mScrollView.setItemClickListener(listener);
        mScrollView.setValueWithRanking(item, dpi, true);
    }

    /**
     * 期間選択時のリスナーを登録
     */
    public void setOnClickTermListener(final StoreFragmentListener listener) {
        // Each term button reports its own ranking type constant. Calling this again replaces the
        // earlier handlers, because a view keeps only one click listener.
        mDailyButton.setOnClickListener((view) ->
                        listener.onSelectTerm(SelectRankingTypeView.RANKING_TYPE_DAILY)
        );
        mWeeklyButton.setOnClickListener((view) ->
                        listener.onSelectTerm(SelectRankingTypeView.RANKING_TYPE_WEEKLY)
        );
        mMonthlyButton.setOnClickListener((view) ->
                        listener.onSelectTerm(SelectRankingTypeView.RANKING_TYPE_MONTHLY)
        );

        // The more area does not open a separate page here; it selects the real-time ranking type
        // through the same callback.
        mMoreTextArea.setOnClickListener((view) ->
                        listener.onSelectTerm(SelectRankingTypeView.RANKING_TYPE_REAL_TIME)
        );
    }

    public void hideDailyButton() {
        mDailyButton.setVisibility(GONE);
    }

    public void showDailyButton() {
        mDailyButton.setVisibility(VISIBLE);
    }
}
