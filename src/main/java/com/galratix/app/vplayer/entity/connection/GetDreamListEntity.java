/*
 * Gson target for a reply with five named content entries, each holding a navi3 value and a
 * subfloor name; getContents gathers them into one list.
 */
package com.galratix.app.vplayer.entity.connection;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * サーバーからの応答を受け付けるEntity。
 *
 */
public class GetDreamListEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = -5658926952205002479L;

    public Data data;

    public class Data {

        @SerializedName("stream")
        public Content stream;

        public List<Content> getContents() {
            // Always holds five entries in the fixed order downloadtv, deai, stream, chat,
            // herroom, whatever the field or JSON order. An entry missing from the reply is added
            // as null, so callers must check each element.
            List<Content> contents = new ArrayList<>();

            contents.add(downloadtv);
            contents.add(deai);
            contents.add(stream);
            contents.add(chat);
            contents.add(herroom);

            return contents;
        }

        @SerializedName("downloadtv")
        public Content downloadtv;

        @SerializedName("chat")
        public Content chat;

        @SerializedName("herroom")
        public Content herroom;

        @SerializedName("deai")
        public Content deai;


        public class Content {

            @SerializedName("navi3")
            public String navi3;

            @SerializedName("subfloorname")
            public String name;
        }

    }

}
