/*
 * Shows a product's review section: a post-review button, average stars and point, total count, a
 * list of individual reviews and a "more reviews" link. Each part is hidden when its input is
 * empty or zero. The host fills the section through the public setters and receives taps through
 * DigitalDetailReviewListener, which gets the post URL, a reviewer link, or the ajax id with the
 * next page number. The review container's child count is the shared state: addReviewContainer
 * grows it, refreshAll empties it, and setMoreReviewView reads it to pick the next page and decide
 * whether the link shows, so setMoreReviewView runs after a page's reviews are added.
 */
package com.galratix.app.vplayer.parts.detail.common;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.parts.detail.DigitalDetailComponentsLayout;
import com.galratix.app.vplayer.parts.detail.parts.DigitalDetailReviewStarView;
import com.galratix.app.vplayer.parts.review.ReviewView;

import java.util.List;

public class DigitalDetailReviewLayout extends DigitalDetailComponentsLayout {

    // １度に取得する件数
    public static final int MAX_REVIEW_COUNT_OF_ONE_PAGE = 5;

    private LinearLayout mPostReviewView;
    private DigitalDetailReviewStarView mReviewStarView;
    private TextView mAverageReviewPointView;
    private TextView mTotalReviewCountView;
    private LinearLayout mReviewContainer;
    private LinearLayout mMoreReviewTextContainerView;
    private TextView mMoreReviewTextView;
    private TextView mEmptyReviewView;

    /**
     * Each click handler in this section calls this listener without a check, so setListener has
     * to be called before any part can be tapped.
     */
    private DigitalDetailReviewListener mListener;

    public interface DigitalDetailReviewListener {
        void onPostReviewClicked(String postReviewUrl);

        void onReviewerClicked(String reviwerUrl);

        void onMoreReviewClicked(String ajaxUrl, int showPageNumber);
    }

    public DigitalDetailReviewLayout(Context context) {
        this(context, null);
    }

    public DigitalDetailReviewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DigitalDetailReviewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        // Inflating with this layout as the parent attaches the review views directly under it, so
        // the lookups below find them.
        View view = LayoutInflater.from(context).inflate(R.layout.view_digital_detail_review, this);
        mPostReviewView = view.findViewById(R.id.parts_review_btn_area);
        mReviewStarView = view.findViewById(R.id.detail_review_average_review_stars);
        mAverageReviewPointView = view.findViewById(R.id.detail_review_average_review_point);
        mTotalReviewCountView = findViewById(R.id.detail_review_total_review_count);
        mReviewContainer = view.findViewById(R.id.detail_review_container);
        mMoreReviewTextContainerView = view.findViewById(R.id.detail_review_more_text_container);
        mMoreReviewTextView = view.findViewById(R.id.detail_review_more_text);
        mEmptyReviewView = view.findViewById(R.id.detail_review_empty);
    }

    @Override
    public void refreshAll() {
        setPostReviewView(null, false);
        setReviewStarView(0, 0);
        setAverageReviewPointView(null);
        setTotalReviewCountView(null);
        refreshReviewContainer();
        setMoreReviewView(null, null, 0);
        setEmptyReviewView(1);  // countに０以外を入れることで”レビューがありません”は非表示となる
        toggleDetailReviewLayoutVisibility(false);
        setTag(null);
    }

    /**
     * 各種イベントのリスナーを設定する
     *
     * @param listener リスナー
     */
    public void setListener(DigitalDetailReviewListener listener) {
        mListener = listener;
    }

    /**
     * 「このコンテンツをレビューする」のViewを設定する
     *
     * @param postReviewUrl    「このコンテンツをレビューする」遷移先
     * @param isPostReviewable true=「このコンテンツをレビューする」を表示、false=非表示にする
     */
    public void setPostReviewView(final String postReviewUrl, boolean isPostReviewable) {
        if (isPostReviewable) {
            // 「このコンテンツをレビューする」をタップ時イベント
            mPostReviewView.setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The URL sent is the one captured when setPostReviewView was last
                            // called with true.
                            mListener.onPostReviewClicked(postReviewUrl);
                        }
                    }
            );
        } else {
            // Without this, the handler from an earlier reviewable call would stay attached with
            // its old URL.
            mPostReviewView.setOnClickListener(null);
        }

        // 「このコンテンツをレビューする」表示/非表示
        togglePostReviewViewVisibility(isPostReviewable);
    }

    /**
     * 「このコンテンツをレビューする」を表示/非表示にする
     *
     * @param visible true=表示する、false=非表示にする
     */
    private void togglePostReviewViewVisibility(boolean visible) {
        if (visible) {
            mPostReviewView.setVisibility(VISIBLE);
        } else {
            mPostReviewView.setVisibility(GONE);
        }
    }

    /**
     * レビュー平均点と平均点に応じた表示を設定する
     *
     * @param averageReviewPoint 平均
     * @param totalReviewCount   トータル件数
     */
    public void setReviewStarView(float averageReviewPoint, int totalReviewCount) {

        // The stars are drawn from the average even when they end up hidden; only totalReviewCount
        // decides visibility, so an average of 0 with some reviews still shows the star view.
        mReviewStarView.setStarImageViews(averageReviewPoint);

        // レビュー設定のある場合だけ表示
        toggleReviewStarViewVisibility(totalReviewCount != 0);
    }

    /**
     * レビュー平均点と平均点に応じた星表示を表示/非表示にする
     *
     * @param visible true=表示する、false=非表示にする
     */
    private void toggleReviewStarViewVisibility(boolean visible) {
        mReviewStarView.toggleStarImageViews(visible);
    }

    /**
     * 平均レビュー点数を設定する
     *
     * @param averageReviewPoint 平均レビュー点数
     */
    public void setAverageReviewPointView(SpannableString averageReviewPoint) {

        mAverageReviewPointView.setText(averageReviewPoint);

        // レビュー平均点表示/非表示
        toggleAverageReviewPointViewVisibility(!DmmCommonUtil.isEmpty(averageReviewPoint));
    }

    /**
     * 平均レビュー点数を表示/非表示にする
     *
     * @param visible true=表示する、false=非表示にする
     */
    private void toggleAverageReviewPointViewVisibility(boolean visible) {
        if (visible) {
            mAverageReviewPointView.setVisibility(VISIBLE);
        } else {
            mAverageReviewPointView.setVisibility(GONE);
        }
    }

    /**
     * トータルレビュー件数を設定する
     *
     * @param totalReviewCount トータルレビュー件数
     */
    public void setTotalReviewCountView(SpannableString totalReviewCount) {
        mTotalReviewCountView.setText(totalReviewCount);

        toggleTotalReviewCountViewVisibility(!DmmCommonUtil.isEmpty(totalReviewCount));
    }

    /**
     * トータルレビュー件数を表示/非表示にする
     *
     * @param visible true=表示する、false=非表示にする
     */
    private void toggleTotalReviewCountViewVisibility(boolean visible) {
        if (visible) {
            mTotalReviewCountView.setVisibility(VISIBLE);
        } else {
            mTotalReviewCountView.setVisibility(GONE);
        }
    }

    /**
     * 再描画の準備設定をする
     */
    private void refreshReviewContainer() {
        // Removing all rows resets getDisplayReviewCount to 0, so the setMoreReviewView call that
        // follows in refreshAll computes page 1.
        mReviewContainer.removeAllViews();
        toggleReviewContainerVisibility(false);
    }

    /**
     * レビュー画面の表示を追加する
     *
     * @param reviewViewParams 個々のレビューのパラメータ
     */
    public void addReviewContainer(List<ReviewView.ViewParameter> reviewViewParams) {

        // Rows are appended after any already shown, so calling this once per fetched page builds
        // one growing list; only refreshAll removes them.
        for (ReviewView.ViewParameter viewParams : reviewViewParams) {
            ReviewView reviewView = new ReviewView(getContext());
            reviewView.setViewParameter(viewParams);

            // レビュワータップ
            reviewView.setOnReviewerClickListener(
                    new ReviewView.OnReviewerClickListener() {
                        @Override
                        public void OnReviewerClick(String validReviewerLink) {
                            // Each row forwards its reviewer link to the section listener, so the
                            // host handles every reviewer tap in one place.
                            mListener.onReviewerClicked(validReviewerLink);
                        }
                    }
            );

            mReviewContainer.addView(reviewView);
        }

        // Visibility follows only the list passed to this call: a non-empty page shows the
        // container and an empty one hides it.
        toggleReviewContainerVisibility(!DmmCommonUtil.isEmpty(reviewViewParams));
    }

    /**
     * レビュー画面を表示/非表示にする
     *
     * @param visible true=表示する、false=非表示にする
     */
    private void toggleReviewContainerVisibility(boolean visible) {
        if (visible) {
            mReviewContainer.setVisibility(VISIBLE);
        } else {
            mReviewContainer.setVisibility(GONE);
        }
    }

    /**
     * 「もっとレビューを見る」を設定する
     *
     * @param title            タイトル
     * @param moreReviewAjaxId ajaxを実行するIDにする
     * @param reviewCount      トータル件数
     */
    public void setMoreReviewView(String title, final String moreReviewAjaxId, int reviewCount) {

        // 既に表示しているレビュー件数を取得する
        final int displayReviewCount = getDisplayReviewCount();

        // The shown count was read once above, before this listener is made, so a tap sends a page
        // number based on the rows present at this call, not at tap time; calling this after
        // addReviewContainer for the current page keeps it right.
        mMoreReviewTextView.setText(title);
        // 「もっとレビューを見る」をタップ
        mMoreReviewTextView.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Integer division gives the next page: 5 shown gives 5 / 5 + 1 = 2, 10
                        // shown gives 3, and a partial count such as 7 also gives 2.
                        mListener.onMoreReviewClicked(
                                moreReviewAjaxId,     // ajaxを実行するIDを設定
                                (displayReviewCount / MAX_REVIEW_COUNT_OF_ONE_PAGE) + 1 // 表示済み表示数÷１ページあたりの表示数＋１で次に表示するページ番号を算出
                        );
                    }
                }
        );

        // The link shows only while more reviews exist than are shown: with reviewCount 12 it
        // shows at 10 rows and hides at 12; a reviewCount of 0, as refreshAll passes, always hides
        // it.
        toggleMoreReviewViewContainerVisibility(reviewCount != 0 && displayReviewCount < reviewCount);
    }

    /**
     * 「もっとレビューを見る」を表示/非表示にする
     *
     * @param visible true=表示する、false=非表示にする
     */
    private void toggleMoreReviewViewContainerVisibility(boolean visible) {
        if (visible) {
            mMoreReviewTextContainerView.setVisibility(VISIBLE);
        } else {
            mMoreReviewTextContainerView.setVisibility(GONE);
        }
    }

    /**
     * レビューが未登録の場合に「このコンテンツのレビューはありません」を設定する
     *
     * @param reviewCount レビュー件数
     */
    public void setEmptyReviewView(int reviewCount) {
        // レビュー未登録の場合
        toggleEmptyReviewViewVisibility(reviewCount == 0);
    }

    /**
     * レビューが未登録の場合に「このコンテンツのレビューはありません」を設定する
     *
     * @param visible true=表示する、false=非表示にする
     */
    private void toggleEmptyReviewViewVisibility(boolean visible) {
        if (visible) {
            mEmptyReviewView.setVisibility(VISIBLE);
        } else {
            mEmptyReviewView.setVisibility(GONE);
        }
    }

    /**
     * レビュー全体を表示/非表示にする
     *
     * @param visible true=表示する、false=非表示にする
     */
    public void toggleDetailReviewLayoutVisibility(boolean visible) {
        // This controls the whole section, not one part; refreshAll hides it, so the host calls
        // this with true after filling the section.
        if (visible) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * 既に表示しているレビュー件数を取得する
     *
     * @return 既にレビュー画面に設定された件数
     */
    public int getDisplayReviewCount() {
        // The count comes straight from the container's children, so it covers every row added
        // since the last refreshAll.
        return mReviewContainer.getChildCount();
    }
}
