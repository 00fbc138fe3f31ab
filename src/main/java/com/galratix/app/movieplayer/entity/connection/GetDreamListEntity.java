/*
 * Maps a reply that holds five fixed entries, each a Content with a name and a navi3 value;
 * getContents gathers them into a list in a fixed order so they can be iterated.
 */
package com.galratix.app.movieplayer.entity.connection;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * かんたんレンタルAPI デレミ夢喰いセットトップリスト
 */
public class GetDreamListEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = -5658926952205002479L;

    public Data data;

    public class Data implements Serializable {

        private static final long serialVersionUID = -2033067298884239445L;

        // ダウンロードTV
        @SerializedName("downloadtv")
        public Content downloadtv;
        // Dear_U
        @SerializedName("deai")
        public Content deai;
        // AV Stream
        @SerializedName("stream")
        public Content stream;
        // デレミ専用チャット
        @SerializedName("chat")
        public Content chat;
        // 専属彼氏の部屋
        @SerializedName("herroom")
        public Content herroom;

        /**
         * Builds a new list on each call with exactly five slots, in the order downloadtv, deai,
         * stream, chat, herroom. An entry whose key was absent from the JSON is added as null, so
         * callers must check each element.
         */
        public List<Content> getContents() {
            List<Content> contentList = new ArrayList<>();
            contentList.add(downloadtv);
            contentList.add(deai);
            contentList.add(stream);
            contentList.add(chat);
            contentList.add(herroom);
            return contentList;
        }

        /**
         * Serializable, like the other nested types here.
         */
        public class Content implements Serializable {
            /**
             * The display name comes from the subfloorname key.
             */
            @SerializedName("subfloorname")
            public String name;
            @SerializedName("navi3")
            public String navi3;
        }
    }
}
