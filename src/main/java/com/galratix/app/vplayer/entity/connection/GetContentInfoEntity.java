/*
 * Gson maps the content-info response onto nested holders. ApiResult carries the common result
 * fields, and data, then contents, then each detail lead to title, product ID, content ID and
 * image. Any key missing from the JSON leaves its field null. Callers must therefore null-check at
 * each level.
 */
package com.galratix.app.vplayer.entity.connection;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The answer of Smartphone_Api_Content.GetContentInfoByContentURI and GetContentInfoByFileName:
 * the package details of each content, keyed by the content URI or file name that was sent.
 */
public class GetContentInfoEntity extends ApiResult {

    @SerializedName("data")
    private Data mData;

    public Data getData() {
        return mData;
    }

    public static class Data {

        /**
         * Looking up a URI or file name that the server did not return gives null from the map.
         */
        @SerializedName("contents")
        private Map<String, Content> mContents;

        public Map<String, Content> getContents() {
            return mContents;
        }

        public static class Content {

            @SerializedName("detail")
            private Detail mDetail;

            public Detail getDetail() {
                return mDetail;
            }

            public static class Detail {

                @SerializedName("title")
                private String mTitle;

                @SerializedName("product_id")
                private String mProductId;

                @SerializedName("content_id")
                private String mContentId;

                @SerializedName("image")
                private String mImage;

                public String getTitle() {
                    return mTitle;
                }

                public String getProductId() {
                    return mProductId;
                }

                public String getContentId() {
                    return mContentId;
                }

                public String getImage() {
                    return mImage;
                }
            }
        }
    }
}
