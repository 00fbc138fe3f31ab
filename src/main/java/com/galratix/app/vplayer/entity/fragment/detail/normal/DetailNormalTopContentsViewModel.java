/*
 * Builds the data behind the top section of a digital detail screen from a parsed detail response,
 * a map of per-device support flags and a server time string. The constructor does all parsing
 * once: it swaps each missing part of the response for an empty instance, copies plain values into
 * fields, picks the article link by shop kind, decides device support and collects the campaign
 * keywords active at the server time. The getters then format those stored values on demand
 * through string resources or TitleConverter, and return null where there is nothing to show. The
 * Context and UserSecretsHostService are kept for those later calls.
 */
package com.galratix.app.vplayer.entity.fragment.detail.normal;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.entity.connection.digital.GetDigitalDetailEntity;
import com.galratix.app.vplayer.entity.connection.util.GetDigitalDetailEntityUtil;
import com.galratix.app.vplayer.parts.detail.DigitalDetailDeviceItemImpl;
import com.galratix.app.vplayer.parts.store.FloorData;
import com.galratix.app.vplayer.utility.ContentsUtil;
import com.galratix.app.vplayer.utility.StringUtil;
import com.galratix.app.vplayer.utility.TimeUtil;
import com.galratix.app.vplayer.utility.TitleConverter;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class DetailNormalTopContentsViewModel {

    private Context mContext;
    /**
     * Read only by allowShowLimitedThumbnail, and only when the content is limited, because the &&
     * there short-circuits.
     */
    private UserSecretsHostService userSecretsHostService;
    private final PrefixData prefixContainer;
    private final String subTitle;
    private final String end;
    private final boolean isEndContent;

    public final boolean hasMore;
    public final String articleId;
    public final String articleType;
    public final String articleName;
    public final String shopName;
    public final String title;
    private final boolean isLimited;
    public final String sampleMovieUrl;
    public final String prevContentId;
    public final String nextContentId;
    public final String largeImageUrl;
    public final String packageImageUrl;
    private final int bookmarkCount;
    private final int reviewTotalCount;
    public final float reviewPoint;
    /**
     * Not final, unlike the other public fields, so callers can overwrite the value the
     * constructor derives from the device map.
     */
    public boolean isSupportedDevice;

    /**
     * Ordered, duplicate-free keyword names of the campaigns running at the server time. It is
     * filled only in the constructor and handed as-is to TitleConverter by getTitle, so it is
     * empty when serverTime is null or no campaign is active.
     */
    private final Set<String> campaignElements = new LinkedHashSet<>();

    /**
     * コンストラクタ.
     * @param context Context
     * @param response トップレベルレスポンスデータ
     * @param supportedDeviceMap 対応端末
     * @param serverTime サーバ時刻
     * @param userSecretsHostService UserSecretsHostService
     */
    public DetailNormalTopContentsViewModel(
            final Context context,
            final GetDigitalDetailEntity response,
            final Map<String, DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem> supportedDeviceMap,
            final String serverTime,
            final UserSecretsHostService userSecretsHostService) {

        // Context、UserSecretsHostService
        this.mContext = context;
        this.userSecretsHostService = userSecretsHostService;

        // トップレベルデータデータの生成
        GetDigitalDetailEntity.Data dataObj = response.data;
        // Each missing part, as judged by the isEmpty helper, is replaced with a fresh inner
        // instance built from response, so the field reads below need no null checks. Because
        // content is read from data, a missing data block also yields an empty content and detail.
        // The response itself must not be null.
        if (DmmCommonUtil.isEmpty(dataObj)) {
            dataObj = response.new Data();
        }

        // コンテンツデータの生成
        GetDigitalDetailEntity.Content contentObj = dataObj.content;
        if (DmmCommonUtil.isEmpty(contentObj)) {
            contentObj = response.new Content();
        }

        // デテールデータの生成
        GetDigitalDetailEntity.Detail detailObj = contentObj.detail;
        if (DmmCommonUtil.isEmpty(detailObj)) {
            detailObj = response.new Detail();
        }

        // アピールデータの生成
        GetDigitalDetailEntity.Prefix prefixObj = dataObj.getPrefix();
        if (DmmCommonUtil.isEmpty(prefixObj)) {
            prefixObj = response.new Prefix();
        }
        // キャンペーンデータ
        Map<String, GetDigitalDetailEntity.DiscountCampaign> discountCampaigns = prefixObj.discountCampaign;
        // キャンペーンデータの生成
        if (DmmCommonUtil.isEmpty(discountCampaigns)) {
            // An empty ordered map stops the campaign loop at the end from running on null.
            discountCampaigns = new LinkedHashMap<>();
        }

        // シリーズデータの生成
        GetDigitalDetailEntity.Series seriesObj = dataObj.series;
        if (DmmCommonUtil.isEmpty(seriesObj)) {
            seriesObj = response.new Series();
        }

        // メーカーデータの生成
        GetDigitalDetailEntity.Maker makerObj = dataObj.maker;
        if (DmmCommonUtil.isEmpty(makerObj)) {
            makerObj = response.new Maker();
        }

        // サンプル動画データ
        GetDigitalDetailEntity.SampleMovieFlagDetail flashDetailObj = dataObj.sampleMovieFlagDetail;
        if (DmmCommonUtil.isEmpty(flashDetailObj)) {
            flashDetailObj = response.new SampleMovieFlagDetail();
        }

        // トップレベルデータ
        this.prefixContainer    = new PrefixData(prefixObj);
        this.shopName           = contentObj.shop;
        this.title              = dataObj.title;
        this.subTitle           = dataObj.subTitle;
        this.end                = dataObj.end;
        // Only when beginType equals this exact literal does getDeliveryEndText later show the end
        // value.
        this.isEndContent       = "配信期間".equals(dataObj.beginType);
        this.prevContentId      = dataObj.prevContentId;
        this.nextContentId      = dataObj.nextContentId;
        this.bookmarkCount      = dataObj.bookmarkCount;
        this.reviewTotalCount   = dataObj.reviewTotal;
        this.reviewPoint        = dataObj.reviewPoint;
        // The sample URL is kept only while sampleMovieFlag is set, even if the flag detail holds
        // a URL.
        this.sampleMovieUrl     = (dataObj.sampleMovieFlag) ? flashDetailObj.flashSampleMovie : null;

        // パッケージデータ
        this.largeImageUrl   = (GetDigitalDetailEntityUtil.isPackageImage(detailObj.isPackage)) ? dataObj.largePackageImageUrl : null;
        // Unlike largeImageUrl, which stays null unless the detail is marked as a package image,
        // the plain package image URL is copied as-is.
        this.packageImageUrl = dataObj.packageImageUrl;

        // Limit扱い
        this.isLimited = ("limit".equals(detailObj.viewStatus));

        // Uses the same shop-name checks as the branches below. An actress or actor shop with no
        // first name pair still gets its type here, but it falls through to the later branches for
        // its id and name.
        this.articleType = getArticleTypeByShopName(this.shopName);

        // articleIdとarticleNameとhasMore
        final boolean isAD = FloorData.isActressDataByShopName(shopName);
        final boolean isAC = FloorData.isActorDataByShopName(shopName);
        final boolean isMK = FloorData.isMakerDataByShopName(shopName);
        final boolean isSR = FloorData.isSeriesDataByShopName(shopName);
        final String[] actressActor = GetDigitalDetailEntityUtil.getFirstActressActorName(response);

        String ai;
        String an;
        boolean hm;
        // 女優、男優
        if ((isAD || isAC) && !DmmCommonUtil.isEmpty(actressActor)) {
            // The helper returns the first performer as a pair: index 0 becomes the id and index 1
            // the name. hasMore can only become true in this branch, where it is derived from the
            // actress and actor lists.
            ai = actressActor[0];
            an = actressActor[1];
            hm = GetDigitalDetailEntityUtil.hasMore(dataObj.actresses, dataObj.actors);
        // メーカー
        } else if(isMK) {
            // Maker and series pages link to a single entity, so hasMore stays false. When the
            // response lacks these objects, the fields come from the empty placeholder instances.
            ai = makerObj.id;
            an = makerObj.name;
            hm = false;
        // シリーズ
        } else if(isSR) {
            ai = seriesObj.id;
            an = seriesObj.name;
            hm = false;
        // その他店舗
        } else {
            ai = null;
            an = null;
            hm = false;
        }

        this.articleId   = ai;
        this.articleName = an;
        this.hasMore     = hm;

        // 対応端末の有無
        boolean isSd = false;
        // Supported means at least one entry allows Android streaming, Android download or Android
        // VR download. The loop stops at the first match, an empty map leaves the value false, and
        // the map must not be null.
        for(Map.Entry<String, DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem> item : supportedDeviceMap.entrySet()) {

            // 対応端末の有無
            DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem value = item.getValue();
            if (value.android_stream ||
                value.android_download ||
                value.androidVR_download) {

                isSd = true;
                break;
            }
        }
        isSupportedDevice = isSd;

        // キャンペーンの生成
        if (serverTime != null) {
            // Campaigns are filtered only when a server time is given. Each campaign whose begin
            // and end window passes ContentsUtil.isEnableExpire against that time adds its keyword
            // name, and the time string is parsed again for every entry.
            for (Map.Entry<String, GetDigitalDetailEntity.DiscountCampaign> item : discountCampaigns.entrySet()) {
                GetDigitalDetailEntity.DiscountCampaign value = item.getValue();
                if (ContentsUtil.isEnableExpire(
                        value.begin, value.end,
                        TimeUtil.convertString2Calendar(serverTime))) {
                    campaignElements.add(value.campaignKeywordName);
                }
            }
        }
    }

    /**
     * 商品名のアクセサー.
     * @return 編集後の商品名
     */
    public SpannableStringBuilder getTitle() {

        // The sale flag travels with the campaign set, while the other six prefix flags go in as
        // appeal elements. TitleConverter combines both with the raw title into styled text.
        final TitleConverter.CampaignElements campaigns = new TitleConverter.CampaignElements();
        campaigns.sale = this.prefixContainer.sale;
        campaigns.campaigns = this.campaignElements;

        final TitleConverter.AppealElements elements = new TitleConverter.AppealElements();
        elements.monopoly = this.prefixContainer.monopoly;
        elements.preSale = this.prefixContainer.preSale;
        elements.recent = this.prefixContainer.recent;
        elements.latest = this.prefixContainer.latest;
        elements.newItem = this.prefixContainer.newItem;
        elements.reserve = this.prefixContainer.reserve;

        // アピールの生成
        return TitleConverter.buildTitleWithParams(this.mContext, this.title, campaigns, elements);
    }

    /**
     * 商品サブタイトルのアクセサー.
     * @return 編集後の商品サブタイトル
     */
    public String getSubTitle() {

        // Null and empty subtitles both return null, so there is nothing to format.
        if (TextUtils.isEmpty(subTitle)) {
            return null;
        }

        // Each "<>" separator becomes " / " before formatting; for example, "A<>B" turns into "A /
        // B".
        return getStringFromResource(R.string.digital_detail_subtitle, subTitle.replace("<>", " / "));
    }

    /**
     * 制限付きサムネイル表示の可否.
     * @return 表示する場合はtrue
     */
    public boolean allowShowLimitedThumbnail() {
        // True only when the detail's view status was "limit" and the user's view limit status is
        // anything but 1.
        return (this.isLimited && (userSecretsHostService.getViewLimitStatus() != 1));
    }

    /**
     * レビュー総数のアクセサー.
     * @return レビュー総数文字列
     */
    public String getTotalReviewCount() {
        // Unlike the bookmark text, this always returns a string, so a count of 0 is formatted as
        // well.
        return mContext.getString(R.string.digital_detail_review_total, StringUtil.moneyFormat(reviewTotalCount));
    }

    /**
     * ブックマーク数のアクセサー.
     * @return ブックマーク文字列
     */
    public String getBookmarkText() {
        // Counts below 1 return null; for example, 0 gives null, while 1 goes through moneyFormat
        // and the resource template.
        if (bookmarkCount < 1) {
            return null;
        }
        return getStringFromResource(R.string.digital_detail_bookmark_count, StringUtil.moneyFormat(bookmarkCount));
    }

    /**
     * 配信期日のアクセサー.
     * @return 配信期日文字列
     */
    public String getDeliveryEndText() {

        // Needs both a non-empty end value and the matching beginType literal; if either is
        // missing, the result is null.
        if (DmmCommonUtil.isEmpty(end) || !isEndContent) {
            return null;
        }

        return getStringFromResource(R.string.digital_detail_streaming_span, end);
    }

    /**
     * 店舗タイプの取得.
     * @param shopName 店舗ID
     * @return タイプ文字列
     */
    private String getArticleTypeByShopName(final String shopName) {

        // アクトレス
        if (FloorData.isActressDataByShopName(shopName)) {
            // The checks run in the same order as in the constructor, so the first match wins
            // (actress, then actor, maker, series). Anything else gives null.
            return "actress";
        // アクター
        } else if (FloorData.isActorDataByShopName(shopName)) {
            return "actor";
        // メーカー
        } else if(FloorData.isMakerDataByShopName(shopName)) {
            return "maker";
        // シリーズ
        } else if(FloorData.isSeriesDataByShopName(shopName)) {
           return "series";
        } else {
            return null;
        }
    }

    /**
     * リソースから文字列を取得.
     * @param id リソースID
     * @param formatArgs フォーマット引数
     * @return 文字列
     */
    private String getStringFromResource(final int id, final Object... formatArgs) {
        // Formats through the stored Context's resources, so every string getter depends on the
        // Context passed to the constructor.
        return this.mContext.getResources().getString(id, formatArgs);
    }

    /**
     * Immutable copy of the seven appeal flags from the response prefix, read by getTitle. The
     * response field presale maps to preSale.
     */
    private static class PrefixData {

        private final boolean sale;
        private final boolean monopoly;
        private final boolean preSale;
        private final boolean recent;
        private final boolean latest;
        private final boolean newItem;
        private final boolean reserve;

        private PrefixData(GetDigitalDetailEntity.Prefix prefix) {
            this.sale = prefix.sale;
            this.monopoly = prefix.monopoly;
            this.preSale = prefix.presale;
            this.recent = prefix.recent;
            this.latest = prefix.latest;
            this.newItem = prefix.newItem;
            this.reserve = prefix.reserve;
        }
    }
}
