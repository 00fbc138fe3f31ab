/*
 * Builds the display data for the purchase area of a content detail screen from a detail API
 * entity and a map of per-device items. The constructor swaps any missing section of the entity
 * for an empty instance and copies the screen-wide values. For each device key that also has a
 * few-days-exhibition flag, it stores a ContentData holding prices, campaign state, sales span,
 * notice text and point counts. The getters are keyed by that same device key and read either
 * contentDatas or the copied deviceItems map, returning null or false for an absent key. Text
 * getters format string resources through the stored Context, so that context must still be usable
 * when they are called.
 */
package com.galratix.app.vplayer.entity.fragment.detail.normal;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import androidx.core.content.ContextCompat;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.entity.connection.digital.GetDigitalDetailEntity;
import com.galratix.app.vplayer.entity.connection.digital.GetDigitalDetailEntity.CampaignInfo;
import com.galratix.app.vplayer.entity.connection.digital.GetDigitalDetailEntity.Content;
import com.galratix.app.vplayer.entity.connection.digital.GetDigitalDetailEntity.Data;
import com.galratix.app.vplayer.entity.connection.digital.GetDigitalDetailEntity.Detail;
import com.galratix.app.vplayer.entity.connection.digital.GetDigitalDetailEntity.DeviceData;
import com.galratix.app.vplayer.entity.connection.digital.GetDigitalDetailEntity.DeviceDatas;
import com.galratix.app.vplayer.entity.connection.digital.GetDigitalDetailEntity.GrantPoint;
import com.galratix.app.vplayer.entity.connection.digital.GetDigitalDetailEntity.Pattern;
import com.galratix.app.vplayer.entity.connection.digital.GetDigitalDetailEntity.Prefix;
import com.galratix.app.vplayer.entity.connection.digital.GetDigitalDetailEntity.Product;
import com.galratix.app.vplayer.entity.connection.digital.GetDigitalDetailEntity.RatePattern;
import com.galratix.app.vplayer.entity.connection.util.GetDigitalDetailEntityUtil;
import com.galratix.app.vplayer.parts.detail.DigitalDetailDeviceItemImpl.DigitalDetailDeviceItem;
import com.galratix.app.vplayer.parts.store.FloorData;
import com.galratix.app.vplayer.utility.StringUtil;
import com.galratix.app.vplayer.utility.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

/**
 * 作品詳細 購入表示 ViewModel.
 */
public class DetailNormalPurchaseViewModel {

    /**
     * Content id from the content section; getSpLink puts it into the external purchase path.
     */
    public final String contentId;

    /** 作品データ Map. */
    public final Map<String, ContentData> contentDatas = new LinkedHashMap<>();

    /** デバイス情報 Map. */
    private final Map<String, DigitalDetailDeviceItem> deviceItems = new LinkedHashMap<>();

    /**
     * Context used by getStringFromResource and for the gray strike-through color in
     * getListPriceText.
     */
    private Context mContext;

    /** 詳細ショップ名. */
    public final String shopName;

    /** タイトル. */
    public final String title;

    /** サンプル再生 streaming_bitrate. */
    public final String playSampleStreamingBitrate;

    /**
     * Parsed from detail.price. When it is not above zero, hasDetailPrice is false, which hides
     * the purchase text, coming-soon text, basket buttons and favorite id, and shows the free
     * sample view instead.
     */
    private final int detailPrice;

    /**
     * True when the entity has the Android DRM DL6 pattern or the device data reports no HD
     * download; getNoticeText shows the PC-only HD download notice only when this is false.
     */
    private final boolean hasHdDlContents;

    /**
     * When true, getPurchaseText returns the reserve label instead of the purchase label.
     */
    private final boolean canReserveContents;

    /**
     * Soon flag from the prefix; it blocks the add-to-basket button and is required by the
     * no-argument getComingSoonText.
     */
    private final boolean isSoonContents;

    /**
     * Delivery start date shown by the no-argument getComingSoonText.
     */
    private final String playBegin;

    /**
     * Start time compared against the current time in getPurchaseText.
     */
    private final String begin;

    /**
     * End time that isDeliveryCompletion converts to a Calendar before comparing it with the
     * server time.
     */
    private final String end;

    /**
     * When true, isDeliveryCompletion returns true without looking at the end time.
     */
    private final boolean isFinished;

    /**
     * Copied from content.isToukenLimited; it drives getSpLink, hasUnavailablePurchaseFromApp and
     * the in-app purchase notice.
     */
    private final boolean isTokenFunClubContents;

    private String contentType;

    /**
     * Set to true once any device entry fails setInvalidPriceFlag; after that, later entries are
     * not checked.
     */
    private boolean mHasInvalidPrice;

    /**
     * True when the content type equals "vr".
     */
    public final boolean isVrContent;

    /**
     * コンストラクタ.
     *
     * @param context コンテキスト
     * @param entity 作品詳細API Entity
     * @param detailDeviceItems デバイス情報
     */
    public DetailNormalPurchaseViewModel(final Context context,
            final GetDigitalDetailEntity entity,
            final Map<String, DigitalDetailDeviceItem> detailDeviceItems) {
        mContext = context;
        // Copies the entries into this object's own map, so later additions or removals in the
        // caller's map do not change the lookups here.
        deviceItems.putAll(detailDeviceItems);

        // Each missing section below is replaced with an empty instance, so the field reads that
        // follow work on an object. The inner types are created with entity.new because they are
        // inner classes of the entity.
        Data data = entity.data;
        if (DmmCommonUtil.isEmpty(data)) {
            data = entity.new Data();
        }
        DeviceDatas deviceData = data.deviceData;
        if (DmmCommonUtil.isEmpty(deviceData)) {
            deviceData = entity.new DeviceDatas();
        }
        Content content = data.content;
        if (DmmCommonUtil.isEmpty(content)) {
            content = entity.new Content();
        }
        Detail detail = content.detail;
        if (DmmCommonUtil.isEmpty(detail)) {
            detail = entity.new Detail();
        }
        // An empty map here makes the device loop below run zero times.
        LinkedHashMap<String, DeviceData> list = deviceData.list;
        if (DmmCommonUtil.isEmpty(list)) {
            list = new LinkedHashMap<>();
        }
        LinkedHashMap<String, Product> products = data.products;
        if (DmmCommonUtil.isEmpty(products)) {
            products = new LinkedHashMap<>();
        }
        Prefix prefix = data.getPrefix();
        if (DmmCommonUtil.isEmpty(prefix)) {
            prefix = entity.new Prefix();
        }
        // These flags act as a filter: only device keys present in this map produce a ContentData.
        Map<String, Boolean> fewDaysExhibitionFlags = data.fewDaysExhibitionFlags;
        if (DmmCommonUtil.isEmpty(fewDaysExhibitionFlags)) {
            fewDaysExhibitionFlags = new LinkedHashMap<>();
        }

        shopName = content.shop;
        title = data.title;
        contentId = content.contentId;
        detailPrice = StringUtil.string2int(detail.price);
        // For example, with no DL6 pattern but HD download present, this is false and the HD
        // notice can appear.
        hasHdDlContents = GetDigitalDetailEntityUtil.hasAndroidDrmPatternDL6(entity) || !deviceData.isExistDownload_hd();
        canReserveContents = content.reserveStatus;
        isSoonContents = prefix.soon;
        playBegin = data.playBegin;
        begin = data.begin;
        end = data.end;
        isFinished = data.isFinished;
        isTokenFunClubContents = content.isToukenLimited;
        contentType = content.contentType;
        // contentType comes from the content section, which is replaced with an empty instance
        // when missing.
        isVrContent = !DmmCommonUtil.isEmpty(data) && contentType.equals("vr");

        // Iteration follows the insertion order of the device list, so contentDatas keeps the same
        // device order for display.
        for (Entry<String, DeviceData> value : list.entrySet()) {
            if (!fewDaysExhibitionFlags.containsKey(value.getKey())) {
                // few_days_exhibition_flags に存在しないキーは処理しない.
                continue;
            }
            ContentData contentData = new ContentData();
            final String key = value.getKey();
            final DeviceData deviceDatas = value.getValue();
            // The product is looked up with the same key as the device entry.
            Product product = products.get(key);
            CampaignInfo nowCampaginInfo = product.getNowCampaginInfo();
            GrantPoint grantPoint = product.grantPoint;
            contentData.productId = product.productId;
            // Stays null when the product has no detail section.
            contentData.productBeginDate = DmmCommonUtil.isEmpty(product.detail) ? null : product.detail.begin;
            // The key is known to be present at this point, so the result is just the negated
            // flag. A false flag gives canSalesPeriod true, which lets getSalesPeriod and
            // needShowAddBasket return true.
            contentData.canSalesPeriod =
                    fewDaysExhibitionFlags.containsKey(key) && !fewDaysExhibitionFlags.get(key);
            contentData.isDiscountCampaign = !DmmCommonUtil.isEmpty(nowCampaginInfo);
            contentData.isRegularCampaign = deviceDatas.regularCampaignFlag;
            // The && short-circuit means halfPriceFlag is read only when a current campaign
            // exists; only the exact string "1" marks a half-price campaign.
            contentData.isHalfCampaign = contentData.isDiscountCampaign && "1".equals(nowCampaginInfo.halfPriceFlag);

            // The limit wording comes from the utility, matched by the current campaign's id; it
            // is null when there is no discount campaign.
            contentData.discountCampaignLimit = contentData.isDiscountCampaign
                    ? GetDigitalDetailEntityUtil.getDiscountCampaignLimitWord(entity,
                    nowCampaginInfo.campaignId)
                    : null;
            contentData.regularCampaignLimit = deviceDatas.regularCampaignLimit;

            // Regular-campaign list and sale prices are parsed even when there is no regular
            // campaign; the price getters check isRegularCampaign before using them.
            contentData.listPriceWithRegular = StringUtil.string2int(deviceDatas.regularCampaignProperPrice);
            contentData.salePriceWithRegular = StringUtil.string2int(deviceDatas.regularCampaignPrice);
            // Zero when there is no discount campaign; getSalePriceText needs a value above zero
            // before it shows a discount price.
            contentData.salePriceWithDiscount = contentData.isDiscountCampaign
                    ? StringUtil.string2int(nowCampaginInfo.campaignPriceAddTax)
                    : 0;
            contentData.price = StringUtil.string2int(deviceDatas.price);

            // Any key containing "stream" uses the streaming expiry, and every other key uses the
            // purchase expiry. For example, "stream" takes streamExpire and "download" takes
            // expireDate.
            contentData.sellingSpanText = key.contains("stream") ? product.streamExpire
                    : product.expireDate;

            // The API's effect text, returned by getApiNoticeText only for items that have no
            // Android download.
            contentData.apiNoticeText = deviceDatas.effect;

            // Each point count falls back to 0 when the grant section or that value is empty; the
            // point-text getters treat 0 or less as nothing to show.
            boolean hasGrantPoint = !DmmCommonUtil.isEmpty(grantPoint);
            contentData.commonPoint =
                    hasGrantPoint && !DmmCommonUtil.isEmpty(grantPoint.commonPoint)
                            ? grantPoint.commonPoint
                            : 0;
            contentData.digitalPoint =
                    hasGrantPoint && !DmmCommonUtil.isEmpty(grantPoint.digitalPoint)
                            ? grantPoint.digitalPoint
                            : 0;
            contentData.defaultPoint =
                    hasGrantPoint && !DmmCommonUtil.isEmpty(grantPoint.defaultPoint)
                            ? grantPoint.defaultPoint
                            : 0;

            contentDatas.put(key, contentData);

            // Once one entry is flagged, later entries skip the check, so the flag records whether
            // any entry was invalid.
            if (!mHasInvalidPrice) {
                mHasInvalidPrice = setInvalidPriceFlag(deviceDatas, nowCampaginInfo);
            }
        }

        // "300" stays as the sample bitrate unless every step below finds a stream product with a
        // matching rate pattern.
        String playSampleStreamingBitrate = "300";
        Pattern pattern = GetDigitalDetailEntityUtil.getAndroidPattern(entity, "ST", "st");
        if (!DmmCommonUtil.isEmpty(pattern)) {
            Product product = products.get("stream");
            if (!DmmCommonUtil.isEmpty(product)) {
                // The pattern id goes through an int and back to a string before use as the
                // ratePattern key, so the lookup uses its integer text form.
                String patternId = String.valueOf(StringUtil.string2int(pattern.patternId));
                Map<String, ArrayList<RatePattern>> ratePattern = product.ratePattern;
                if (!DmmCommonUtil.isEmpty(ratePattern)) {
                    ArrayList<RatePattern> arrayList = ratePattern.get(patternId);
                    if (!DmmCommonUtil.isEmpty(arrayList)) {
                        // Only the first rate listed for the pattern is used.
                        playSampleStreamingBitrate = arrayList.get(0).rate;
                    }
                }
            }
        }
        this.playSampleStreamingBitrate = playSampleStreamingBitrate;
    }

    /**
     * Returns true when a price needed for the chosen display path is missing. A regular campaign
     * with a non-null price needs both its list and sale prices. Otherwise, a current campaign
     * with a non-null tax-inclusive price needs the base price and a non-empty campaign price.
     * With neither, only the base price is needed. For example, a campaign price of "" with a base
     * price present returns true through String.isEmpty.
     */
    private boolean setInvalidPriceFlag(DeviceData deviceData, CampaignInfo campaignInfo) {
        if (deviceData.regularCampaignFlag && deviceData.regularCampaignPrice != null) {
            if (DmmCommonUtil.isEmpty(deviceData.regularCampaignProperPrice)) {
                return true;
            } else if (DmmCommonUtil.isEmpty(deviceData.regularCampaignPrice)) {
                return true;
            }
        } else if (!DmmCommonUtil.isEmpty(campaignInfo) && campaignInfo.campaignPriceAddTax != null) {
            if (DmmCommonUtil.isEmpty(deviceData.price)) {
                return true;
            } else if (campaignInfo.campaignPriceAddTax.isEmpty()) {
                return true;
            }
        } else {
            if (DmmCommonUtil.isEmpty(deviceData.price)) {
                return true;
            }
        }
        return false;
    }

    /**
     * productIDを返す.
     *
     * @param deviceKey デバイスMAPのキー
     * @return productID
     */
    public String getProductId(final String deviceKey) {
        // Returns null for a key that was filtered out or never existed.
        ContentData contentData = contentDatas.get(deviceKey);
        if (DmmCommonUtil.isEmpty(contentData)) {
            return null;
        }
        return contentData.productId;
    }

    /**
     * 値段を返す.
     *
     * @param deviceKey デバイスMAPのキー
     * @return 値段
     */
    public String getPrice(final String deviceKey) {
        ContentData contentData = contentDatas.get(deviceKey);
        if (DmmCommonUtil.isEmpty(contentData)) {
            return null;
        }
        // Returns the parsed int as decimal text, so a price stored as 0 comes back as "0".
        return String.valueOf(contentData.price);
    }

    /**
     * 作品公開日を返す.
     *
     * @param deviceKey デバイスMAPのキー
     * @return 作品公開日
     */
    public String getProductBeginDate(final String deviceKey) {
        ContentData contentData = contentDatas.get(deviceKey);
        if (DmmCommonUtil.isEmpty(contentData)) {
            return null;
        }
        return contentData.productBeginDate;
    }

    /**
     * 作品の販売期間終了トーストを表示するかを返す.
     *
     * @param deviceKey デバイスMAPのキー
     * @return 作品の販売期間終了トーストを表示するか
     */
    public boolean getSalesPeriod(final String deviceKey) {
        ContentData contentData = contentDatas.get(deviceKey);
        // False for an unknown key; otherwise true when the few-days flag for that key was false.
        return !DmmCommonUtil.isEmpty(contentData) && contentData.canSalesPeriod;
    }

    /**
     * 割引期間限定キャンペーン文言を返す.
     *
     * @param deviceKey デバイスMAPのキー
     * @return 割引期間限定キャンペーン文言
     */
    public String getCampaignText(final String deviceKey) {
        // Checks in priority order: a half campaign comes first, using the dated wording when a
        // discount limit exists; then the regular-campaign limit; then the discount limit;
        // otherwise null.
        ContentData contentData = contentDatas.get(deviceKey);
        if (DmmCommonUtil.isEmpty(contentData)) {
            return null;
        }
        if (contentData.isHalfCampaign) {
            if (!DmmCommonUtil.isEmpty(contentData.discountCampaignLimit)) {
                return getStringFromResource(R.string.digital_detail_campaign_half_with_date,
                        contentData.discountCampaignLimit);
            }
            return getStringFromResource(R.string.digital_detail_campaign_half);
        }
        if (!DmmCommonUtil.isEmpty(contentData.regularCampaignLimit)) {
            return contentData.regularCampaignLimit;
        }
        if (!DmmCommonUtil.isEmpty(contentData.discountCampaignLimit)) {
            return contentData.discountCampaignLimit;
        }

        return null;
    }

    /**
     * ハーフキャンペーンか判定を返す.
     *
     * @param deviceKey デバイスMAPのキー
     * @return hasHalfCampaign
     */
    public boolean getHalfCampaignFlag(final String deviceKey) {
        ContentData contentData = contentDatas.get(deviceKey);
        // An unknown key gives false.
        if (!DmmCommonUtil.isEmpty(contentData)) {
            return contentData.isHalfCampaign;
        }
        return false;
    }

    /**
     * コンテンツ 表示コンテナ かどうかを返す.
     *
     * @return コンテンツ 表示コンテナ かどうか
     */
    public boolean needShowContentItemsContainer() {
        // The container is shown only when the detail price is above zero.
        return hasDetailPrice();
    }

    /**
     * コンテンツ名を返す.
     *
     * @param deviceKey デバイスMAPのキー
     * @return コンテンツ名
     */
    public String getSellingContent(final String deviceKey) {
        // Reads the device items, not contentDatas, so a key missing from the few-days flags can
        // still return a name here.
        DigitalDetailDeviceItem deviceItem = deviceItems.get(deviceKey);
        if (DmmCommonUtil.isEmpty(deviceItem)) {
            return null;
        }
        // Stream-only items (no Android download) go through the VR and full-HD checks below;
        // every other item gets its title with line breaks before each plus sign.
        if (!deviceItem.android_download && deviceItem.android_stream) {
            // A VR item that has a VR download, or has no VR stream, keeps its plain title
            // formatting.
            if (GetDigitalDetailEntityUtil.isVrContent(deviceItem.contentType)
                    && (deviceItem.androidVR_download || !deviceItem.androidVR_stream)) {
                return StringUtil.insertLineFeedsBeforePlus(deviceItem.title);
            }
            boolean hasFullHd = false;
            // Stops at the first Android entry with full-HD streaming; if none has it, hasFullHd
            // ends up false.
            for (String key : deviceItem.android.keySet()) {
                hasFullHd = deviceItem.android.get(key).st_fullhd;
                if (hasFullHd) {
                    break;
                }
            }
            if (hasFullHd) {
                return getStringFromResource(
                        R.string.digital_detail_dialog_device_label_streaming_hd);
            }
            // Puts a line break before each full-width plus sign, for example "A＋B" becomes "A"
            // and "＋B" on two lines.
            return deviceItem.title.replace("＋", "\n＋");
        } else {
            return StringUtil.insertLineFeedsBeforePlus(deviceItem.title);
        }
    }

    /**
     * 期間を表す文字列を返す.
     *
     * @param deviceKey デバイスMAPのキー
     * @return 期間を表す文字列
     */
    public String getSellingSpanText(final String deviceKey) {
        ContentData contentData = contentDatas.get(deviceKey);
        if (DmmCommonUtil.isEmpty(contentData)) {
            return null;
        }
        String sellingSpanText = contentData.sellingSpanText;

        // 購入後の文字列を改行する
        final String purchasedTitle = "購入後";
        // The break goes at index 3, the length of the marker, counted from the start of the text.
        // For example, "購入後7日間" becomes "購入後" and "7日間" on two lines.
        if (sellingSpanText.contains(purchasedTitle)) {
            StringBuilder stringBuilder = new StringBuilder(sellingSpanText);
            stringBuilder.insert(purchasedTitle.length(), "\n");
            sellingSpanText = stringBuilder.toString();
        }

        return sellingSpanText;
    }

    /**
     * 定価文言を返す.
     *
     * @param deviceKey デバイスMAPのキー
     * @return 定価文言
     */
    public SpannableString getListPriceText(final String deviceKey) {
        String listPriceText;
        ContentData contentData = contentDatas.get(deviceKey);
        if (DmmCommonUtil.isEmpty(contentData)) {
            return null;
        }
        // With a regular campaign and a positive list price, that list price is shown; with a
        // discount campaign, the base price is shown. Both are struck through in gray. Any other
        // case returns the base price with no spans.
        if (contentData.isRegularCampaign && contentData.listPriceWithRegular > 0) {
            listPriceText = getStringFromResource(R.string.digital_detail_yen,
                    StringUtil.moneyFormat(contentData.listPriceWithRegular));
        } else if (contentData.isDiscountCampaign) {
            listPriceText = getStringFromResource(R.string.digital_detail_yen,
                    StringUtil.moneyFormat(contentData.price));
        } else {
            String listPriceSpanText = getStringFromResource(R.string.digital_detail_yen,
                    StringUtil.moneyFormat(contentData.price));
            return new SpannableString(listPriceSpanText);
        }
        SpannableString listPriceSpanText = new SpannableString(listPriceText);
        // Both spans cover the whole text, and SPAN_EXCLUSIVE_EXCLUSIVE keeps them from growing
        // onto text inserted at either end.
        int gray = ContextCompat.getColor(mContext, R.color.gray);
        listPriceSpanText.setSpan(new StrikethroughSpan(), 0, listPriceSpanText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        listPriceSpanText.setSpan(new ForegroundColorSpan(gray), 0,
                listPriceSpanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return listPriceSpanText;
    }

    /**
     * 販売価格文言を返す.
     *
     * @param deviceKey deviceKey
     * @return 販売価格文言
     */
    public String getSalePriceText(final String deviceKey) {
        String SalePriceText = null;
        ContentData contentData = contentDatas.get(deviceKey);
        if (DmmCommonUtil.isEmpty(contentData)) {
            return null;
        }
        // The regular-campaign price takes priority over the discount price. Either one must be
        // above zero, and null is returned when neither applies.
        if (contentData.isRegularCampaign  && contentData.salePriceWithRegular > 0) {
            SalePriceText = getStringFromResource(R.string.digital_detail_yen,
                    StringUtil.moneyFormat(contentData.salePriceWithRegular));
        } else if (contentData.isDiscountCampaign && contentData.salePriceWithDiscount > 0) {
            SalePriceText = getStringFromResource(R.string.digital_detail_yen,
                    StringUtil.moneyFormat(contentData.salePriceWithDiscount));
        }

        return SalePriceText;
    }

    /**
     * android非対応時&HD版ダウンロード未対応時の注意文言を返す.
     *
     * @param deviceKey デバイスMAPのキー
     * @return android非対応時&HD版ダウンロード未対応時の注意文言
     */
    public String getNoticeText(final String deviceKey) {
        String noticeText = null;
        DigitalDetailDeviceItem deviceItem = deviceItems.get(deviceKey);
        if (DmmCommonUtil.isEmpty(deviceItem)) {
            return null;
        }
        // A device that the app cannot handle gets the not-playable notice unless its hiType is
        // "dl6". VR contents come next, then HD download items lacking HD DL support.
        if (!deviceItem.isAppHandleContents() && !deviceItem.hiType.equals("dl6")) {
            noticeText = getStringFromResource(R.string.digital_detail_not_play_this_device);
        } else if (deviceItem.isAndroidVrContents()) {
            noticeText = getStringFromResource(R.string.digital_detail_vr_download_only_vaApplication);
        } else if ("HD版ダウンロード".equals(deviceItem.highquality) && !hasHdDlContents) {
            noticeText = getStringFromResource(R.string.digital_detail_hd_download_only_pc);
        }
        return noticeText;
    }

    /**
     * APIから取得できる注意文言を返す.
     *
     * @param deviceKey デバイスMAPのキー
     * @return APIから取得できる注意文言
     */
    public String getApiNoticeText(final String deviceKey) {
        DigitalDetailDeviceItem deviceItem = deviceItems.get(deviceKey);
        if (DmmCommonUtil.isEmpty(deviceItem)) {
            return null;
        }
        // Items with an Android download never show the API notice; otherwise it comes from
        // contentDatas, which may have no entry for this key.
        if (deviceItem.android_download) {
            return null;
        } else {
            return !DmmCommonUtil.isEmpty(contentDatas.get(deviceKey))
                    ? contentDatas.get(deviceKey).apiNoticeText : null;
        }
    }

    /**
     * 購入・レンタル文言を返す.
     *
     * @return 購入・レンタル文言
     */
    public String getPurchaseText() {
        String purchaseText = null;
        // In order: no detail price, or a start time judged before the current time, gives null;
        // otherwise reserve or purchase wording depending on the reserve flag.
        if (!hasDetailPrice()) {
            // 詳細金額がない場合は表示しない
        } else if (TimeUtil.isBeforeTime(begin, TimeUtil.getCurrentTime())) {
            // 何も表示しない
        } else if (canReserveContents) {
            purchaseText = getStringFromResource(R.string.digital_detail_exec_reserve);
        } else {
            purchaseText = getStringFromResource(R.string.digital_detail_exec_purchase);
        }
        return purchaseText;
    }

    /**
     * もうすぐ配信の場合の文言を返す.
     *
     * @return もうすぐ文言
     */
    public String getComingSoonText() {
        String comingSoonText;
        // Returns text only when a detail price exists, the content is marked soon, and a delivery
        // start date is present; the date is formatted to day precision.
        if (!hasDetailPrice()) {
            // 詳細金額がない場合は表示しない
        } else if (!isSoonContents) {
            // もうすぐ配信作品でない場合は表示しない
        } else if (DmmCommonUtil.isEmpty(playBegin)) {
            // 配信開始日がない場合は表示しない
        } else {
            comingSoonText = getStringFromResource(R.string.digital_detail_coming_soon,
                    TimeUtil.dateConvertDayOnlyFormat(playBegin));
            return comingSoonText;
        }
        return null;
    }

    /**
     * もうすぐ配信の場合の文言を返す.
     *
     * @param begin 配信開始日
     * @return もうすぐ文言
     */
    public String getComingSoonText(final String begin) {
        String comingSoonText;
        // Unlike the no-argument version, this one ignores the detail price and soon flag and
        // checks only the given date.
        if (DmmCommonUtil.isEmpty(begin)) {
            return null;
        } else {
            comingSoonText = getStringFromResource(R.string.digital_detail_coming_soon,
                    TimeUtil.dateConvertDayOnlyFormat(begin));
            return comingSoonText;
        }
    }

    /**
     * カート追加ボタンの最終表示可否を返す.
     *
     * @param streamingShowAddBasket streaming用のカートに追加するボタンが表示されているかどうか
     * @param deviceKey デバイスMAPのキー
     * @return カート追加ボタンの最終表示可否
     */
    public boolean needShowAddBasket(final boolean streamingShowAddBasket,
            final String deviceKey) {
        // All four must hold: no streaming add button shown, not a soon item, a detail price
        // present, and the sales-period flag set for this key.
        return !streamingShowAddBasket && !isSoonContents && hasDetailPrice()
                && getSalesPeriod(deviceKey);
    }

    /**
     * カート確認ボタンの最終表示可否を返す.
     *
     * @param streamingShowAddBasket streaming用のカートに追加するボタンが表示されているかどうか
     * @return カート確認ボタンの最終表示可否
     */
    public boolean needShowConfirmBasket(final boolean streamingShowAddBasket) {
        // Shown only when the streaming add button is visible and a detail price exists.
        return streamingShowAddBasket && hasDetailPrice();
    }

    /**
     * 共通ポイント文言を返す.
     *
     * @param deviceKey デバイスMAPのキー
     * @return 共通ポイント文言
     */
    public String getCommonPointText(final String deviceKey) {
        ContentData contentData = contentDatas.get(deviceKey);
        if (DmmCommonUtil.isEmpty(contentData)) {
            return null;
        }
        // Zero or negative points give null, so no line is shown.
        if (contentData.commonPoint <= 0) {
            return null;
        }

        return getStringFromResource(R.string.digital_detail_point_common,
                (contentData.commonPoint));
    }

    /**
     * デジタルポイント文言を返す.
     *
     * @param deviceKey デバイスMAPのキー
     * @return デジタルポイント文言
     */
    public String getDigitalPointText(final String deviceKey) {
        ContentData contentData = contentDatas.get(deviceKey);
        if (DmmCommonUtil.isEmpty(contentData)) {
            return null;
        }
        // Same rule as the common points: a count of 0 or less gives null.
        if (contentData.digitalPoint <= 0) {
            return null;
        }

        return getStringFromResource(R.string.digital_detail_point_digital,
                (contentData.digitalPoint));
    }

    /**
     * デフォルトポイント文言を返す.
     *
     * @param deviceKey デバイスMAPのキー
     * @return デフォルトポイント文言
     */
    public String getDefaultPointText(final String deviceKey) {
        ContentData contentData = contentDatas.get(deviceKey);
        if (DmmCommonUtil.isEmpty(contentData)) {
            return null;
        }
        if (contentData.defaultPoint <= 0) {
            return null;
        }

        // The "more" wording is used when common or digital points are also shown. For example,
        // common 10, digital 0 and default 5 produces the "more" form with 5.
        if (contentData.commonPoint <= 0 && contentData.digitalPoint <= 0) {
            return getStringFromResource(R.string.digital_detail_point_default,
                    (contentData.defaultPoint));
        } else {
            return getStringFromResource(R.string.digital_detail_point_default_more,
                    (contentData.defaultPoint));
        }
    }

    /**
     * お気に入り追加に使用するproduct_idを返す.
     *
     * @param deviceKey デバイスMAPのキー
     * @return お気に入り追加に使用するproduct_id. 詳細金額がない場合はnullが返る.
     */
    public String getAddFavoriteId(final String deviceKey) {
        // Without a detail price no id is returned, even when the key exists.
        if (hasDetailPrice()) {
            return getProductId(deviceKey);
        }
        return null;
    }

    /**
     * 無料サンプル動画再生の表示可否を返す.
     *
     * @return 無料サンプル動画再生の表示可否
     */
    public boolean needShowPlayFreeVideoView() {
        // The exact opposite of needShowContentItemsContainer: the free sample view replaces the
        // purchase container when there is no detail price.
        return !hasDetailPrice();
    }

    /**
     * アプリ内で購入不可時の文言を返す.
     *
     * @return アプリ内で購入不可時の文言
     */
    public String getUnavailablePurchaseFromAppText() {
        // Text appears only for token-limited contents, the same condition as getSpLink.
        if (hasUnavailablePurchaseFromApp()) {
            return getStringFromResource(R.string.digital_detail_toukenLimited_comment);
        }
        return null;
    }

    /**
     * アプリ外へリダイレクトするためのURLを返す.
     * <p>
     * SPブラウザ用の遷移。
     * </p>
     *
     * @param navi2 カテゴリ
     * @return アプリ外で購入させるためのURL
     */
    public String getSpLink(final String navi2) {
        // Null unless the contents are token-limited. The base address is chosen by whether the
        // shop name is an adult floor; for example, navi2 "video" and id "abc1" add
        // "digital/video/-/detail/=/cid=abc1/".
        if (!isTokenFunClubContents) {
            return null;
        }
        return (FloorData.isAdultFloorByShopName(shopName) ? "https://www.adult-store.example/"
                : "https://www.general-store.example/")
                + "digital/" + navi2 + "/-/detail/=/cid=" + contentId + "/";
    }

    /**
     * 配信されているかを判定する.<br>
     *
     * @param serverTime サーバーから取得した時間
     * @return true:配信済み, false:配信前
     */
    public boolean isDeliveryCompletion(final String serverTime) {
        // The end string is converted first, but an isFinished flag of true decides the result on
        // its own.
        Calendar calendar = TimeUtil.convertString2Calendar(end);
        return isFinished || TimeUtil.isBefore(calendar, serverTime);
    }

    /**
     * アプリ内で購入不可かを判定する.<br>
     *
     * @return true:購入不可, false:購入可能
     */
    public boolean hasUnavailablePurchaseFromApp() {
        return isTokenFunClubContents;
    }

    /**
     * 価格が不正な場合のメッセージを返す.<br>
     *
     * @return 値がおかしい場合のみ文言を返す
     */
    public String getHasInvalidPriceText() {
        // Reflects the flag gathered over all device entries in the constructor, not any single
        // key.
        return mHasInvalidPrice ? getStringFromResource(R.string.error_msg_price) : null;
    }

    /**
     * 詳細金額を持っているか判定する.
     * @return true:持っている, false:持っていない
     */
    private boolean hasDetailPrice() {
        return detailPrice > 0;
    }

    /**
     * Passes the format arguments to Resources.getString, so the resource's placeholders must
     * match the argument count and types.
     */
    private String getStringFromResource(final int id, final Object... formatArgs) {
        return mContext.getResources().getString(id, formatArgs);
    }

    /**
     * Streaming/Download 購入ボタン表示データ.
     */
    public static class ContentData {
        /**
         * All fields are private but are read and written directly by the outer class, which Java
         * allows for nested classes.
         */
        private String productId;
        private String productBeginDate;
        /**
         * True when the few-days flag for this key was false; read by getSalesPeriod.
         */
        private boolean canSalesPeriod;
        private boolean isDiscountCampaign;
        private boolean isRegularCampaign;

        /**
         * Only true together with isDiscountCampaign, because the constructor requires a current
         * campaign.
         */
        private boolean isHalfCampaign;
        private String discountCampaignLimit;
        private String regularCampaignLimit;
        /**
         * Used as the struck-through list price only when a regular campaign is active and this is
         * above zero.
         */
        private int listPriceWithRegular;
        private int salePriceWithRegular;
        /**
         * Zero whenever there is no discount campaign.
         */
        private int salePriceWithDiscount;
        private int price;
        /**
         * The raw expiry text; getSellingSpanText adds a line break when it contains the
         * after-purchase marker.
         */
        private String sellingSpanText;

        private String apiNoticeText;
        private int commonPoint;
        private int digitalPoint;
        private int defaultPoint;
    }

}
