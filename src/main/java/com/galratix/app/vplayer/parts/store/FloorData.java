/*
 * Describes which service, floor and shop a screen belongs to, using fixed string codes, and
 * classifies that choice. The constructors fill the navigation fields and build the category as
 * the shop name, an underscore and a category suffix. They also derive mFloor from the shop name
 * through setFloorType. Instance checks read mShopName, mNavi1 or mFloor, while the static helpers
 * classify or translate raw floor and shop strings, for example turning a navi2 floor code into a
 * shop name. Instances are Serializable and can be copied with clone.
 */
package com.galratix.app.vplayer.parts.store;

import com.galratix.app.common.DmmCommonUtil;

import java.io.Serializable;

public class FloorData implements Serializable, Cloneable {

    /**
     * Public key constant; nothing in this class reads it.
     */
    public static final String SERIALIZABLE_KEY = "floordata_serializable_key";

    /**
     * Serialized instances stay readable as long as this value is unchanged.
     */
    private static final long serialVersionUID = -5163228370453418563L;

    /**
     * Service codes held in mNavi1; isMonthly treats both monthly codes as monthly.
     */
    public static final String SERVICE_DIGITAL = "digital";
    public static final String SERVICE_MONTHLY = "monthly";
    public static final String SERVICE_LITE_VIDEO = "litevideo";
    public static final String SERVICE_LOD = "lod";

    public static final String SERVICE_MONTHLY_FANZATV = "fanzatv";

    /**
     * Floor codes used as navi2 values; the general floors use strings different from their shop
     * names, for example "video" against "gvideo".
     */
    public static final String FLOOR_VIDEOA = "videoa";
    public static final String FLOOR_VIDEOC = "videoc";
    public static final String FLOOR_ANIM = "anime";
    public static final String FLOOR_NIKKATSU = "nikkatsu";

    public static final String FLOOR_GENERAL_VR = "video";
    public static final String FLOOR_GENERAL_STAGE = "cinema";

    public static final String FLOOR_GENERAL_TOP = "general_top";
    public static final String FLOOR_GENERAL_IDOL = "idol";
    public static final String FLOOR_LOD_AKB = "akb48";
    public static final String FLOOR_LOD_SKE = "ske48";
    public static final String FLOOR_LOD_NMB = "nmb48";
    public static final String FLOOR_LOD_HKT = "hkt48";
    public static final String FLOOR_LOD_NGT = "ngt48";
    public static final String FLOOR_LOD_STU = "stu48";
    public static final String FLOOR_LOD_ROD = "rod";

    /**
     * Shop name codes; the adult ones equal their floor codes, the general and group ones carry a
     * leading g, and general_top is the same string in both sets.
     */
    public static final String SHOP_NAME_VIDEOA = "videoa";
    public static final String SHOP_NAME_VIDEOC = "videoc";
    public static final String SHOP_NAME_ANIM = "anime";
    public static final String SHOP_NAME_NIKKATSU = "nikkatsu";
    public static final String SHOP_NAME_DREAM = "dream";
    public static final String SHOP_NAME_DREAM_DEAI = "deai";

    public static final String SHOP_NAME_GENERAL_VR = "gvideo";
    public static final String SHOP_NAME_GENERAL_STAGE = "gcinema";

    public static final String SHOP_NAME_LOD_AKB = "gakb48";
    public static final String SHOP_NAME_LOD_SKE = "gske48";
    public static final String SHOP_NAME_LOD_NMB = "gnmb48";
    public static final String SHOP_NAME_LOD_HKT = "ghkt48";
    public static final String SHOP_NAME_LOD_NGT = "gngt48";
    public static final String SHOP_NAME_LOD_STU = "gstu48";
    public static final String SHOP_NAME_LOD_ROD = "grod";
    public static final String SHOP_NAME_GENERAL_IDOL = "gidol";
    public static final String SHOP_NAME_GENERAL_TOP = "general_top";

    public static final String SHOP_NAME_SHIROUTO="shirouto";

    // for category名
    public static final String CATEGORY_TOP = "top_app";
    /**
     * Suffixes that setCategory appends after the shop name and an underscore.
     */
    public static final String CATEGORY_LIST_TOP = "list_top_app";
    public static final String CATEGORY_BOTTOM1 = "list_bottom1_app";
    public static final String CATEGORY_BOTTOM2 = "list_bottom2_app";
    public static final String CATEGORY_DETAIL = "detail_bottom1_app";
    public static final String CATEGORY_MONTHLY = "monthly_app";

    /**
     * Slots that setCategory maps onto the suffixes above.
     */
    public enum Category {TOP, LIST, BOTTOM1, BOTTOM2, DETAIL}

    /**
     * Floor kinds, each with a flag that is true for the four adult floors; setFloorType picks one
     * from a shop name.
     */
    public enum Floor {
        //@formatter:off
        //サービスの違い無視で定義している
        VIDEOA(true), VIDEOC(true), ANIM(true), NIKKATSU(true),
        GENERAL_STAGE(false), GENERAL_IDOL(false), GENERAL_VR(false),
        LOD_AKB(false), LOD_SKE(false), LOD_NMB(false), LOD_HKT(false), LOD_NGT(false), LOD_STU(false), LOD_ROD(false),
        GENERAL_TOP(false);
        //@formatter:on

        public final boolean isAdult;

        Floor(boolean isAdult) {
            this.isAdult = isAdult;
        }
    }

    private String mNavi1;
    private String mNavi2;
    private String mNavi3;
    private String mShopName;
    private String mCategory;
    private Floor mFloor;
    private String mGroupName;

    @Override
    public FloorData clone() {
        // Object.clone copies each field, and the fields are Strings and an enum constant, which
        // the copy shares; if cloning throws, the trace is printed and null is returned.
        FloorData clone = null;
        try {
            clone = (FloorData)super.clone();
        } catch(Exception e) {
            e.printStackTrace();
        }

        return clone;
    }

    /**
     * DigitalエリアのVideoA(アダルトビデオ)床がデフォルト
     */
    public FloorData() {
        // Defaults to the digital service on the videoa floor, so the category becomes
        // "videoa_top_app" and the floor VIDEOA.
        mNavi1 = SERVICE_DIGITAL;
        mNavi2 = FLOOR_VIDEOA;
        mNavi3 = "";
        mShopName = SHOP_NAME_VIDEOA;
        mCategory = SHOP_NAME_VIDEOA + "_" + CATEGORY_TOP;
        setFloorType(FLOOR_VIDEOA);
    }

    /**
     * VideoA(アダルトビデオ)床がデフォルト
     */
    public FloorData(String navi1) {
        // Same defaults as the no-argument constructor, except that the caller supplies the
        // service code.
        mNavi1 = navi1;
        mNavi2 = FLOOR_VIDEOA;
        mNavi3 = "";
        mShopName = SHOP_NAME_VIDEOA;
        mCategory = SHOP_NAME_VIDEOA + "_" + CATEGORY_TOP;
        setFloorType(FLOOR_VIDEOA);
    }

    public FloorData(String navi1, String navi2, String shopName, String category) {
        mNavi1 = navi1;
        mNavi2 = navi2;
        mNavi3 = "";
        mShopName = shopName;
        // The category argument is a suffix; for example, shopName "anime" with "list_top_app"
        // yields "anime_list_top_app" and floor ANIM.
        mCategory = mShopName + "_" + category;
        setFloorType(shopName);
    }

    public void clear() {
        // Nulls every field; isAV, isAKS, hasDailyRanking, isMonthly, isFanzaTV and getAKSShopName
        // call methods on these fields or switch on them, so those fields must be set again before
        // those calls.
        mNavi1 = null;
        mNavi2 = null;
        mNavi3 = null;
        mShopName = null;
        mCategory = null;
        mFloor = null;
        mGroupName = null;
    }

    /**
     * "digital"など
     */
    public String getNavi1() {
        return mNavi1;
    }

    /**
     * "videoa"など
     */
    public String getNavi2() {
        return mNavi2;
    }

    /**
     * Navi3
     */
    public String getNavi3() {
        return mNavi3;
    }

    public void setNavi3(String navi3) {
        mNavi3 = navi3;
    }

    /**
     * ショップ名
     */
    public String getShopName() {
        return mShopName;
    }

    /**
     * Changes only the shop name; mFloor and mCategory keep the values derived from the previous
     * one.
     */
    public void setShopName(String shopName) {
        mShopName = shopName;
    }

    public String getGroupName() {
        return mGroupName;
    }

    /**
     * カテゴリー
     */
    public String getCategory() {
        return mCategory;
    }

    public void setCategory(Category category) {
        // The suffix is joined to the current mShopName, so the shop name must be set first; the
        // result fully replaces the existing category.
        switch(category) {
        case TOP:
            mCategory = mShopName + "_" + CATEGORY_TOP;
            break;
        case LIST:
            mCategory = mShopName + "_" + CATEGORY_LIST_TOP;
            break;
        case BOTTOM1:
            mCategory = mShopName + "_" + CATEGORY_BOTTOM1;
            break;
        case BOTTOM2:
            mCategory = mShopName + "_" + CATEGORY_BOTTOM2;
            break;
        case DETAIL:
            mCategory = mShopName + "_" + CATEGORY_DETAIL;
            break;
        }
    }

    /**
     * AVかどうか
     *
     * @return true=AV floor data
     */
    public boolean isAV() {
        return mShopName.equals(SHOP_NAME_VIDEOA);
    }

    /**
     * AKSかどうか
     *
     * @return true=AKS floor data
     */
    public boolean isAKS() {
        // True for the seven group shop names, the ROD one included; needs a non-null shop name.
        return mShopName.equals(SHOP_NAME_LOD_AKB)
                || mShopName.equals(SHOP_NAME_LOD_HKT)
                || mShopName.equals(SHOP_NAME_LOD_SKE)
                || mShopName.equals(SHOP_NAME_LOD_NMB)
                || mShopName.equals(SHOP_NAME_LOD_NGT)
                || mShopName.equals(SHOP_NAME_LOD_STU)
                || mShopName.equals(SHOP_NAME_LOD_ROD);
    }

    /**
     * アダルトかどうか
     */
    public boolean isAdult() {
        // A non-empty shop name decides; only when it is empty is navi2 used.
        if (!DmmCommonUtil.isEmpty(mShopName)) {
            return isAdultFloorByShopName(mShopName);
        }
        return isAdultFloorByNavi2(mNavi2);
    }

    public boolean isMonthly() {
        // Needs a non-null mNavi1; true for either monthly service code.
        return mNavi1.equals(SERVICE_MONTHLY) || mNavi1.equals(SERVICE_MONTHLY_FANZATV);
    }

    /**
     * デイリーランキングを持つ床かどうか
     * @return true AV/素人の床
     */
    public boolean hasDailyRanking() {
        // True only for the videoa and videoc shops.
        return mShopName.equals(SHOP_NAME_VIDEOA) || mShopName.equals(SHOP_NAME_VIDEOC);
    }

    /**
     * AKSの種別を取得する
     * @return AKS以外の床では空文字
     */
    public String getAKSShopName() {
        // Switching on a null mFloor throws NullPointerException, which in this class only clear
        // can cause; every floor outside the seven group floors falls through to the empty string.
        switch(mFloor) {
        case LOD_AKB:
            return "AKB48";
        case LOD_SKE:
            return "SKE48";
        case LOD_NMB:
            return "NMB48";
        case LOD_HKT:
            return "HKT48";
        case LOD_NGT:
            return "NGT48";
        case LOD_STU:
            return "STU48";
        case LOD_ROD:
            return "ROD";
        }
        return "";
    }

    public Floor getFloorType() {
        return mFloor;
    }

    private void setFloorType(String shopName) {
        // An empty shop name, and any name not listed below such as dream, deai or shirouto, maps
        // to VIDEOA.
        if (DmmCommonUtil.isEmpty(shopName)) {
            mFloor = Floor.VIDEOA;
            return;
        }
        switch(shopName) {
        case SHOP_NAME_VIDEOA:
            mFloor = Floor.VIDEOA;
            break;
        case SHOP_NAME_VIDEOC:
            mFloor = Floor.VIDEOC;
            break;
        case SHOP_NAME_ANIM:
            mFloor = Floor.ANIM;
            break;
        case SHOP_NAME_NIKKATSU:
            mFloor = Floor.NIKKATSU;
            break;
        case SHOP_NAME_GENERAL_VR:
            mFloor = Floor.GENERAL_VR;
            break;
        case SHOP_NAME_GENERAL_STAGE:
            mFloor = Floor.GENERAL_STAGE;
            break;
        case SHOP_NAME_GENERAL_IDOL:
            mFloor = Floor.GENERAL_IDOL;
            break;
        case SHOP_NAME_LOD_SKE:
            mFloor = Floor.LOD_SKE;
            break;
        case SHOP_NAME_LOD_NMB:
            mFloor = Floor.LOD_NMB;
            break;
        case SHOP_NAME_LOD_HKT:
            mFloor = Floor.LOD_HKT;
            break;
        case SHOP_NAME_LOD_NGT:
            mFloor = Floor.LOD_NGT;
            break;
        case SHOP_NAME_LOD_STU:
            mFloor = Floor.LOD_STU;
            break;
        case SHOP_NAME_LOD_AKB:
            mFloor = Floor.LOD_AKB;
            break;
        case SHOP_NAME_LOD_ROD:
            mFloor = Floor.LOD_ROD;
            break;
        case SHOP_NAME_GENERAL_TOP:
            mFloor = Floor.GENERAL_TOP;
            break;
        default:
            mFloor = Floor.VIDEOA;
            break;
        }
    }

    /**
     * ショップ名からフロア種別を取得する
     * @return 該当しない場合はVIDEO
     */
    public static FloorFlickAreaView.FloorType getFloorType(String floor) {
        // Accepts shop names plus the monthly service code; anything else maps to VIDEO, and a
        // null argument makes the string switch throw NullPointerException.
        switch(floor) {
        case FloorData.SHOP_NAME_VIDEOA:
            return FloorFlickAreaView.FloorType.VIDEO;
        case FloorData.SHOP_NAME_VIDEOC:
            return FloorFlickAreaView.FloorType.AMATERUR;
        case FloorData.SHOP_NAME_ANIM:
            return FloorFlickAreaView.FloorType.ANIM;
        case FloorData.SHOP_NAME_NIKKATSU:
            return FloorFlickAreaView.FloorType.ADULT_MOVIE;
        case FloorData.SERVICE_MONTHLY:
            return FloorFlickAreaView.FloorType.MONTHLY;
            default:
                return FloorFlickAreaView.FloorType.VIDEO;
        }
    }

    // 全アダルトフロアと通常フロアの判定用。

    /**
     * shopNameベースでのアダルトフロア判定
     */
    public static boolean isAdultFloorByShopName(String shopName) {
        // Checks against a list of eleven non-adult shop names, so any other value, null or
        // unknown names included, counts as adult; for example "gidol" gives false and "dream"
        // gives true.
        return !SHOP_NAME_GENERAL_STAGE.equals(shopName)
                && !SHOP_NAME_GENERAL_IDOL.equals(shopName)
                && !SHOP_NAME_GENERAL_VR.equals(shopName)
                && !SHOP_NAME_LOD_AKB.equals(shopName)
                && !SHOP_NAME_LOD_HKT.equals(shopName)
                && !SHOP_NAME_LOD_NMB.equals(shopName)
                && !SHOP_NAME_LOD_SKE.equals(shopName)
                && !SHOP_NAME_LOD_NGT.equals(shopName)
                && !SHOP_NAME_LOD_STU.equals(shopName)
                && !SHOP_NAME_LOD_ROD.equals(shopName)
                && !SHOP_NAME_GENERAL_TOP.equals(shopName);
    }

    /**
     * navi2ベースでのアダルトフロア判定
     */
    public static boolean isAdultFloorByNavi2(String navi2) {
        // Same rule over floor codes; shop-style codes are not in this list, so "gvideo" passed
        // here counts as adult while "video" does not.
        return !FLOOR_GENERAL_STAGE.equals(navi2)
                && !FLOOR_GENERAL_IDOL.equals(navi2)
                && !FLOOR_GENERAL_VR.equals(navi2)
                && !FLOOR_LOD_AKB.equals(navi2)
                && !FLOOR_LOD_HKT.equals(navi2)
                && !FLOOR_LOD_NMB.equals(navi2)
                && !FLOOR_LOD_SKE.equals(navi2)
                && !FLOOR_LOD_NGT.equals(navi2)
                && !FLOOR_LOD_STU.equals(navi2)
                && !FLOOR_LOD_ROD.equals(navi2)
                && !FLOOR_GENERAL_TOP.equals(navi2);
    }

    /**
     * ShopNameベースでの女優を持つデータかの判定
     *
     * @param shopName
     * @return データが女優を持つならtrue ex) AV/素人/にっかつ
     */
    public static boolean isActressDataByShopName(String shopName) {
        // The constant is the receiver of equals, so a null shop name returns false here and in
        // the three checks below.
        return SHOP_NAME_VIDEOA.equals(shopName)
                || SHOP_NAME_VIDEOC.equals(shopName)
                || SHOP_NAME_NIKKATSU.equals(shopName);
    }

    /**
     * ShopNameベースでの男優を持つデータかの判定
     *
     * @param shopName
     * @return データが男優を持つならtrue ex) 一般//アイドル
     */
    public static boolean isActorDataByShopName(String shopName) {
        // Only the gidol shop counts.
        return SHOP_NAME_GENERAL_IDOL.equals(shopName);
    }

    /**
     * ShopNameベースでのメーカーを持つデータかの判定
     *
     * @param shopName
     * @return データメーカーを持つならtrue ex) アニメ
     */
    public static boolean isMakerDataByShopName(String shopName) {
        return SHOP_NAME_ANIM.equals(shopName);
    }

    /**
     * ShopNameベースでのシリーズを持つデータかの判定
     *
     * @param shopName
     * @return データがシリーズを持つならtrue ex) [一般VR/一般ステージ]
     */
    public static boolean isSeriesDataByShopName(String shopName) {
        return SHOP_NAME_GENERAL_VR.equals(shopName)
                || SHOP_NAME_GENERAL_STAGE.equals(shopName);
    }

    public static String convertFloor2ShopName(String floor, boolean isNeedAdultInfo) {
        // The flag picks the table. With it, the four adult floor codes map to their shops and
        // anything else maps to videoa. Without it, the general and group floor codes map to their
        // g-prefixed shops and anything else maps to general_top. For example, "video" gives
        // "gvideo" without the flag but "videoa" with it.
        String shopName = SHOP_NAME_VIDEOA;

        if (isNeedAdultInfo) {
            if (FLOOR_VIDEOA.equals(floor)) {
                shopName = SHOP_NAME_VIDEOA;
            } else if (FLOOR_VIDEOC.equals(floor)) {
                shopName = SHOP_NAME_VIDEOC;
            } else if (FLOOR_ANIM.equals(floor)) {
                shopName = SHOP_NAME_ANIM;
            } else if (FLOOR_NIKKATSU.equals(floor)) {
                shopName = SHOP_NAME_NIKKATSU;
            } else {
                shopName = SHOP_NAME_VIDEOA;
            }
        } else {
            if (FLOOR_GENERAL_STAGE.equals(floor)) {
                shopName = SHOP_NAME_GENERAL_STAGE;
            } else if (FLOOR_GENERAL_IDOL.equals(floor)) {
                shopName = SHOP_NAME_GENERAL_IDOL;
            } else if (FLOOR_GENERAL_VR.equals(floor)) {
                shopName = SHOP_NAME_GENERAL_VR;
            } else if (FLOOR_LOD_AKB.equals(floor)) {
                shopName = SHOP_NAME_LOD_AKB;
            } else if (FLOOR_LOD_SKE.equals(floor)) {
                shopName = SHOP_NAME_LOD_SKE;
            } else if (FLOOR_LOD_NMB.equals(floor)) {
                shopName = SHOP_NAME_LOD_NMB;
            } else if (FLOOR_LOD_HKT.equals(floor)) {
                shopName = SHOP_NAME_LOD_HKT;
            } else if (FLOOR_LOD_NGT.equals(floor)) {
                shopName = SHOP_NAME_LOD_NGT;
            } else if (FLOOR_LOD_STU.equals(floor)) {
                shopName = SHOP_NAME_LOD_STU;
            } else if (FLOOR_LOD_ROD.equals(floor)) {
                shopName = SHOP_NAME_LOD_ROD;
            } else {
                shopName = SHOP_NAME_GENERAL_TOP;
            }
        }

        return shopName;
    }

    public static String getNavi2FromShopName(String shopName) {
        // Reverse lookup limited to the four adult shops and three general shops; group shops,
        // general_top and any other name return null.
        if (SHOP_NAME_VIDEOA.equals(shopName)) {
            return FLOOR_VIDEOA;
        } else if (SHOP_NAME_VIDEOC.equals(shopName)) {
            return FLOOR_VIDEOC;
        } else if (SHOP_NAME_ANIM.equals(shopName)) {
            return FLOOR_ANIM;
        } else if (SHOP_NAME_NIKKATSU.equals(shopName)) {
            return FLOOR_NIKKATSU;
        } else if (SHOP_NAME_GENERAL_STAGE.equals(shopName)) {
            return FLOOR_GENERAL_STAGE;
        } else if (SHOP_NAME_GENERAL_IDOL.equals(shopName)) {
            return FLOOR_GENERAL_IDOL;
        } else if (SHOP_NAME_GENERAL_VR.equals(shopName)) {
            return FLOOR_GENERAL_VR;
        }
        return null;
    }

    public boolean isFanzaTV() {
        // Needs a non-null mNavi1; true only for the second monthly service code, not for the
        // plain monthly one.
        return mNavi1.equals(SERVICE_MONTHLY_FANZATV);
    }
}
