/*
 * Maps the announcement reply, whose payload sits loosely typed under data.data; getInformation
 * converts that payload into a heading and a body.
 */
package com.galratix.app.movieplayer.entity.connection;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * 「FANZA TV＋」お知らせメッセージを表示するためのインフォメーション
 */
public class GetInformationAnnounceConnectionEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = 376573542587564645L;

    public Data data;

    public class Data implements Serializable {

        private static final long serialVersionUID = -4070941903891943941L;

        /**
         * Declared as Object so the reply deserializes whatever JSON type this key holds.
         */
        @SerializedName("data")
        public Object information;

        /**
         * Returns a new Information on each call. When the raw value is a Map, which is Gson's
         * form for a JSON object, title and text come from its main and subject keys; otherwise
         * both stay null.
         */
        public Information getInformation() {
            Information information = new Information();
            // インフォメーションがある場合
            if (this.information instanceof Map) {
                // タイトル
                information.title = (String) ((Map) this.information).get("main");
                // テキスト
                information.text = (String) ((Map) this.information).get("subject");
            }
            return information;
        }
    }

    public class Information implements Serializable {
        private static final long serialVersionUID = 4322370657863991828L;

        @SerializedName("main")
        public String title;// 見出し

        @SerializedName("subject")
        public String text;// 本文
    }

}
