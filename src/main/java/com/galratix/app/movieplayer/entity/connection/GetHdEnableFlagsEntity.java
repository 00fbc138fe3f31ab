/*
 * Maps the reply that holds per-label HD player display flags, one boolean for each JSON key, such
 * as akb48 or rod.
 */
package com.galratix.app.movieplayer.entity.connection;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * かんたんレンタルAPI HDプレイヤー表示フラグ返却API
 */
public class GetHdEnableFlagsEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = 1022366103106689015L;

    public Data data;

    /**
     * Each flag is a primitive boolean, so a key missing from the reply leaves it false, the same
     * as an explicit false; callers cannot tell the two cases apart.
     */
    public class Data implements Serializable {

        private static final long serialVersionUID = 5063030318710344864L;

        //AKB48表示フラグ
        @SerializedName("akb48")
        public boolean mIsHdAkb;
        //HKT48表示フラグ
        @SerializedName("hkt48")
        public boolean mIsHdHkt;
        //NGT48表示フラグ
        @SerializedName("ngt48")
        public boolean mIsHdNgt;
        //NMB48表示フラグ
        @SerializedName("nmb48")
        public boolean mIsHdNmb;
        //ROD表示フラグ
        @SerializedName("rod")
        public boolean mIsHdRod;
        //SKE48表示フラグ
        @SerializedName("ske48")
        public boolean mIsHdSke;
    }
}
