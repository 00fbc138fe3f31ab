package com.galratix.app.kpi.common;

/**
 * KPIライブラリが使用するパラメータに対応する値定義
 * 
 */
public class KPIParamValue {

    /** 商品タイプ：買い切り */
    public static final String PRODUCT_TYPE_BUYINGUP = "0";
    /** 商品タイプ：リピート */
    public static final String PRODUCT_TYPE_REPEAT = "1";
    /** 商品タイプ：継続（自動継続有り） */
    public static final String PRODUCT_TYPE_CONTINUATION = "2";

    /** 継続タイプ： 自動継続無し */
    public static final String CONTINUAL_TYPE_NO_AUTOMATIC_CONTINUATION = "0";
    /** 継続タイプ： １週間ごと継続 */
    public static final String CONTINUAL_TYPE_WEEK = "1";
    /** 継続タイプ： １ヶ月ごと継続 */
    public static final String CONTINUAL_TYPE_MONTH = "2";
    /** 継続タイプ：　１年ごと継続 */
    public static final String CONTINUAL_TYPE_YEAR = "3";

    /** 受領書番号：DMM */
    public static final String RECEIPT_NO_DMM = "DMM";
}
