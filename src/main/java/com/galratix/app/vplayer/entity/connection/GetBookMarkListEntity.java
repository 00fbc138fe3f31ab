/*
 * Gson target for a bookmark list reply: data holds a total count, one list of BookMark rows and
 * an over flag, all taken straight from the JSON. Each BookMark implements ContentsInterface, so
 * it can be passed wherever that interface is expected. The interface methods it has no data for
 * return an empty list or an empty string.
 */
package com.galratix.app.vplayer.entity.connection;

import com.galratix.app.connection.core.ApiResult;
import com.galratix.app.vplayer.connection.ContentsInterface;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetBookMarkListEntity extends ApiResult implements Serializable {
    private static final long serialVersionUID = 3898883095151028120L;

    public Data data;

    public class Data {
        /**
         * Taken from bookmark_total and kept separately from the size of mBookmarkList, which
         * holds only the rows sent in this reply.
         */
        @SerializedName("bookmark_total")
        public int mTotalBookMark;

        @SerializedName("bookmarks")
        public List<BookMark> mBookmarkList;

        @SerializedName("over_flag")
        public boolean mOverFlag;

    }

    public class BookMark implements ContentsInterface {
        @SerializedName("begin")
        public String mBegin;

        @SerializedName("end")
        public String mEnd;

        @SerializedName("content_id")
        public String mContentId;

        @SerializedName("shop_name")
        public String mShopName;

        @SerializedName("service")
        public String mService;

        @SerializedName("title")
        public String mTitle;

        @SerializedName("content_type")
        public String mContentType;

        @SerializedName("enable_flag")
        public String mEnableFlag;

        @SerializedName("package_image_url")
        public String mPackageImageUrl;

        /**
         * Private, unlike the other fields, so it is read only through getGrade.
         */
        @SerializedName("grade")
        private String grade;

        @SerializedName("fanzatv_plus_limited_flag")
        public boolean fanzatvPlusLimitedFlag;

        @Override
        public String getContentId() {
            return mContentId;
        }

        @Override
        public String getTitle() {
            return mTitle;
        }

        @Override
        public String getImageUrl() {
            return mPackageImageUrl;
        }

        public String getUrl() {

            // String.replace swaps every occurrence of "pt" in the image URL for "ps", not only
            // the first one.
            return mPackageImageUrl.replace("pt", "ps");
        }

        @Override
        public String getShopName() {
            return mShopName;
        }

        @Override
        public List<String> getSubinfo() {
            // Returns a new empty list on each call, and getGroupName and getReview likewise
            // return empty strings, because bookmark rows carry none of these values.
            return new ArrayList<>();
        }

        @Override
        public String getGrade() {
            return grade;
        }

        @Override
        public String getEnd() {
            return mEnd;
        }

        @Override
        public String getGroupName() {
            return "";
        }

        @Override
        public String getReview() {
            return "";
        }
    }

}
