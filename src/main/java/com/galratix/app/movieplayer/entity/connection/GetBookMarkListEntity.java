/*
 * Maps the bookmark list API reply: Data carries the bookmark entries, their total and an over
 * flag. Each BookMark implements ContentsInterface, so callers can handle bookmarks through that
 * shared type. The getters return the stored strings unchanged, except getUrl, which rewrites the
 * image URL. Interface members that have no bookmark data behind them return fixed values.
 */
package com.galratix.app.movieplayer.entity.connection;

import com.galratix.app.connection.core.ApiResult;
import com.galratix.app.movieplayer.connection.ContentsInterface;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * ブックマーク一覧API返却Entity
 */
public class GetBookMarkListEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = 3898883095151028120L;

    public Data data;

    public class Data implements Serializable {

        private static final long serialVersionUID = -2635097737528536246L;

        @SerializedName("bookmarks")
        public List<BookMark> mBookmarkList;
        /**
         * This is the total the server reports, which is separate from the size of mBookmarkList;
         * it stays 0 if the key is absent.
         */
        @SerializedName("bookmark_total")
        public int mTortalBookMark;
        @SerializedName("over_flag")
        public boolean mOverFlag;

    }

    public class BookMark implements ContentsInterface, Serializable {

        private static final long serialVersionUID = -8594696434187444576L;

        // 有効フラグ
        @SerializedName("enable_flag")
        public String mEnableFlag;
        // CCID
        @SerializedName("content_id")
        public String mCcontentId;
        // サービス種別
        @SerializedName("service")
        public String mService;
        // ショップ名
        @SerializedName("shop_name")
        public String mShopName;
        // コンテンツ種別
        @SerializedName("content_type")
        public String mContentType;
        // タイトル
        @SerializedName("title")
        public String mTtitle;
        // 日付（開始）
        @SerializedName("begin")
        public String mBegin;
        // 日付（終了）
        @SerializedName("end")
        public String mEnd;
        // パッケージ縦長画像
        @SerializedName("package_image_url")
        public String mPackageImageUrl;
        // FANZA TV＋限定フラグ
        @SerializedName("fanzatv_plus_limited_flag")
        public boolean fanzatvPlusLimitedFlag;
        /**
         * It is private, so it is read only through getGrade.
         */
        @SerializedName("grade")
        private String grade;

        @Override
        public String getContentId() {
            return mCcontentId;
        }

        @Override
        public String getTitle() {
            return mTtitle;
        }

        @Override
        public String getImageUrl() {
            return mPackageImageUrl;
        }

        /**
         * String.replace swaps every "pt" in the URL for "ps", not just the first, so
         * ".../abc123pt.jpg" becomes ".../abc123ps.jpg"; mPackageImageUrl itself is left as it
         * was.
         */
        public String getUrl() {
            // 縦縮小
            return mPackageImageUrl.replace("pt", "ps");
        }

        @Override
        public String getShopName() {
            return mShopName;
        }

        /**
         * Returns a new empty list on each call, so a caller that adds to it changes nothing
         * stored here.
         */
        @Override
        public List<String> getSubinfo() {
            return new ArrayList<>();
        }

        @Override
        public String getGrade() {
            return grade;
        }

        @Override
        public String getBegin() {
            return mBegin;
        }

        @Override
        public String getEnd() {
            return mEnd;
        }

        /**
         * Returns an empty string, never null.
         */
        @Override
        public String getGroupName() {
            return "";
        }

        /**
         * Always returns null, so callers must check the result before using it.
         */
        @Override
        public String getReview() {
            return null;
        }
    }
}
