/*
 * Turns a review list response into display data for the detail screen. The constructor copies the
 * summary figures and converts each review item into a ReviewView.ViewParameter. The getters then
 * build the average, count and more-reviews texts from those figures. They read strings through
 * the Context kept by the constructor, so that Context must still be usable whenever they are
 * called. A response without data or review items leaves viewParams empty.
 */
package com.galratix.app.vplayer.entity.fragment.detail.common;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.entity.connection.review.GetReviewListEntity;
import com.galratix.app.vplayer.parts.review.ReviewView;
import com.galratix.app.vplayer.utility.StringUtil;

import java.util.ArrayList;
import java.util.List;

// 動画詳細のレビューViewModel
public class DetailReviewViewModel {
    public final String contentId;
    public final float reviewAverage;
    public final int totalReviewCount;
    public final int reviewCount;
    public final String shopName;
    /**
     * One entry per review item, in response order, filled once by the constructor.
     */
    public final List<ReviewView.ViewParameter> viewParams =
            new ArrayList<>();

    private Context mContext;

    // コンストラクタ
    public DetailReviewViewModel(
            Context pContext,
            GetReviewListEntity pReviewListEntity,
            String pShopName
    ) {
        mContext = pContext;
        shopName = pShopName;

        //レビューデータの取得
        GetReviewListEntity.Data data = pReviewListEntity.getData();
        // A missing Data object is replaced by a fresh default one, so the field reads below need
        // no null checks of their own on data.
        if (DmmCommonUtil.isEmpty(data)) {
            data = pReviewListEntity.new Data();
        }

        List<GetReviewListEntity.ListItem> reviewList = data.listItems;
        if (DmmCommonUtil.isEmpty(reviewList)) {
            // レビューが無い場合は空のリストで初期化
            reviewList = new ArrayList<>();
        }

        contentId = data.contentId;
        reviewAverage = StringUtil.string2float(data.avg);
        totalReviewCount = StringUtil.string2int(data.count);
        // With count 12 and avgReviewCount 4, reviewCount is 8; that is the figure shown in
        // parentheses by getReviewTotalCount and the base of getMoreReviewText.
        reviewCount = totalReviewCount - StringUtil.string2int(data.avgReviewCount);

        for (GetReviewListEntity.ListItem oneReview : reviewList) {
            ReviewView.ViewParameter oneParam = new ReviewView.ViewParameter();
            oneParam.ratingText = oneReview.value;
            oneParam.titleText = oneReview.title;
            oneParam.bodyText = oneReview.text;
            oneParam.reviewerName = oneReview.nickname;
            oneParam.dateText = oneReview.releaseDate;
            oneParam.serviceName = oneReview.category;
            oneParam.voteCountText = oneReview.evaluateCount;
            oneParam.voteYesCountText = oneReview.yesCount;
            // Only the exact value enable marks a review as exposed.
            oneParam.isExposure = oneReview.exposure.equals("enable");
            oneParam.reviewerId = oneReview.reviewerId;

            viewParams.add(oneParam);
        }
    }

    // レビュー書き込みするためのURLを取得
    public String getReviewPostUrl() {
        // ホスト/create?cid=作品ID&floor=ショップ名
        return String.format("%s/create?cid=%s&floor=%s", "https://review.videoshop.example", contentId,shopName);
    }

    // レビュー評価の文字列を取得
    @Nullable
    public SpannableString getReviewAverageText() {
        // レビューが1つもないときは平均を出さない
        if (reviewAverage == .0f) {
            return null;
        }

        StringBuilder result = new StringBuilder();

        // レビューのタイトル
        result.append(getStringFromResource(R.string.digital_detail_item_review_list_average));

        result.append(" ");

        // 平均の文字列の開始 ※太字にするのに使う
        int average_start = result.length();

        // 平均の値
        result.append(reviewAverage);

        // 平均の値につく単位
        result.append(getStringFromResource(R.string.digital_detail_item_review_list_average_unit));

        // 平均の文字列の終了
        int average_end = result.length();


        // The bold span runs from just after the title and space to the end of the unit, so the
        // number and its unit are both bold; an average of 4 is appended as the float text 4.0.
        SpannableString resultMod = new SpannableString(result.toString());
        // レビューの集計は太字に
        resultMod.setSpan(new StyleSpan(Typeface.BOLD), average_start, average_end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return resultMod;
    }

    // レビューの件数を表示する文字列を取得
    @Nullable
    public SpannableString getReviewTotalCount() {
        // レビューが1つもないときは件数を出さない
        if (totalReviewCount == 0) {
            return null;
        }

        StringBuilder result = new StringBuilder();

        // 件数のタイトル
        result.append(getStringFromResource(R.string.digital_detail_item_review_list_total));

        result.append(" ");

        // 件数の数値の開始 ※太字にするのに使う
        int reviewTotalStart = result.length();

        // 件数の数値
        result.append(totalReviewCount);

        // 件数の数値の終了
        int reviewTotalEnd = result.length();

        // スペース
        result.append(" ");

        // （NN
        result.append(getStringFromResource(R.string.digital_detail_item_review_list_total_before)).append(reviewCount);

        // 件表示）
        result.append(getStringFromResource(R.string.digital_detail_item_review_list_total_after));

        // For a total of 12 and a reviewCount of 8 the text is the title, a space, 12, a space,
        // then 8 between the before and after strings, and only 12 is bold.
        SpannableString resultMod = new SpannableString(result.toString());
        // 件数の数値を太字に
        resultMod.setSpan(new StyleSpan(Typeface.BOLD), reviewTotalStart, reviewTotalEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return resultMod;
    }

    // 表示件数が5件以上なら残り件数(最大5件)を、それ未満なら「もっと見る」の文字列を返す
    public String getMoreReviewText(int pDisplayedViewCount) {
        // With reviewCount 12, ten displayed reviews give 2, and five displayed give 7 remaining,
        // which is capped to 5.
        if (pDisplayedViewCount >= 5) {
            int remainingCount = reviewCount - pDisplayedViewCount;
            if (remainingCount < 5) {
                return getStringFromResource(R.string.digital_detail_item_review_list_and_more, String.valueOf(remainingCount));
            } else {
                return getStringFromResource(R.string.digital_detail_item_review_list_and_more, String.valueOf(5));
            }
        } else {
            return getStringFromResource(R.string.digital_detail_item_review_list_more);
        }
    }

    /**
     * string.xmlから文字列を取得する
     *
     * @param pResourcesId 文字列のリソースID
     * @return resourcesId に対応する文字列
     */
    private String getStringFromResource(@StringRes int pResourcesId, Object... pArgs) {
        // pArgs are passed on as format arguments for the resource string, which the and-more text
        // needs for its count.
        return mContext.getResources().getString(pResourcesId, pArgs);
    }
}
