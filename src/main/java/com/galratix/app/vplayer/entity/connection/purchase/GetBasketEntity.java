/*
 * Models the basket API response, which Gson maps onto the nested classes, and turns its order
 * rows into BasketProductListItem objects for display. Fields whose JSON shape can vary are typed
 * Object. The get helpers take such a raw value and return null for null or a JSON array. From a
 * Map they build the typed object by hand, converting numeric values through Double.
 * createBasketProductList walks a given order list and copies identity, quality and detail fields.
 * It builds a title prefix from string resources, then picks the shown price and campaign label by
 * trying sale, half-mobile, regular and discount prices in that order, keeping the lowest. Last,
 * an active point-back campaign may replace the label.
 */
package com.galratix.app.vplayer.entity.connection.purchase;

import android.content.Context;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.ApiResult;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.parts.BasketProductListItem;
import com.galratix.app.vplayer.utility.TimeUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Gson fills data from the response body. The nested classes are non-static inner classes, so
 * every Sale, Discount, Info and similar object built by the helpers below is created with new
 * inside an instance method and is tied to this entity.
 */
public class GetBasketEntity extends ApiResult implements Serializable {
    /** シリアライズ用ユニークID */
    private static final long serialVersionUID = -3860252211714918800L;
    /** データ */
    public Data data;

    /**
     *  Basket
     */
    public class Basket {
        /** バスケットID */
        @SerializedName("basket_id")
        public String mBasketId;
        /** サービス種別 */
        @SerializedName("basket_service_type")
        public String mBasketServiceType;
        /** members service ID */
        @SerializedName("service_id")
        public String mServiceId;
        /** members ID */
        @SerializedName("member_id")
        public String mMemberId;
        /** members ID カテゴリ */
        @SerializedName("member_id_category")
        public String mMemberIdCategory;
        /** アクティブ */
        @SerializedName("active")
        public String mActive;
        /** 更新日時 */
        @SerializedName("stamp")
        public String mStamp;
        /** 商品ID LIST */
        @SerializedName("basket_product_info")
        public List<BasketProductInfo> basketProductInfos;
    }

    /**
     * BasketProductInfo Inner Class
     */
    public class BasketProductInfo {
        /** バスケットID */
        @SerializedName("basket_id")
        public String mBasketId;
        /** 商品ID */
        @SerializedName("product_id")
        public String mProductId;
        /** 最下層商品別ID */
        @SerializedName("product_info_id")
        public String mProductInfoId;
        /** 登録価格 */
        @SerializedName("basket_in_price")
        public String mBasketInPrice;
        /** 属性 */
        @SerializedName("attribute")
        public String mAttribute;
        /** 更新日時 */
        @SerializedName("stamp")
        public String mStamp;
        /** メーカー */
        @SerializedName("shop_name")
        public String mShopName;
    }

    /**
     * Order
     */
    public class Order {
        /** バスケットにあるor未決済注文 LIST */
        @SerializedName("Order")
        public List<OrderData> mOrderList;
        /** 合計金額 */
        @SerializedName("Total")
        public Total mTotal;
    }

    /**
     * Order の data
     */
    public class OrderData {
        /** 端末種別 */
        @SerializedName("appli_type")
        public String mAppliType;
        /** dc_shop_class テーブルのクラス名 */
        @SerializedName("dc_class_name")
        public String mDcClassName;
        /** ファイル */
        @SerializedName("file")
        public String mFile;
        /** ファイルタイプ */
        @SerializedName("file_type")
        public String mFileType;
        /** シリーズＩＤ */
        @SerializedName("series_id")
        public String mSeriesId;
        /** 商品ID */
        @SerializedName("product_id")
        public String mProductId;
        /** 商品名 */
        @SerializedName("product_name")
        public String mProductName;
        /** コンテンツ種別 */
        @SerializedName("content_type")
        public String mContentType;
        /** コンテンツID */
        @SerializedName("content_id")
        public String mContentId;
        /** HDストリーミングフラグ */
        @SerializedName("hd_stream_flag")
        public boolean mHdStreamFlag;
        /** 店名 */
        @SerializedName("shop_name")
        public String mShopName;
        /** 店名(モバイル) */
        @SerializedName("shop_mobile")
        public String mShopMobile;
        /** 属性 */
        @SerializedName("attribute")
        public String mAttribute;
        /** 個数 */
        @SerializedName("quantity")
        public String mQuantity;
        /** 定価 */
        @SerializedName("fixed_price")
        public String mFixedPrice;
        /** 消費税 */
        @SerializedName("unit_tax")
        public String mUnitTax;
        /** 販売価格 */
        @SerializedName("sales_price")
        public String mSalesPrice;
        /** 消費税込みの販売価格 */
        @SerializedName("sales_price_add_tax")
        public String mSalesPriceAddTax;
        /** 販売価格変化flag true:変化あり、false:変化なし */
        @SerializedName("change_price_flag")
        public boolean mChangePriceFlag;
        /** キャンペーン情報 */
        @SerializedName("campaign_info")
        public CampaignInfo mCampaignInfo;
        /** ポイント還元キャンペーン情報 */
        @SerializedName("pointback_campaign_info")
        public PointBackCampaignInfo pointBackCampaignInfo;
        /** 画像ファイルのパス */
        @SerializedName("package_image")
        public String mPackageImage;
        /** 子供側のID */
        @SerializedName("child_content_id")
        public Object mChildContentId;
        /** 子供側の商品ID */
        @SerializedName("child_product_id")
        public Object mChildProductId;
        /** アクセス権付与条件タイプ */
        @SerializedName("grant_issue_type")
        public String mGrantIssueType;
        /** アクセス権付与ポイント */
        @SerializedName("grant_point")
        public String mGrantPoint;
        /** アクセス権付与用有効期限 */
        @SerializedName("grant_valid_days")
        public String mGrantValidDays;
        /** アクセス権の有効期限付与する条件のタイプ */
        @SerializedName("transfer_type")
        public String mTransferType;
        /** 海外アクセス許可フラグ */
        @SerializedName("is_allow_foreign")
        public boolean mIsAllowForeign;
        /** ストリーミング販売保証フラグ */
        @SerializedName("is_sale_stream")
        public boolean mIsSaleStream;
        /** パック商品がストリーミングパック商品か */
        @SerializedName("is_stream_pack")
        public String mIsStreamPack;
        /** 高画質商品かどうかを示すフラグ */
        @SerializedName("is_high_quality")
        public boolean mIsHighQuality;
        /** 会員向け有効フラグ */
        @SerializedName("is_valid_for_member")
        public boolean mIsValidForMember;
        /** 予約状態フラグ */
        @SerializedName("is_reserve_status")
        public boolean mIsReserveStatus;
        /** 料金パターン */
        @SerializedName("rate_pattern")
        public Object mRatePattern;
        /** toaster_disc_id */
        @SerializedName("toaster_disc_id")
        public Object mToasterDiscId;
        /** is_3m_download */
        @SerializedName("is_3m_download")
        public boolean mIs3mDownload;
        /** パックかどうかフラグ*/
        @SerializedName("has_packst_flag")
        public boolean mHasPackstFlag;
        /** ショップ */
        @SerializedName("shop")
        public String mShop;
        /** ショップフロア */
        @SerializedName("shop_floor")
        public Object mShopFloor;
        /** 画質タイプ(HD, HQ, 4K, 8K)もしくは null */
        @SerializedName("type")
        public Map<String, String> mType;
        /** 有効フラグ */
        @SerializedName("enable_flag")
        public boolean mEnableFlag;
        /** detail情報*/
        @SerializedName("detail")
        public Map<String, String> mDetail;
        /** タイトルコード*/
        @SerializedName("title_code")
        public String mTitleCode;
        /** プリフィックスの情報 */
        @SerializedName("prefix")
        public Object mPrefix;
        /** タグ */
        @SerializedName("tag")
        public Object mTag;
        /** パックタイプ */
        @SerializedName("pack_type")
        public String mPackType;
        /** pack_basket_duplicate */
        @SerializedName("pack_basket_duplicate")
        public PackBasketDuplicate mPackBasketDuplicate;
        /** pack_purchase_duplicate*/
        @SerializedName("pack_purchase_duplicate")
        public PackPurchaseDuplicate mPackPurchaseDuplicate;
        /** 詳細情報 */
        @SerializedName("get_detail")
        public GetDetail mGetDetail;
        /** 販売される時点での価格*/
        @SerializedName("realtime_price")
        public String mRealTimePrice;
    }

    /**
     * Total
     */
    public class Total {
        /** 定価の合計 */
        @SerializedName("fixed_price_total")
        public String mFixedPriceTotal;
        /** 消費税 */
        @SerializedName("unit_tax_total")
        public String mUnitTaxTotal;
        /** 販売価格の合計 */
        @SerializedName("sales_price_total")
        public String mSalesPriceTotal;
        /** 消費税込みの販売価格の合計 */
        @SerializedName("sales_price_total_add_tax")
        public String mSalesPriceTotalAddTax;
    }

    /**
     * CampaignInfo
     */
    public class CampaignInfo {
        /** セール情報 */
        @SerializedName("sale")
        public Object mSale;
        /** ハーフモバイル情報 */
        @SerializedName("half_mobile")
        public Object mHalfMobile;
        /** Discount情報 */
        @SerializedName("discount")
        public Object mDiscount;
        /** Regular情報 */
        @SerializedName("regular")
        public Object mRegular;
    }

    /**
     * Sale
     */
    public class Sale {
        /** 本来の値段 */
        @SerializedName("origin_price")
        public String mOriginPrice;
        /** 消費税 */
        @SerializedName("tax")
        public String mTax;
        /** 販売価格 */
        @SerializedName("sales_price")
        public String mSalesPrice;
        /** 消費税込みの販売価格 */
        @SerializedName("sales_price_add_tax")
        public String mSalesPriceAddTax;;
    }

    /**
     * PointBackCampaignInfo
     */
    public class PointBackCampaignInfo {
        /** ポイント還元キャンペーンデータ */
        @SerializedName("info")
        public PointBackInfo pointBackInfo;
    }

    /**
     * PointBackInfo
     */
    public class PointBackInfo {
        /** ポイント還元率 */
        @SerializedName("grant_rate")
        public String grantRate;
        /** キャンペーン開始日 */
        @SerializedName("begin")
        public String pointBackBegin;
        /** キャンペーン終了日 */
        @SerializedName("end")
        public String pointBackEnd;
    }


    /**
     * HalfMobile
     */
    public class HalfMobile {
        /** 本来の値段 */
        @SerializedName("origin_price")
        public String mOriginPrice;
        /** 本来の値段(消費税込み) */
        @SerializedName("origin_price_add_tax")
        public String mOriginPriceAddTax;
        /** 消費税 */
        @SerializedName("tax")
        public String mTax;
        /** 販売価格 */
        @SerializedName("sales_price")
        public String mSalesPrice;
        /** 消費税込みの販売価格 */
        @SerializedName("sales_price_add_tax")
        public String mSalesPriceAddTax;;
    }

    /**
     * Discount
     */
    public class Discount {
        /** キャンペーン判定フラグ */
        @SerializedName("isCampaign")
        public boolean mIsCampaign;
        /** 本来の値段 */
        @SerializedName("origin_price")
        public String mOriginPrice;
        /** 本来の値段(消費税込み) */
        @SerializedName("origin_price_add_tax")
        public String mOriginPriceAddTax;
        /** 消費税 */
        @SerializedName("tax")
        public String mTax;
        /** 販売価格 */
        @SerializedName("sales_price")
        public String mSalesPrice;
        /** 消費税込みの販売価格 */
        @SerializedName("sales_price_add_tax")
        public String mSalesPriceAddTax;;
        /** Discountの内容 */
        @SerializedName("info")
        public Map<String, Info> mInfo;
    }

    /**
     * Discount → Info
     * Discountの内容
     */
    public class Info {
        /** キャンペーンID */
        @SerializedName("campaign_id")
        public String mCampaignId;
        /** キャンペーン名 */
        @SerializedName("campaign_name")
        public String mCampaignName;
        /** キャンペーンキーワード名 */
        @SerializedName("campaign_keyword_name")
        public String mCampaignKeywordName;
        /** 開始時刻 */
        @SerializedName("begin")
        public String mBegin;
        /** 終了時刻 */
        @SerializedName("end")
        public String mEnd;
        /** 半額フラグ */
        @SerializedName("half_price_flag")
        public String mHalfPriceFlag;
        /** キャンペーン価格 */
        @SerializedName("campaign_price")
        public String mCampaignPrice;
        /** キャンペーン価格（消費税込み） */
        @SerializedName("campaign_price_add_tax")
        public String mCampaignPriceAddTax;
    }

    /**
     * Regular
     */
    public class Regular {
        /** キャンペーン判定フラグ */
        @SerializedName("isCampaign")
        public boolean mIsCampaign;
        /** 本来の値段 */
        @SerializedName("origin_price")
        public String mOriginPrice;
        /** 本来の値段(消費税込み) */
        @SerializedName("origin_price_add_tax")
        public String mOriginPriceAddTax;
        /** 消費税 */
        @SerializedName("tax")
        public String mTax;
        /** 販売価格 */
        @SerializedName("sales_price")
        public String mSalesPrice;
        /** 消費税込みの販売価格 */
        @SerializedName("sales_price_add_tax")
        public String mSalesPriceAddTax;;
        /**
         * getRegular fills this from the raw map's Boolean "info" value. In the Discount block the
         * same JSON name holds a map of campaign entries instead.
         */
        @SerializedName("info")
        public boolean mInfo;
    }

    /**
     * PackBasketDuplicate
     */
    public class PackBasketDuplicate {
        /** flag */
        @SerializedName("flag")
        public boolean mFlag;
    }

    /**
     * PackPurchaseDuplicate
     */
    public class PackPurchaseDuplicate {
        /** flag */
        @SerializedName("flag")
        public boolean mFlag;
        /**
         * Gson reads a JSON boolean under the product_id key here. createBasketProductList only
         * reads mFlag from this object.
         */
        @SerializedName("product_id")
        public boolean mProductId;
    }

    /**
     * GetDetail
     */
    public class GetDetail {
        /** content_id */
        @SerializedName("content_id")
        public String mContentId;
        /** comment_id */
        @SerializedName("comment_id")
        public String mCommentId;
        /** product_id */
        @SerializedName("product_id")
        public String mProductId;
        /** series_id */
        @SerializedName("series_id")
        public String mSeriesId;
        /** title（文字列） */
        @SerializedName("title")
        public String mTitle;
        /** ファイルID */
        @SerializedName("file")
        public String mFile;
        /** is_package */
        @SerializedName("is_package")
        public String mIsPackage;
        /** is_sale_stream */
        @SerializedName("is_sale_stream")
        public String mIsSaleStream;
        /** view_status */
        @SerializedName("view_status")
        public String mViewStatus;
        /** review_score */
        @SerializedName("review_score")
        public String mReviewScore;
        /** allow_foreign */
        @SerializedName("allow_foreign")
        public String mAllowForeign;
        /** content_type */
        @SerializedName("content_type")
        public String mContentType;
        /** price */
        @SerializedName("price")
        public String mPrice;
        /** DRM */
        @SerializedName("DRM")
        public String mDrm;
        /** is_listview */
        @SerializedName("is_listview")
        public String mIsListView;
        /** stamp */
        @SerializedName("stamp")
        public String mStamp;
        /** trans_type */
        @SerializedName("trans_type")
        public String mTransType;
        /** begin */
        @SerializedName("begin")
        public String mBegin;
        /** end */
        @SerializedName("end")
        public String mEnd;
        /** movie[ "MovieID": { movie情報 } ] */
        @SerializedName("movie")
        public Map<String, Movie> mMovie;
        /** photo[{photo情報}] */
        @SerializedName("photo")
        public List<Photo> mPhoto;
        /** license_expire_on_purchase */
        @SerializedName("license_expire_on_purchase")
        public String mLicenseExpireOnPurchase;
        /** expire */
        @SerializedName("expire")
        public String mExpire;
        /** label_id */
        @SerializedName("label_id")
        public String mLabelId;
        /** is_stream_pack */
        @SerializedName("is_stream_pack")
        public String mIsStreamPack;
        /** owner_id */
        @SerializedName("owner_id")
        public String mOwnerId;
    }

    /**
     * Movie
     */
    public class Movie {
        /** id */
        @SerializedName("id")
        public String mId;
        /** begin */
        @SerializedName("begin")
        public String mBegin;
        /** product_id */
        @SerializedName("product_id")
        public String mProductId;
        /** content_pattern_id */
        @SerializedName("content_pattern_id")
        public String mContentPatternId;
        /** chromecast_content_pattern_id */
        @SerializedName("chromecast_content_pattern_id")
        public String mChromecastContentPatternId;
        /** android_content_pattern_id */
        @SerializedName("android_content_pattern_id")
        public String mAndroidContentPatternId;
        /** iphone_content_pattern_id */
        @SerializedName("iphone_content_pattern_id")
        public String mIphoneContentPatternId;
        /** actvila_content_pattern_id */
        @SerializedName("actvila_content_pattern_id")
        public String mActvilaContentPatternId;
        /** vita_content_pattern_id */
        @SerializedName("vita_content_pattern_id")
        public String mVitaContentPattern_id;
        /** mp4_stream_content_pattern_id */
        @SerializedName("mp4_stream_content_pattern_id")
        public String mMp4StreamContentPatternId;
        /** stream_host_id */
        @SerializedName("stream_host_id")
        public String mStreamHostId;
        /** download_host_id */
        @SerializedName("download_host_id")
        public String mDownloadHostId;
        /** chromecast_host_id */
        @SerializedName("chromecast_host_id")
        public String mChromeCastHostId;
        /** android_host_id */
        @SerializedName("android_host_id")
        public String mAndroidHostId;
        /** iphone_host_id */
        @SerializedName("iphone_host_id")
        public String mIphoneHostId;
        /** actvila_host_id */
        @SerializedName("actvila_host_id")
        public String mActvilaHostId;
        /** vita_host_id */
        @SerializedName("vita_host_id")
        public String mVitaHostId;
        /** mp4_stream_host_id */
        @SerializedName("mp4_stream_host_id")
        public String mMp4StreamHostId;
        /** android_drm_host_id */
        @SerializedName("android_drm_host_id")
        public String mAndroidDrmHostId;
        /** iphone_drm_host_id */
        @SerializedName("iphone_drm_host_id")
        public String mIphoneDrmHostId;
        /** settopbox_play_status */
        @SerializedName("settopbox_play_status")
        public String mSetTopboxPlayStatus;
        /** stamp */
        @SerializedName("stamp")
        public String mStamp;
        /** comment */
        @SerializedName("comment")
        public String mComment;
        /** play_time */
        @SerializedName("play_time")
        public String mPlayTime;
    }

    /**
     * Photo
     */
    public class Photo {
        /** id */
        @SerializedName("id")
        public String mId;
        /** content_id */
        @SerializedName("content_id")
        public String mContentId;
        /** product_id */
        @SerializedName("product_id")
        public String mProductId;
        /** file_size */
        @SerializedName("file_size")
        public String mFileSize;
        /** download_host_id */
        @SerializedName("download_host_id")
        public String mDownloadHostId;
        /** photo_begin */
        @SerializedName("photo_begin")
        public String mPhotoBegin;
        /** photo_end */
        @SerializedName("photo_end")
        public String mPhotoEnd;
        /** begin */
        @SerializedName("begin")
        public String mBegin;
        /** stamp */
        @SerializedName("stamp")
        public String mStamp;
    }

    /**
     * Data
     */
    public class Data {
        /** カートの情報 */
        @SerializedName("basket")
        public Basket basket;
        /** 注文データ */
        @SerializedName("order")
        public Order mOrder;
        /** 予約移動商品がカートにあるか */
        @SerializedName("contains_goto_item")
        public boolean containsGotoItem;
    }

    /**
     * getPrefix
     * @param object JSONでのObject
     * @return prefixデータ、無い場合　null
     */
    public Map<String, Objects> getPrefix(Object object) {
        // Gson turns a JSON object held in an Object field into a Map, so that is the only shape
        // treated as prefix data. The caller only calls containsKey on the result and never reads
        // its values.
        if (object instanceof Map) {
            // The cast is unchecked because generics are erased at runtime, so nothing about the
            // value type is verified here.
            return (Map<String, Objects>)object;
        } else if (object instanceof List) {
            // A JSON array, which Gson gives as a List, yields null just like a missing value, so
            // the caller leaves the prefix empty.
            return null;
        } else {
            // Covers null and scalar values such as strings, numbers and booleans.
            return null;
        }
    }

    /**
     * getProductNote
     * @param object JSONでのObject
     * @return getProductNoteデータ、無い場合　null
     */
    public Map<String, String> getProductNote(Object object) {
        // Same shape test as getPrefix, with the result typed for String values.
        if (object instanceof Map) {
            // Value types are not checked here; a non-String value only shows up when a caller
            // reads it as a String.
            return (Map<String, String>)object;
        } else if (object instanceof List) {
            return null;
        } else {
            return null;
        }
    }

    /**
     * Saleデータの取り出し
     * @param object JSONでのObject
     * @return Saleデータ、無い場合　null
     */
    public Sale getSale(Object object) {
        // Null means campaign_info had no sale key or had JSON null, so no Sale is built and the
        // sale branch of createBasketProductList is skipped.
        if (null == object) {
            return null;
        } else if (object instanceof List) {
            // A JSON array for sale, which Gson gives as a List, counts as no sale.
            return null;
        } else if (object instanceof Map) {
            // Created as an inner instance bound to this entity.
            Sale sale = new Sale();
            // Keys are JSON member names, not Java field names, because this map is Gson's raw
            // view of the object and @SerializedName plays no part in it.
            Map<String, Object> map = (Map<String, Object>)object;
            // origin_price must arrive as a JSON string; a JSON number would fail this cast with
            // ClassCastException.
            sale.mOriginPrice = (String)map.get("origin_price");
            // With default settings, Gson stores JSON numbers inside an untyped Object as Double,
            // and intValue truncates toward zero, so 98.0 becomes "98" and 98.7 becomes "98". A
            // missing tax key unboxes null and throws NullPointerException.
            sale.mTax = String.valueOf(((Double)map.get("tax")).intValue());
            // Unlike the taxed field, sales_price is kept as the raw string.
            sale.mSalesPrice = (String)map.get("sales_price");
            // This taxed price is the one createBasketProductList shows and compares with
            // Integer.parseInt. For example, 1100.0 becomes "1100", a plain digit string that
            // parseInt accepts.
            sale.mSalesPriceAddTax = String.valueOf(((Double)map.get("sales_price_add_tax")).intValue());
            return sale;
        } else {
            // Scalars such as a string or number also yield null.
            return null;
        }
    }

    /**
     * HalfMobileデータの取り出し
     * @param object JSONでのObject
     * @return HalfMobileデータ、無い場合　null
     */
    public HalfMobile getHalfMobile(Object object) {
        // Same null, List and Map dispatch as getSale.
        if (null == object) {
            return null;
        } else if (object instanceof List) {
            return null;
        } else if (object instanceof Map) {
            HalfMobile halfMobile = new HalfMobile();
            Map<String, Object> map = (Map<String, Object>)object;
            // Both original prices must be JSON strings in this block, whereas getDiscount and
            // getRegular read origin_price_add_tax as a number.
            halfMobile.mOriginPrice = (String)map.get("origin_price");
            halfMobile.mOriginPriceAddTax = (String)map.get("origin_price_add_tax");
            // Numeric, converted through Double and truncated as in getSale.
            halfMobile.mTax = String.valueOf(((Double)map.get("tax")).intValue());
            halfMobile.mSalesPrice = (String)map.get("sales_price");
            // This becomes the item's sales price when no price was chosen yet or when it is not
            // above the price chosen so far.
            halfMobile.mSalesPriceAddTax = String.valueOf(((Double)map.get("sales_price_add_tax")).intValue());
            return halfMobile;
        } else {
            return null;
        }
    }

    /**
     * Discountデータの取り出し
     * @param object JSONでのObject
     * @return Discountデータ、無い場合　null
     */
    public Discount getDiscount(Object object) {
        // Null yields no Discount, so the discount branch of createBasketProductList is skipped.
        if (null == object) {
            return null;
        } else if (object instanceof List) {
            return null;
        } else if (object instanceof Map) {
            Discount discount = new Discount();
            Map<String, Object> map = (Map<String, Object>)object;
            // isCampaign must be a JSON boolean; a missing key unboxes null into the primitive
            // field and throws.
            discount.mIsCampaign = (Boolean)map.get("isCampaign");
            discount.mOriginPrice = (String)map.get("origin_price");
            // Here origin_price_add_tax is numeric, so 1320.0 gives "1320".
            discount.mOriginPriceAddTax = String.valueOf(((Double)map.get("origin_price_add_tax")).intValue());
            discount.mTax = String.valueOf(((Double)map.get("tax")).intValue());
            discount.mSalesPrice = (String)map.get("sales_price");
            // createBasketProductList compares this against the current price and uses it only
            // when it is equal or lower.
            discount.mSalesPriceAddTax = String.valueOf(((Double)map.get("sales_price_add_tax")).intValue());

            // A missing or null info leaves mInfo null, which createBasketProductList checks
            // before iterating.
            if (null != map.get("info")) {
                // A JSON array under info is ignored and also leaves mInfo null.
                if (map.get("info") instanceof Map) {
                    Map<String, Object> map_discount = (Map<String, Object>)map.get("info");
                    // HashMap keeps no insertion order, so later loops over mInfo visit campaigns
                    // in an unspecified order.
                    discount.mInfo = new HashMap<String, Info>();
                    // Each entry is keyed by a member name of the info object and must itself be a
                    // JSON object, or the cast below fails.
                    for (Map.Entry<String, Object> entry : map_discount.entrySet()) {
                        Info info = new Info();
                        Map<String, Object> map_info = (Map<String, Object>)entry.getValue();
                        info.mCampaignId = (String)map_info.get("campaign_id");
                        info.mCampaignName = (String)map_info.get("campaign_name");
                        info.mCampaignKeywordName = (String)map_info.get("campaign_keyword_name");
                        info.mBegin = (String)map_info.get("begin");
                        info.mEnd = (String)map_info.get("end");
                        // half_price_flag is copied as given and is not interpreted anywhere in
                        // this file.
                        info.mHalfPriceFlag = (String)map_info.get("half_price_flag");
                        info.mCampaignPrice = (String)map_info.get("campaign_price");
                        // Numeric and truncated like the other taxed prices; it becomes the item's
                        // campaign price when the campaign period covers the current date.
                        info.mCampaignPriceAddTax = String.valueOf(((Double)map_info.get("campaign_price_add_tax")).intValue());
                        // The JSON member name is kept as the map key, one Info per name.
                        discount.mInfo.put(entry.getKey(), info);
                    }
                }
            }
            // Returned even when info was absent, so a Discount can carry prices with no campaign
            // entries.
            return discount;
        } else {
            return null;
        }
    }

    /**
     * Regularデータの取り出し
     * @param object JSONでのObject
     * @return Regularデータ、無い場合　null
     */
    public Regular getRegular(Object object) {
        // Same dispatch as getDiscount.
        if (null == object) {
            return null;
        } else if (object instanceof List) {
            return null;
        } else if (object instanceof Map) {
            Regular regular = new Regular();
            Map<String, Object> map = (Map<String, Object>)object;
            // Read here, but createBasketProductList uses a Regular whether this flag is true or
            // false.
            regular.mIsCampaign = (Boolean)map.get("isCampaign");
            regular.mOriginPrice = (String)map.get("origin_price");
            regular.mOriginPriceAddTax = String.valueOf(((Double)map.get("origin_price_add_tax")).intValue());
            regular.mTax = String.valueOf(((Double)map.get("tax")).intValue());
            // Unlike the other helpers, sales_price is numeric in this block and truncated like
            // the taxed fields.
            regular.mSalesPrice = String.valueOf(((Double)map.get("sales_price")).intValue());
            regular.mSalesPriceAddTax = String.valueOf(((Double)map.get("sales_price_add_tax")).intValue());
            // info is a JSON boolean in this block. A null value throws when unboxed into the
            // primitive field.
            regular.mInfo = (Boolean)map.get("info");
            return regular;
        } else {
            return null;
        }
    }

    /**
     * カート一覧の作成
     * @param orderList カート一覧のJSON項目
     * @param currentDate 現在日時
     * @param context コンテキスト
     * @return BasketProductListItemのArrayList、orderList == null の場合、null
     */
    public ArrayList<BasketProductListItem> createBasketProductList(List<OrderData> orderList, String currentDate, Context context) {
        // orderListがnullの場合、nullを返す
        if (null == orderList) {
            // Callers must tell this null apart from an empty list; an empty orderList returns an
            // empty ArrayList.
            return null;
        }

        // One item is built per non-null OrderData, in list order.
        ArrayList<BasketProductListItem> items = new ArrayList<>();
        // orderListの中のオーダーデータを取り出す
        for (OrderData orderData : orderList) {
            // orderDataがnullの場合、スキップする
            if (orderData == null) {
                // Null rows are dropped, so the result can be shorter than orderList.
                continue;
            }
            // Each item starts unchecked for deletion and not marked as a favourite, and fields
            // are then filled from the row in the steps below.
            BasketProductListItem basketProductListItem = new BasketProductListItem();
            basketProductListItem.mIsDeleteCheck = false;
            basketProductListItem.mPackageImageUrl = orderData.mPackageImage;
            basketProductListItem.mProductId = orderData.mProductId;
            basketProductListItem.mShopName = orderData.mShopName;
            // Only a present object whose flag is true sets the item flag; a null object or a
            // false flag leaves the item's field unassigned here.
            if (orderData.mPackBasketDuplicate != null) {
                if (orderData.mPackBasketDuplicate.mFlag) {
                    basketProductListItem.mPackBasketDuplicate = true;
                }
            }
            // Same rule as the basket duplicate: true only when the object exists and its flag is
            // set.
            if (orderData.mPackPurchaseDuplicate != null) {
                if (orderData.mPackPurchaseDuplicate.mFlag) {
                    basketProductListItem.mPackPurchaseDuplicate = true;
                }
            }

            // 属性がadultの場合、アダルトフラグを立てる
            if (orderData.mAttribute.equals("adult")) {
                basketProductListItem.mAdultFlag = true;
            } else {
                basketProductListItem.mAdultFlag = false;
            }
            // Copied straight from enable_flag without interpretation.
            basketProductListItem.mEnableFlag = orderData.mEnableFlag;
            // All four quality flags are reset before mType is read, so a type absent from the map
            // stays false.
            basketProductListItem.mPlayTypeHd = false;
            basketProductListItem.mPlayTypeHq = false;
            basketProductListItem.mPlayType4k = false;
            basketProductListItem.mPlayType8k = false;
            // A null or empty type map leaves every quality flag false.
            if (null != orderData.mType && !orderData.mType.isEmpty()) {
                Iterator iterator = orderData.mType.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String,String> entry = (Map.Entry<String, String>)iterator.next();
                    // Only keys matter: values are ignored, and keys other than HD, HQ, 4K and 8K
                    // are skipped. For example, {"HD": ..., "4K": ...} sets mPlayTypeHd and
                    // mPlayType4k and nothing else.
                    if (entry.getKey().equals("HD")) {
                        basketProductListItem.mPlayTypeHd = true;
                    } else if (entry.getKey().equals("HQ")) {
                        basketProductListItem.mPlayTypeHq = true;
                    } else if (entry.getKey().equals("4K")) {
                        basketProductListItem.mPlayType4k = true;
                    } else if (entry.getKey().equals("8K")) {
                        basketProductListItem.mPlayType8k = true;
                    }
                }
            }

            // コンテンツID
            if (null != orderData.mGetDetail) {
                // Content ID, view status and foreign access come only from get_detail; without it
                // none of them is assigned here.
                basketProductListItem.mContentId = orderData.mGetDetail.mContentId;
                // A non-empty detail title wins; a null or "" title falls back to product_name.
                if (null != orderData.mGetDetail.mTitle && !orderData.mGetDetail.mTitle.isEmpty()) {
                    basketProductListItem.mTitle = orderData.mGetDetail.mTitle;
                } else {
                    basketProductListItem.mTitle = orderData.mProductName;
                }
                basketProductListItem.mViewStatus = orderData.mGetDetail.mViewStatus;
                // Only the exact string "1" allows foreign access; "0", "true" and null all give
                // false.
                if (null != orderData.mGetDetail.mAllowForeign) {
                    if ("1".equals(orderData.mGetDetail.mAllowForeign)) {
                        basketProductListItem.mAllowForeign = true;
                    } else {
                        basketProductListItem.mAllowForeign = false;
                    }
                } else {
                    basketProductListItem.mAllowForeign = false;
                }

            } else {
                // Without get_detail only the title is set, taken from product_name.
                basketProductListItem.mTitle = orderData.mProductName;
            }

            // プリフィックスを取得する
            Map<String, Objects> prefix = getPrefix(orderData.mPrefix);
            // Starts empty so the labels below can be appended with +=, and so the item never
            // holds a null prefix.
            basketProductListItem.mPrefix = "";
            if (null != prefix) {
                // monopoly{独占}
                if (prefix.containsKey("monopoly")) {
                    basketProductListItem.mPrefix += context.getString(R.string.basket_confirm_title_prefix_monopoly);
                }
                // soon{近日}
                if (prefix.containsKey("soon")) {
                    basketProductListItem.mPrefix += context.getString(R.string.basket_confirm_title_prefix_soon);
                }
                // recent{最新}
                if (prefix.containsKey("recent")) {
                    basketProductListItem.mPrefix += context.getString(R.string.basket_confirm_title_prefix_recent);
                }
                // presale{予約}
                if (prefix.containsKey("presale")) {
                    basketProductListItem.mPrefix += context.getString(R.string.basket_confirm_title_prefix_pre_sale);
                }
                // latest{期間限定}
                if (prefix.containsKey("latest")) {
                    basketProductListItem.mPrefix += context.getString(R.string.basket_confirm_title_prefix_latest);
                }
                // new{新作}
                if (prefix.containsKey("new")) {
                    basketProductListItem.mPrefix += context.getString(R.string.basket_confirm_title_prefix_new);
                }
                // reserve{予約}
                if (prefix.containsKey("reserve")) {
                    // reserve has its own string resource, separate from presale, so a prefix with
                    // both keys gets both labels.
                    basketProductListItem.mPrefix += context.getString(R.string.basket_confirm_title_prefix_reserve);
                }
            }

            // 商品情報
            basketProductListItem.mDetail = orderData.mDetail;

            // キャンペーン情報
            basketProductListItem.mCampaignKeyword = "";
            // Without campaign_info the keyword stays "" and the price comes from the order row at
            // the end.
            if (orderData.mCampaignInfo != null) {
                // All four helpers run before any result is used, so a malformed value in any of
                // them throws and stops building the whole list.
                Sale sale = getSale(orderData.mCampaignInfo.mSale);
                HalfMobile halfMobile = getHalfMobile(orderData.mCampaignInfo.mHalfMobile);
                Discount discount = getDiscount(orderData.mCampaignInfo.mDiscount);
                Regular regular = getRegular(orderData.mCampaignInfo.mRegular);

                // セール
                if (sale != null) {
                    // A sale always sets the price first, with no comparison, along with the
                    // generic sale label. It does not set mOriginPrice.
                    basketProductListItem.mCampaignKeyword = "【セール】";
                    basketProductListItem.mSalesPrice = sale.mSalesPriceAddTax;
                }
                // ハーフモバイル
                if (halfMobile != null) {
                    // With no price chosen yet, the half-mobile prices are taken outright.
                    if (basketProductListItem.mSalesPrice == null || basketProductListItem.mSalesPrice.isEmpty()) {
                        basketProductListItem.mCampaignKeyword = "【セール】";
                        basketProductListItem.mOriginPrice = halfMobile.mOriginPriceAddTax;
                        basketProductListItem.mSalesPrice = halfMobile.mSalesPriceAddTax;
                    } else {
                        if (halfMobile.mSalesPriceAddTax != null && !halfMobile.mSalesPriceAddTax.isEmpty()) {
                            // Ties go to the later source. If the sale price is 1100 and the
                            // half-mobile price is 1100 or 550, the half-mobile prices replace it,
                            // while 1200 leaves the sale price. Both sides are digit strings made
                            // by intValue, so parseInt accepts them.
                            if (Integer.parseInt(basketProductListItem.mSalesPrice) >= Integer.parseInt(halfMobile.mSalesPriceAddTax)) {
                                basketProductListItem.mCampaignKeyword = "【セール】";
                                basketProductListItem.mOriginPrice = halfMobile.mOriginPriceAddTax;
                                basketProductListItem.mSalesPrice = halfMobile.mSalesPriceAddTax;
                            }
                        }
                    }
                }
                // Regular
                if (regular != null) {
                    // Regular follows the same rule as half-mobile: take it if no price is set
                    // yet, otherwise take it only if it is not higher. Its isCampaign flag is not
                    // checked.
                    if (basketProductListItem.mSalesPrice == null || basketProductListItem.mSalesPrice.isEmpty()) {
                        basketProductListItem.mCampaignKeyword = "【セール】";
                        basketProductListItem.mOriginPrice = regular.mOriginPriceAddTax;
                        basketProductListItem.mSalesPrice = regular.mSalesPriceAddTax;
                    } else {
                        if (regular.mSalesPriceAddTax != null && !regular.mSalesPriceAddTax.isEmpty()) {
                            // Example: the current price is 550 from half-mobile and regular is
                            // 660, so 550 >= 660 is false and 550 stays along with its origin
                            // price and label.
                            if (Integer.parseInt(basketProductListItem.mSalesPrice) >= Integer.parseInt(regular.mSalesPriceAddTax)) {
                                basketProductListItem.mCampaignKeyword = "【セール】";
                                basketProductListItem.mOriginPrice = regular.mOriginPriceAddTax;
                                basketProductListItem.mSalesPrice = regular.mSalesPriceAddTax;
                            }
                        }
                    }
                }
                // Discount
                if (discount != null) {
                    // Discount prices are used only when isCampaign is true, and unlike the other
                    // sources they do not set the generic sale label.
                    if (discount.mIsCampaign) {
                        if (basketProductListItem.mSalesPrice == null || basketProductListItem.mSalesPrice.isEmpty()) {
                            // mCampaignKeyword keeps whatever earlier steps set, or "" if none,
                            // unless an active campaign entry below replaces it.
                            basketProductListItem.mOriginPrice = discount.mOriginPriceAddTax;
                            basketProductListItem.mSalesPrice = discount.mSalesPriceAddTax;
                            if (discount.mInfo != null) {
                                Iterator iterator = discount.mInfo.entrySet().iterator();
                                while (iterator.hasNext()) {
                                    Map.Entry<String,Info> entry = (Map.Entry<String,Info>)iterator.next();
                                    Info info = entry.getValue();
                                    // キャンペーン有効期限の範囲内のとき
                                    if (null != info && TimeUtil.isValidPeriod(currentDate, info.mBegin, info.mEnd)) {
                                        // The keyword name is wrapped in the same brackets as the
                                        // sale label, so a name X becomes 【X】.
                                        basketProductListItem.mCampaignKeyword = "【" + info.mCampaignKeywordName + "】";
                                        basketProductListItem.mCampaignPrice = info.mCampaignPriceAddTax;
                                    }
                                }
                            }
                        } else {
                            if (discount.mSalesPriceAddTax != null && !discount.mSalesPriceAddTax.isEmpty()) {
                                // Example: the current price is 550 and the discount is 500, so
                                // 550 >= 500 and the origin and sales prices switch to the
                                // discount, after which active campaign entries may set the
                                // keyword and campaign price. A discount of 600 is skipped
                                // together with its campaign entries.
                                if (Integer.parseInt(basketProductListItem.mSalesPrice) >= Integer.parseInt(discount.mSalesPriceAddTax)) {
                                    basketProductListItem.mOriginPrice = discount.mOriginPriceAddTax;
                                    basketProductListItem.mSalesPrice = discount.mSalesPriceAddTax;
                                    if (discount.mInfo != null) {
                                        Iterator iterator = discount.mInfo.entrySet().iterator();
                                        while (iterator.hasNext()) {
                                            Map.Entry<String,Info> entry = (Map.Entry<String,Info>)iterator.next();
                                            Info info = entry.getValue();
                                            // キャンペーン有効期限の範囲内のとき
                                            if (null != info && TimeUtil.isValidPeriod(currentDate, info.mBegin, info.mEnd)) {
                                                basketProductListItem.mCampaignKeyword = "【" + info.mCampaignKeywordName + "】";
                                                basketProductListItem.mCampaignPrice = info.mCampaignPriceAddTax;
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }

            // The point-back check runs after every price source, so an active point-back label
            // replaces any sale or discount keyword while leaving all prices unchanged.
            if (orderData.pointBackCampaignInfo != null) {
                PointBackInfo pointBackInfo = orderData.pointBackCampaignInfo.pointBackInfo;
                // The common utility's isEmpty check decides whether the info object is used
                // before its period fields are read.
                if (!DmmCommonUtil.isEmpty(pointBackInfo)) {
                    // A label is shown only for a campaign whose begin to end period covers
                    // currentDate, as judged by TimeUtil.isValidPeriod.
                    if (TimeUtil.isValidPeriod(currentDate, pointBackInfo.pointBackBegin, pointBackInfo.pointBackEnd)) {
                        if (pointBackInfo.grantRate != null) {
                            // grant_rate is inserted as sent, so "10" gives 【10％ポイント還元】.
                            basketProductListItem.mCampaignKeyword = "【" + pointBackInfo.grantRate + "％ポイント還元】";
                        }
                    }
                }
            }

            // When no campaign supplied a price, the row's taxed sales price is used as the
            // fallback, and it may itself be null.
            if (basketProductListItem.mSalesPrice == null || basketProductListItem.mSalesPrice.isEmpty()) {
                basketProductListItem.mSalesPrice = orderData.mSalesPriceAddTax;
            }
            // Carries change_price_flag through unchanged.
            basketProductListItem.mPriceChangeFlag = orderData.mChangePriceFlag;
            basketProductListItem.mIsFavorite = false;
            // The item's title ID is the series ID, not the content ID.
            basketProductListItem.mTitleId = orderData.mSeriesId;
            items.add(basketProductListItem);
        }
        // Items keep the order of orderList, minus any skipped null rows.
        return items;
    }
}
