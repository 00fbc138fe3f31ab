/*
 * Shows a review section: a header with the average rating, review count and a post-review button,
 * followed by a growing list of ReviewView rows with a "more" link. The caller must call
 * initReviewData first, which clears old rows, resets the row counter and rebuilds the header, and
 * then call addReviewData once per page of results. addReviewData counts the rows it adds against
 * the total comment count to set the "more" label and to hide the link once all comments are
 * shown. Clicks on the post button, a reviewer name or the "more" link are passed to listeners
 * that the host registers.
 */
package com.galratix.app.vplayer.parts.review;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.parts.freevideo.FreeVideoListItemReviewImpl;

import java.util.ArrayList;
import java.util.EventListener;

public class ReviewListView extends LinearLayout {

    /**
     * 定数
     */
    public static final Integer NUMBER_OF_ONE_PAGE = 5;

    /**
     * 必要な入力
     */
    public String mShopName;
    /**
     * Together with mShopName, builds the post-review URL; postReview does nothing while either is
     * empty.
     */
    public String mContentId;

    /**
     * Counts rows appended since the last initReviewData; null entries are not counted, so this
     * can be lower than the number of items passed in.
     */
    private int mDisplayCount = 0;
    /**
     * Count of reviews; zero hides the average line and swaps the count line for the empty
     * message.
     */
    private int mReviewCount = 0;
    /**
     * Average shown both as stars and as bold text; it is rendered with float-to-string, so 4.5
     * appears as "4.5".
     */
    private float mReviewAVG = 0;
    /**
     * Total comments available, compared with mDisplayCount to decide whether another page exists.
     */
    private int mCommentCount = 0;

    /**
     * フォントを太字にするハンドル
     */
    private static StyleSpan sBoldStyle;

    /**
     * Each listener may stay null; the fire methods then drop the event, but the "more" click
     * calls mOnNextLoadListener directly.
     */
    private OnPostReviewClickListener mOnPostReviewClickListener;
    private OnReviewerClickListener mOnReviewerClickListener;
    private OnNextLoadListener mOnNextLoadListener;

    /**
     * コンストラクタ
     */
    public ReviewListView(final Context context) {
        // Passing null attributes sends construction through the two-argument constructor, so both
        // paths inflate the same layout.
        this(context, null);
    }

    /**
     * The bold span is static, so one StyleSpan instance is shared by every instance of this view.
     */
    public ReviewListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        if (sBoldStyle == null) {
            sBoldStyle = new StyleSpan(Typeface.BOLD);
        }
        inflate(context, R.layout.view_review_list, this);
    }

    /**
     * Goes through the overridden setVisibility, so the inner review container is hidden as well.
     */
    public void initView(){
        setVisibility(View.INVISIBLE);
    }

    public void setOnPostReviewClickListener(final OnPostReviewClickListener l) {
        mOnPostReviewClickListener = l;
    }

    public void setOnReviewerClickListener(final OnReviewerClickListener l) {
        mOnReviewerClickListener = l;
    }

    /**
     * Although it shares its name with the overload above, this overload stores the listener that
     * the "more reviews" click calls.
     */
    public void setOnReviewerClickListener(final OnNextLoadListener l) {
        mOnNextLoadListener = l;
    }

    /**
     * The URL is empty when the shop name or the content id is empty, and in that case no event is
     * fired.
     */
    private void postReview() {
        final String url = getPostReviewUrl(mShopName, mContentId);
        if (DmmCommonUtil.isEmpty(url)) {
            return;
        }
        fireOnPostReviewClick(url);
    }

    /**
     * Clearing the rows and resetting mDisplayCount to 0 lets a second call start a fresh list
     * instead of adding to old rows. The post button is hidden only when the shop name equals
     * "litevideo".
     */
    public void initReviewData(String shopName, String contentId, int reviewCount, float reviewAVG, int commentCount) {
        mShopName = shopName;
        mContentId = contentId;
        mReviewCount = reviewCount;
        mCommentCount = commentCount;
        mReviewAVG = reviewAVG;
        mDisplayCount = 0;

        LinearLayout reviewViewContainer = (LinearLayout) findViewById(R.id.review_view_container);
        if (reviewViewContainer != null){
            reviewViewContainer.removeAllViews();
        }
        initPostReviewTextView("litevideo".equals(mShopName));

        initAverageRatingImageViews();
        initAverageRatingTextView();
        initRevieCountTextView();
        initMoreReviewsLinearLayout();

    }

    /**
     * Each non-null item becomes a ReviewView whose reviewer clicks are passed up through this
     * view's listener.
     */
    public void addReviewData(ArrayList<ReviewView.ViewParameter> reviewDatas) {
        /**
         * 上記で初期化が出来ている前提
         */
        for (ReviewView.ViewParameter e : reviewDatas) {
            if (e == null) {
                continue;
            }
            final ReviewView reviewView = new ReviewView(getContext());
            reviewView.setViewParameter(e);
            reviewView.setOnReviewerClickListener(reviewerId -> fireOnReviewerClick(reviewerId));
            final LinearLayout reviewViewContainer = (LinearLayout) findViewById(R.id.review_view_container);
            reviewViewContainer.addView(reviewView);
            mDisplayCount++;
        }

        // The label changes only after more than one page has been shown; until then the default
        // "more" text from initMoreReviewsLinearLayout stays.
        if (mDisplayCount > NUMBER_OF_ONE_PAGE) {
            final TextView moreReviewsTextView = (TextView) findViewById(R.id.more_reviews_text);
            // Example: with 12 comments and 10 shown, missing is 2, so the label shows 2; with 30
            // comments and 6 shown, missing is 24, so it is capped at the page size of 5.
            int missing = mCommentCount - mDisplayCount;
            if (missing > 0 && missing < NUMBER_OF_ONE_PAGE) {
                moreReviewsTextView.setText(
                        this.getResources().getString(R.string.digital_detail_item_review_list_and_more,
                                Integer.toString(missing)));
            } else {
                moreReviewsTextView.setText(
                        this.getResources().getString(R.string.digital_detail_item_review_list_and_more,
                                NUMBER_OF_ONE_PAGE.toString()));
            }
        }

        // Once every comment is shown, the "more" container is hidden; only initReviewData makes
        // it visible again.
        if (isReachedLastPage()) {
            final LinearLayout moreReviews = (LinearLayout) findViewById(R.id.more_reviews_container);
            moreReviews.setVisibility(View.GONE);
        }
    }

    /**
     * Zero comments always counts as the last page; otherwise it is the last page once the rows
     * shown reach or pass the comment total.
     */
    private boolean isReachedLastPage() {
        if (mCommentCount == 0) {
            return true;
        }
        return mDisplayCount >= mCommentCount;
    }

    private void initPostReviewTextView(final boolean isLitevideo) {
        final LinearLayout reviewBtnArea = (LinearLayout) findViewById(R.id.parts_review_btn_area);
        // ライトのときには何もさせない
        if(isLitevideo){
            reviewBtnArea.setVisibility(GONE);
            reviewBtnArea.setOnClickListener(null);
        }else {
            reviewBtnArea.setVisibility(VISIBLE);
            reviewBtnArea.setOnClickListener(v -> postReview());
        }

    }

    private void initAverageRatingImageViews() {
        FreeVideoListItemReviewImpl freeVideoListItemReviewImpl = (FreeVideoListItemReviewImpl)findViewById(R.id.detail_review_star_container);
        freeVideoListItemReviewImpl.setValue(mReviewAVG);
    }

    /**
     * Only the number and its unit are bold. Example: for label "Avg" the span starts at 4, after
     * "Avg ", and ends after the unit string.
     */
    private void initAverageRatingTextView() {
        final LinearLayout averageRatingLayout = (LinearLayout) findViewById(R.id.average_rating_container);
        if (mReviewCount == 0) {
            averageRatingLayout.setVisibility(View.GONE);
        } else {
            final TextView averageRatingText = (TextView) findViewById(R.id.average_rating_text);

            StringBuilder builder = new StringBuilder()
                    .append(getResources().getString(R.string.digital_detail_item_review_list_average))
                    .append(" ");
            int firstStartIdx = builder.length();
            builder.append(mReviewAVG);
            builder.append(getResources().getString(R.string.digital_detail_item_review_list_average_unit));
            int firstEndIdx = builder.length();

            final SpannableString string = new SpannableString(builder.toString());
            string.setSpan(sBoldStyle, firstStartIdx, firstEndIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            averageRatingText.setText(string);
            averageRatingLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the review count is bold. Example: label "Total", then " ", then "12" gives a span from
     * 6 to 8; the comment count follows between the before and after strings.
     */
    private void initRevieCountTextView() {
        final TextView reviewCountTextView = (TextView) findViewById(R.id.review_count_text);
        final TextView reviewEmptyTextView = (TextView) findViewById(R.id.review_empty);
        if (mReviewCount == 0) {
            reviewCountTextView.setVisibility(View.GONE);
            reviewEmptyTextView.setVisibility(View.VISIBLE);
        } else {
            StringBuilder builder = new StringBuilder()
                    .append(getResources().getString(R.string.digital_detail_item_review_list_total))
                    .append(" ");
            int firstStartIdx = builder.length();
            builder.append(mReviewCount);
            int firstEndIdx = builder.length();
            builder.append(" ")
                    .append(getResources().getString(R.string.digital_detail_item_review_list_total_before))
                    .append(mCommentCount)
                    .append(getResources().getString(R.string.digital_detail_item_review_list_total_after));
            final SpannableString string = new SpannableString(builder.toString());
            string.setSpan(sBoldStyle, firstStartIdx, firstEndIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            reviewCountTextView.setText(string);
            reviewCountTextView.setVisibility(View.VISIBLE);
            reviewEmptyTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the link visible and resets its text on every init, undoing a hide or a relabel left
     * over from an earlier list.
     */
    private void initMoreReviewsLinearLayout() {
        final LinearLayout moreReviews = (LinearLayout) findViewById(R.id.more_reviews_container);
        moreReviews.setVisibility(View.VISIBLE);
        moreReviews.setOnClickListener(view -> {
            mOnNextLoadListener.requestNextReviews();
        });

        final TextView moreReviewsTextView = (TextView) findViewById(R.id.more_reviews_text);
        moreReviewsTextView.setText(this.getResources().getString(R.string.digital_detail_item_review_list_more));
    }

    private void fireOnPostReviewClick(final String url) {
        if (mOnPostReviewClickListener == null) {
            return;
        }
        mOnPostReviewClickListener.OnPostReviewClick(url);
    }

    /**
     * Receives the string that a ReviewView row passes up, which is the reviewer URL that row
     * built.
     */
    private void fireOnReviewerClick(final String url) {
        if (mOnReviewerClickListener == null) {
            return;
        }
        mOnReviewerClickListener.OnReviewerClick(url);
    }

    /**
     * Returns an empty string when either argument is empty. Otherwise the content id fills the
     * cid query parameter and the shop name fills the floor parameter.
     */
    private String getPostReviewUrl(final String shopName, final String contentId) {
        if (DmmCommonUtil.isEmpty(shopName)) {
            return "";
        }
        if (DmmCommonUtil.isEmpty(contentId)) {
            return "";
        }
        return String.format("%s/create?cid=%s&floor=%s", "https://review.shop.example", contentId, shopName);
    }

    public interface OnPostReviewClickListener extends EventListener {
        void OnPostReviewClick(String url);
    }

    public interface OnReviewerClickListener extends EventListener {
        void OnReviewerClick(String url);
    }

    public interface OnNextLoadListener {
        void requestNextReviews();
    }

    /**
     * Sets the inner detail container first and then this view, so both always share the same
     * visibility.
     */
    @Override
    public void setVisibility(final int visibility) {
        findViewById(R.id.detail_review_container).setVisibility(visibility);
        super.setVisibility(visibility);
    }

}
