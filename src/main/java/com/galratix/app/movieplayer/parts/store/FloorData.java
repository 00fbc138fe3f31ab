/*
 * Carries one store floor's navigation keys and API shop name as a Serializable, Cloneable value,
 * with static helpers that build and classify monthly shop names. A default instance describes the
 * digital service with the videoa category. The three-argument constructor replaces navi1, navi2
 * and the shop name and leaves navi3 empty. After construction only the shop name can change.
 */
package com.galratix.app.movieplayer.parts.store;

import java.io.Serializable;

/**
 * 各フロア用のデータクラス
 *
 */
public class FloorData implements Serializable, Cloneable {
    /**
     * A fixed serial version lets serialized instances be read back as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = -5163228370453418563L;

    /** シリアル受渡用のKey */
    public final static String SERIALIZABLE_KEY = "floordata_serializable_key";

    /** デジタルの値 */
    public final static String SERVICE_DIGITAL = "digital";
    /** 月額の値 */
    public final static String SERVICE_MONTHLY = "monthly";

    /** ビデオのキー */
    public final static String FLOOR_VIDEOA = "videoa";
    /** rod の値 */
    public final static String FLOOR_LOD_ROD = "rod";

    /**
     * Some of these constants share one string, such as gcinema and ganime, so comparing by value
     * cannot tell those pairs apart.
     */
    public static final String SHOP_NAME_VIDEOA = "videoa";               //作品
    public static final String SHOP_NAME_G_CINEMA = "gcinema";            //ドラマ＆バラエティ
    public static final String SHOP_NAME_G_ANIME = "ganime";              //アニメ
    public static final String SHOP_NAME_G_MUSIC = "gmusic";              //音楽
    public static final String SHOP_NAME_G_FIGHT = "gfight";              //格闘技/アクション
    public static final String SHOP_NAME_GENERAL_CINEMA = "gcinema";      //一般映画（既存月額）
    public static final String SHOP_NAME_GENERAL_ANIM = "ganime";         //一般アニメ（既存月額）
    public static final String SHOP_NAME_LOD_ROD = "grod";                //LOD（既存月額）
    public static final String SHOP_NAME_LOD_SKE = "gske48";              //LOD SKE
    public static final String SHOP_NAME_LOD_HKT = "ghkt48";              //LOD HKT
    public static final String SHOP_NAME_LOD_AKB = "gakb48";              //LOD AKB
    public static final String SHOP_NAME_LOD_NGT = "gngt48";              //LOD NGT
    public static final String SHOP_NAME_LOD_NMB = "gnmb48";              //LOD NMB
    public static final String SHOP_NAME_G_VIDEO = "gvideo";              //SALE
    public static final String SHOP_NAME_VIDEO_MARKET = "gvideomarket";

    private String mNavi1 = SERVICE_DIGITAL;  //月額サービス（monthly）かREST Digitalサービス（digital）かの区別
    private String mNavi2 = FLOOR_VIDEOA;  //Navi 1 がdigitalの場合の次点のカテゴリ(video_a) Navi1がmonthlyなら、mNavi3
    private String mNavi3 = "";  //店舗ごとのID(ex.rod)
    private String mShopName = FLOOR_VIDEOA;  //API用の文字列を突っ込んでおく変数。

    @Override
    public FloorData clone() {
        FloorData clonedFloor;
        try {
            // super.clone() copies the fields shallowly, and every field is an immutable String.
            // If cloning throws, the stack trace is printed and null is returned, so callers must
            // handle a null result.
            clonedFloor = (FloorData) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            clonedFloor = null;
        }
        return clonedFloor;
    }

    public FloorData() {
    }

    public FloorData(String navi1, String navi2, String shopName) {
        mNavi1 = navi1;
        mNavi2 = navi2;
        mNavi3 = "";
        mShopName = shopName;
    }

    public String getNavi1() {
        return mNavi1;
    }

    public String getNavi2() {
        return mNavi2;
    }

    public String getNavi3() {
        return mNavi3;
    }

    public String getShopName() {
        return mShopName;
    }

    public void setShopName(String shopName) {
        mShopName = shopName;
    }

    /**
     * 月額サービスかどうかのフラグを返す
     *
     * @return trueの場合は月額コンテンツ
     */
    public boolean isMonthly() {
        // equals is called on the field, so a navi1 that was constructed as null throws
        // NullPointerException here.
        return (mNavi1.equals(SERVICE_MONTHLY));
    }

    /***
     * 月額のshop_nameを組み合わせて返す
     *
     * @param isRemoveGTail 先頭の g を消すか否か
     * @param mainName main
     * @param count count
     * @return string
     */
    public static String conbineMonthlyShopName(final boolean isRemoveGTail, final String mainName, final String count) {
        // Prefixes "g" unless isRemoveGTail is true, then appends mainName, then adds "_" and
        // count only when count is non-null and non-empty. For example, (false, "rod", "2") gives
        // "grod_2" and (true, "rod", null) gives "rod".
        String shopName = "";
        if (!isRemoveGTail) {
            shopName = "g";
        }
        shopName += mainName;

        if (count != null && 0 < count.length()) {
            shopName += "_" + count;
        }

        return shopName;
    }

    /***
     * LOD のshop_nameかどうかを調べる
     *
     * @param shopName 調べるshop_name
     * @return LOD のshop_nameの場合はtrue
     */
    public static boolean isLodShopName(String shopName) {
        // Only the six LOD constants return true. A null shopName throws NullPointerException from
        // the String switch.
        switch (shopName) {
            case SHOP_NAME_LOD_ROD:
            case SHOP_NAME_LOD_SKE:
            case SHOP_NAME_LOD_HKT:
            case SHOP_NAME_LOD_AKB:
            case SHOP_NAME_LOD_NGT:
            case SHOP_NAME_LOD_NMB:
                return true;

        }
        return false;
    }
}
