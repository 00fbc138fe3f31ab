/*
 * Gson-mapped response for the monthly package list: a data object splits packages into general
 * and adult lists, and each entry carries Japanese and English service names plus the navi3 flag.
 * Apart from setName, only getters are exposed, so values come from JSON deserialization.
 */
package com.galratix.app.vplayer.entity.connection;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 動画 月額プラン リストエンティティ
 */
public class GetMonthlyListEntity extends ApiResult implements Serializable
{
    private static final long serialVersionUID = 8622198796005363860L;
    public Data getData()
    {
        return data;
    }
    
    /**
     * Has no SerializedName and no setter, so it is filled only from the JSON key data; getData
     * returns null when that key is absent.
     */
    private Data data;
    /**
     * 商品リスト データエンティティ
     */
    public class Data
    {
        /** 一般向け月額パッケージ一覧 */
        @SerializedName("general")
        private List<Content> generalList;
        /** アダルト向け月額パッケージ */
        @SerializedName("adult")
        private List<Content> adultList;
        
        /**
         * Returns null when the adult key is missing from the response, so callers must check
         * before iterating.
         */
        public List<Content> getAdultList()
        {
            return adultList;
        }
        
        public List<Content> getGeneralList()
        {
            return generalList;
        }
        
        public class Content
        {
            /** サービス名(日本語) */
            @SerializedName("service_name_ja")
            private String name;
            /** サービス名(英語) */
            @SerializedName("service_name_en")
            private String navi2;
            /** Dream分岐用フラグ */
            @SerializedName("navi3")
            private boolean isDream;
            
            /**
             * The only setter, letting callers overwrite the Japanese name after parsing.
             */
            public void setName(String name)
            {
                this.name = name;
            }
            
            public String getName()
            {
                return name;
            }
            
            /**
             * Returns the English service name, read from service_name_en despite the getter's
             * name.
             */
            public String getNavi2()
            {
                return navi2;
            }
            
            /** Dream分岐用 */
            public boolean getIsDream()
            {
                return isDream;
            }
        }
    }
}
