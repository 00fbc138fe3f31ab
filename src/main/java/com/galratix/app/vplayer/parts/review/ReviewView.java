/*
 * Renders one review row from a ViewParameter and lets the user expand or collapse it.
 * setViewParameter runs a fixed series of init steps that fill the stars, title, body, reviewer,
 * date/service and vote text. It leaves the reviewer, date, separator and vote lines hidden; open
 * shows them and close hides them again. The "more" control's selected state records whether the
 * row is expanded, and its click switches between close and open. A review flagged as exposure
 * starts with its body hidden behind a reveal control; tapping that control shows the body and
 * expands the row. onLayout stores the body's line count so that open can restore the body to its
 * full height.
 */
package com.galratix.app.vplayer.parts.review;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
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
import com.galratix.app.vplayer.utility.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EventListener;

public class ReviewView extends LinearLayout {

    /**
     * Receives reviewer URLs; without one, reviewer clicks are dropped.
     */
    private OnReviewerClickListener mOnReviewerClickListener;

    /**
     * Stays at the last non-null value; the name and date lines and the reviewer click handler
     * read from it.
     */
    private ViewParameter mViewParameter;

    /**
     * フォントを太字にするハンドル
     */
    private static StyleSpan sBoldStyle;

    /**
     * Bodyの行数
     */
    private int mBodyTextLineCount;

    /**
     * Plain data holder filled by the caller. ratingText is parsed to a float for the stars, and
     * dateText is expected as "yyyy-MM-dd HH:mm".
     */
    public static class ViewParameter{
        public boolean isExposure;  //エクスポージャーかどうか

        public String ratingText;         //評価点

        public String titleText;          //タイトル

        public String bodyText;          //本文

        public String reviewerName;       //レビュワー名

        public String reviewerId;         //レビュワーID

        public String dateText;           //レビュー投稿日

        public String serviceName;        //サービス名

        public String voteCountText;       //レビュー投票総合

        public String voteYesCountText;    //レビュー投票YES
    }

    /**
     * コンストラクタ
     */
    public ReviewView(final Context context) {
        this(context, null);
    }

    public ReviewView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        if (sBoldStyle == null) {
            sBoldStyle = new StyleSpan(Typeface.BOLD);
        }
        inflate(context, R.layout.view_review, this);
    }

    /**
     * Records the line count the body TextView reports after each layout pass, so that open can
     * lift the 2-line limit to that count.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        TextView bodyTextView = (TextView) findViewById(R.id.bodyTextView);
        mBodyTextLineCount = bodyTextView.getLineCount();

    }

    public void setOnReviewerClickListener(final OnReviewerClickListener l) {
        mOnReviewerClickListener = l;
    }

    /**
     * A null argument is ignored and the row keeps its previous content. The steps run in order:
     * the body text and its limit are set before initMoreLinearLayout calls close.
     */
    public void setViewParameter(ViewParameter viewData){
        if (viewData == null) {
            return ;
        }
        mViewParameter = viewData;

        initRatingImageViews();
        initExposureTextView();
        initTitleTextView();
        initExposureInformationTextView();
        initDisplayReviewLinearLayout();
        initBodyTextView();
        initMoreLinearLayout();
        initContributorTextView();
        initDateAndServiceTextView();
        iniSeparatorView();
        initVoteTextView();

    }

    /**
     * Clamps the body to 2 lines and shows the down arrow. setSelected(false) marks the row as
     * collapsed for the toggle click.
     */
    private void close() {

        TextView bodyTextView = (TextView) findViewById(R.id.bodyTextView);
        bodyTextView.setMaxLines(2);

        final TextView moreLinearLayout = (TextView) findViewById(R.id.moreLinearLayout);
        Drawable drawable;
        // From Lollipop on, the theme-aware getDrawable overload is used; older versions use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable = getResources().getDrawable(R.drawable.ico_circle_down_arrow, getContext().getTheme());
        } else {
            drawable = getResources().getDrawable(R.drawable.ico_circle_down_arrow);
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        moreLinearLayout.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        moreLinearLayout.setText(getResources().getString(R.string.digital_detail_item_review_item_more));
        moreLinearLayout.setSelected(false);

        TextView contributorTextView = (TextView) findViewById(R.id.contributorTextView);
        contributorTextView.setVisibility(View.GONE);

        TextView dateAndServiceTextView = (TextView) findViewById(R.id.dateAndServiceTextView);
        dateAndServiceTextView.setVisibility(View.GONE);

        View separatorView = findViewById(R.id.separatorView);
        separatorView.setVisibility(View.GONE);

        TextView voteTextView = (TextView) findViewById(R.id.voteTextView);
        voteTextView.setVisibility(View.GONE);
    }

    /**
     * If no layout has happened yet, the stored count is 0 and the current line limit is left as
     * it is.
     */
    private void open() {

        TextView bodyTextView = (TextView) findViewById(R.id.bodyTextView);
        if (mBodyTextLineCount > 0) {
            bodyTextView.setMaxLines(mBodyTextLineCount);
        }

        final TextView moreLinearLayout = (TextView) findViewById(R.id.moreLinearLayout);
        Drawable drawable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable = getResources().getDrawable(R.drawable.ico_circle_up_arrow, getContext().getTheme());
        } else {
            drawable = getResources().getDrawable(R.drawable.ico_circle_up_arrow);
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        moreLinearLayout.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        moreLinearLayout.setText(getResources().getString(R.string.digital_detail_item_review_item_close));
        moreLinearLayout.setSelected(true);

        TextView contributorTextView = (TextView) findViewById(R.id.contributorTextView);
        contributorTextView.setVisibility(View.VISIBLE);

        TextView dateAndServiceTextView = (TextView) findViewById(R.id.dateAndServiceTextView);
        dateAndServiceTextView.setVisibility(View.VISIBLE);

        View separatorView = findViewById(R.id.separatorView);
        separatorView.setVisibility(View.VISIBLE);

        TextView voteTextView = (TextView) findViewById(R.id.voteTextView);
        voteTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Used once per exposure review: it removes the notice and the reveal control, shows the body,
     * and expands the row.
     */
    private void displayExposureReview() {
        TextView exposureInformationTextView = (TextView) findViewById(R.id.exposureInformationTextView);
        exposureInformationTextView.setVisibility(View.GONE);

        TextView displayReviewLinearLayout = (TextView) findViewById(R.id.displayReviewLinearLayout);
        displayReviewLinearLayout.setVisibility(View.GONE);

        TextView bodyTextView = (TextView) findViewById(R.id.bodyTextView);
        bodyTextView.setVisibility(View.VISIBLE);

        open();
    }

    private void initRatingImageViews() {
        if (mViewParameter == null) {
            return ;
        }
        FreeVideoListItemReviewImpl freeVideoListItemReviewImpl = (FreeVideoListItemReviewImpl)findViewById(R.id.detail_review_list_star_container);
        freeVideoListItemReviewImpl.setValue(StringUtil.string2float(mViewParameter.ratingText));
    }

    /**
     * For exposure reviews the label keeps the visibility the layout gives it; it is hidden only
     * for ordinary reviews.
     */
    private void initExposureTextView() {
        if (mViewParameter == null) {
            return ;
        }
        if(!mViewParameter.isExposure){
            TextView exposureTextView = (TextView) findViewById(R.id.exposureTextView);
            exposureTextView.setVisibility(View.GONE);
        }
    }

    /**
     * An empty title leaves whatever text the layout already holds.
     */
    private void initTitleTextView() {
        if (mViewParameter == null) {
            return;
        }
        if (DmmCommonUtil.isEmpty(mViewParameter.titleText)) {
            return;
        }
        final TextView reviewTitle = (TextView) findViewById(R.id.titleTextView);
        reviewTitle.setText(mViewParameter.titleText);
    }

    private void initExposureInformationTextView() {
        if (mViewParameter == null) {
            return ;
        }
        if(!mViewParameter.isExposure){
            TextView exposureInformationTextView = (TextView) findViewById(R.id.exposureInformationTextView);
            exposureInformationTextView.setVisibility(View.GONE);
        }
    }

    private void initDisplayReviewLinearLayout() {
        if (mViewParameter == null) {
            return;
        }

        TextView displayReviewLinearLayout = (TextView) findViewById(R.id.displayReviewLinearLayout);

        if(!mViewParameter.isExposure){
            displayReviewLinearLayout.setVisibility(View.GONE);
        }else {
            displayReviewLinearLayout.setVisibility(View.VISIBLE);
            displayReviewLinearLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    displayExposureReview();
                }
            });
        }
    }

    /**
     * An empty body returns early, so the body's visibility and line limit are left as the layout
     * has them.
     */
    private void initBodyTextView() {
        if (mViewParameter == null) {
            return;
        }
        if (DmmCommonUtil.isEmpty(mViewParameter.bodyText)) {
            return;
        }

        final TextView bodyTextView = (TextView) findViewById(R.id.bodyTextView);
        if(mViewParameter.isExposure){
            bodyTextView.setVisibility(View.GONE);
        }else {
            bodyTextView.setVisibility(View.VISIBLE);
            bodyTextView.setMaxLines(2);
        }
        bodyTextView.setText(mViewParameter.bodyText);

    }

    /**
     * Exposure reviews hide this control and skip close; ordinary reviews start collapsed. The
     * click listener is attached in both cases.
     */
    private void initMoreLinearLayout(){

        final TextView moreLinearLayout = (TextView) findViewById(R.id.moreLinearLayout);

        if(mViewParameter.isExposure){
            moreLinearLayout.setVisibility(View.GONE);
        }else {
            moreLinearLayout.setVisibility(View.VISIBLE);
            close();
        }

        moreLinearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if(moreLinearLayout.isSelected()){
                    close();
                }else{
                    open();
                }
            }

        });
    }

    /**
     * The name is hidden here and shown by open. The reviewer URL is built from reviewerId at
     * click time, and an empty id fires nothing.
     */
    private void initContributorTextView() {
        if (mViewParameter == null) {
            return;
        }
        if (DmmCommonUtil.isEmpty(mViewParameter.reviewerName)) {
            return;
        }
        final TextView reviewPost = (TextView) findViewById(R.id.contributorTextView);
        reviewPost.setVisibility(View.GONE);
        String reviewerFormat = getResources().getString(R.string.digital_detail_item_review_item_reviewer_name, mViewParameter.reviewerName);
        reviewPost.setText(reviewerFormat);
        reviewPost.setOnClickListener(view -> {
            final String url = getReviewerUrl(mViewParameter.reviewerId);
            if (DmmCommonUtil.isEmpty(url)) {
                return;
            }
            fireOnReviewerClick(url);
        });
    }

    /**
     * Needs both a date and a service name. A parse failure leaves the line hidden and without
     * text. Input in "yyyy-MM-dd HH:mm" form is reformatted to "yyyy/MM/dd" and joined to the
     * service name with " - "; parsing and formatting both use the default time zone.
     */
    private void initDateAndServiceTextView() {
        if (mViewParameter == null) {
            return;
        }
        if (DmmCommonUtil.isEmpty(mViewParameter.dateText)) {
            return;
        }
        if (DmmCommonUtil.isEmpty(mViewParameter.serviceName)) {
            return;
        }

        final TextView dateAndServiceTextView = (TextView) findViewById(R.id.dateAndServiceTextView);
        dateAndServiceTextView.setVisibility(View.GONE);

        Date date = null;
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        try {
            date = inputFormat.parse(mViewParameter.dateText);
        } catch (ParseException e) {
            return ;
        }

        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy/MM/dd");
        String strDate = outputFormat.format(date);
        if (DmmCommonUtil.isEmpty(strDate)) {
            return;
        }

        dateAndServiceTextView.setText(strDate + " - " + mViewParameter.serviceName);
    }

    /**
     * Hidden at setup, so the separator appears only while the row is expanded.
     */
    private void iniSeparatorView(){
        if (mViewParameter == null) {
            return;
        }

        View separatorView = findViewById(R.id.separatorView);
        separatorView.setVisibility(View.GONE);

    }

    /**
     * Bold covers the yes count and its suffix. Example: total "10" plus a 3-character suffix puts
     * the span start at 5.
     */
    private void initVoteTextView() {
        if (mViewParameter == null) {
            return;
        }
        if (DmmCommonUtil.isEmpty(mViewParameter.voteCountText)) {
            return;
        }
        if (DmmCommonUtil.isEmpty(mViewParameter.voteYesCountText)) {
            return;
        }

        final TextView voteTextView = (TextView) findViewById(R.id.voteTextView);
        voteTextView.setVisibility(View.GONE);

        StringBuilder builder = new StringBuilder()
                .append(mViewParameter.voteCountText)
                .append(getResources().getString(R.string.digital_detail_item_review_item_reviewer_vote_result_total));
        int firstStartIdx = builder.length();
        builder.append(mViewParameter.voteYesCountText)
                .append(getResources().getString(R.string.digital_detail_item_review_item_reviewer_vote_result_good));
        int firstEndIdx = builder.length();
        builder.append(getResources().getString(R.string.digital_detail_item_review_item_reviewer_vote_result_text));
        final SpannableString string = new SpannableString(builder.toString());
        string.setSpan(sBoldStyle, firstStartIdx, firstEndIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        voteTextView.setText(string);
    }

    private void fireOnReviewerClick(final String url) {
        if (mOnReviewerClickListener == null) {
            return;
        }
        mOnReviewerClickListener.OnReviewerClick(url);
    }

    /**
     * Returns an empty string for an empty id; otherwise the id is inserted into a resource format
     * string.
     */
    private String getReviewerUrl(String reviewerId) {
        if(DmmCommonUtil.isEmpty(reviewerId)){
            return "";
        }

        return this.getResources().getString(R.string.for_reviewer_url_adult, reviewerId);
    }

    public interface OnReviewerClickListener extends EventListener {
        void OnReviewerClick(String url);
    }

}
