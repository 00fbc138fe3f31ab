/*
 * Builds the colored title text for grid items: an optional campaign prefix, then an optional
 * appeal prefix, then the plain title. buildCampaignSegment and buildAppealPhrasesSegment each
 * turn a flag holder into a SpannableString with one foreground color over its whole length, using
 * buildSegment to wrap each phrase in the shared before and after string resources, and each
 * returns null when it has nothing to show. buildTitleWithParams joins the non-null parts in a
 * SpannableStringBuilder so the colors are kept.
 */
package com.galratix.app.vplayer.utility;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.R;

import java.util.LinkedHashSet;
import java.util.Set;

// フロア一覧GridViewに表示するためのタイトル文を生成するだけのクラス
public class TitleConverter {
    // CampaignElements とAppealElementsを参考にタイトルを作っていく。
    // キャンペーン部分、アピールフレーズ部分の順に連結し、空白を挟んでタイトルを続ける。
    // どちらも無ければタイトルのみを返す。
    public static SpannableStringBuilder buildTitleWithParams(Context context, String bareTitle, CampaignElements campaignElements, AppealElements appealElements) {
        // Either segment may be null; the isEmpty checks below skip it.
        SpannableString campaignSpannnable = buildCampaignSegment(context, campaignElements);
        SpannableString appealSpannable = buildAppealPhrasesSegment(context, appealElements);

        SpannableStringBuilder titleBuilder = new SpannableStringBuilder();

        // NOTE:キャンペーン部分を先に加える。
        if (!DmmCommonUtil.isEmpty(campaignSpannnable)) {
            titleBuilder.append(campaignSpannnable);
        }
        if (!DmmCommonUtil.isEmpty(appealSpannable)) {
            titleBuilder.append(appealSpannable);
        }

        // bareTitle is appended as plain text, so it keeps the view's default color; the prefix
        // spans do not stretch over it because SPAN_EXCLUSIVE_EXCLUSIVE spans do not grow with
        // later appends.
        if (titleBuilder.length() < 1) {
            titleBuilder.append(bareTitle);
        } else {
            titleBuilder.append(" ");
            titleBuilder.append(bareTitle);
        }

        return titleBuilder;
    }

    private static SpannableString buildCampaignSegment(Context context, CampaignElements campaignElements) {
        // 基本Null はあり得ないけど、念のためのリターン
        if (DmmCommonUtil.isEmpty(campaignElements)) {
            return null;
        }

        StringBuilder campaignSegmentBuilder = new StringBuilder();
        Resources resources = context.getResources();

        // セール建て
        if (campaignElements.sale) {
            // The sale phrase gets the same before and after strings that buildSegment puts around
            // each campaign, so all campaign tags look alike.
            campaignSegmentBuilder.append(resources.getString(R.string.digital_detail_prefix_before));
            campaignSegmentBuilder.append(resources.getString(R.string.digital_detail_prefix_sale));
            campaignSegmentBuilder.append(resources.getString(R.string.digital_detail_prefix_after));
        }

        // キャンペーン資格
        String campaigns = buildSegment(resources, campaignElements.campaigns);
        if (!DmmCommonUtil.isEmpty(campaigns)) {
            campaignSegmentBuilder.append(campaigns);
        }

        // セールもキャンペーンも無ければ null
        if (DmmCommonUtil.isEmpty(campaignSegmentBuilder.toString())) {
            return null;
        }

        // The whole campaign prefix, sale tag included, gets one color.
        @ColorInt int campaignColor = ContextCompat.getColor(context, R.color.orangered);
        SpannableString campaignSpannable = new SpannableString(campaignSegmentBuilder.toString());
        campaignSpannable.setSpan(new ForegroundColorSpan(campaignColor), 0, campaignSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return campaignSpannable;
    }

    private static SpannableString buildAppealPhrasesSegment(Context context, AppealElements appealPhrasesElements) {
        // 基本Null はあり得ないけど、念のためのリターン
        if (DmmCommonUtil.isEmpty(appealPhrasesElements)) {
            return null;
        }

        Resources resources = context.getResources();

        // LinkedHashSet keeps the insertion order set by the checks below and drops a phrase whose
        // resource text equals one already added.
        Set<String> params = new LinkedHashSet<>();

        if (appealPhrasesElements.monopoly) {
            params.add(resources.getString(R.string.digital_detail_prefix_monopoly));
        }
        if (appealPhrasesElements.preSale) {
            params.add(resources.getString(R.string.digital_detail_prefix_presale));
        }
        if (appealPhrasesElements.recent) {
            params.add(resources.getString(R.string.digital_detail_prefix_recent));
        }
        if (appealPhrasesElements.latest) {
            params.add(resources.getString(R.string.digital_detail_prefix_latest));
        }
        if (appealPhrasesElements.newItem) {
            params.add(resources.getString(R.string.digital_detail_prefix_new));
        }
        if (appealPhrasesElements.reserve) {
            params.add(resources.getString(R.string.digital_detail_prefix_reserve));
        }

        String segment = buildSegment(resources, params);
        if (DmmCommonUtil.isEmpty(segment)) {
            return null;
        }

        @ColorInt int appealColor = ContextCompat.getColor(context, R.color.red);
        SpannableString appealSpannable = new SpannableString(segment);
        appealSpannable.setSpan(new ForegroundColorSpan(appealColor), 0, appealSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return appealSpannable;
    }

    /**
     * Returns null when DmmCommonUtil.isEmpty reports the set empty, and "" when every entry is
     * skipped as empty. Each kept entry becomes before + entry + after, in iteration order, with
     * nothing between entries.
     */
    private static String buildSegment(Resources resources, Set<String> params) {
        if (DmmCommonUtil.isEmpty(params)) {
            return null;
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (String param : params) {
            if (!DmmCommonUtil.isEmpty(param)) {
                String before = resources.getString(R.string.digital_detail_prefix_before);
                String after = resources.getString(R.string.digital_detail_prefix_after);

                stringBuilder.append(before);
                stringBuilder.append(param);
                stringBuilder.append(after);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * The appeal segment shows these in the order monopoly, preSale, recent, latest, newItem,
     * reserve, whatever the field order here.
     */
    public static class AppealElements {
        public boolean latest;
        public boolean monopoly;
        public boolean preSale;
        public boolean recent;
        public boolean newItem;
        public boolean reserve;
    }

    /**
     * sale adds one fixed tag; campaigns holds further phrases shown after it.
     */
    public static class CampaignElements {
        public boolean sale;
        public Set<String> campaigns;
    }
}
