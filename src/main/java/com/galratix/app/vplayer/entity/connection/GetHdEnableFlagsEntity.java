/*
 * Gson target for a reply of per-floor boolean flags kept in private fields; isHd is the only way
 * to read them, by floor key.
 */
package com.galratix.app.vplayer.entity.connection;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * サーバーからの応答を受け付けるEntity。
 *
 */
public class GetHdEnableFlagsEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = 1022366103106689015L;

    public Data data;

    public class Data {

        @SerializedName("akb48")
        private boolean mIsHdAkb;

        @SerializedName("ske48")
        private boolean mIsHdSke;

        @SerializedName("nmb48")
        private boolean mIsHdNmb;

        @SerializedName("hkt48")
        private boolean mIsHdHkt;

        @SerializedName("ngt48")
        private boolean mIsHdNgt;

        @SerializedName("stu48")
        private boolean mIsHdStu;

        @SerializedName("rod")
        private boolean mIsHdRod;

        public boolean isHd(String floor) {

            // True only when floor equals one of the seven keys and that key's flag is true;
            // unknown keys give false. floor is compared only for flags that are true, so a null
            // floor throws only when some flag is set.
            if (mIsHdAkb && floor.equals("akb48")
                    || mIsHdSke && floor.equals("ske48")
                    || mIsHdNmb && floor.equals("nmb48")
                    || mIsHdHkt && floor.equals("hkt48")
                    || mIsHdNgt && floor.equals("ngt48")
                    || mIsHdStu && floor.equals("stu48")
                    || mIsHdRod && floor.equals("rod")
                    ) {

                return true;
            } else {
                return false;
            }
        }
    }
}
