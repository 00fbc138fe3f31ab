/*
 * Holds the Gson-parsed top screen response: data groups the popular items list, a pickup entry
 * with its bitrate details, and the previous day's top entry. FreeItem and PickupData share the
 * same two helpers. getContentId cuts the work ID out of their URL, and getPackageImageUrl
 * rewrites a thumbnail URL into the package image URL. Neither helper checks for null, so both
 * need their URL field filled.
 */
package com.galratix.app.vplayer.entity.connection.freevideo;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * GetFreeTopEntity<br>
 * 動画のTOP画面の情報を取得
 */
public class GetFreeTopEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = 1490592456241930561L;

    public Data data;

    public class Data {

        @SerializedName("popular")
        public List<FreeItem> freeItems;

        @SerializedName("flash")
        public Pickup pickup;

        @SerializedName("yesterday_top")
        public PickupData pickupData;

    }

    /** 再生回数上位 */
    public class FreeItem {

        /** 作品タイトル */
        @SerializedName("title")
        public String title;

        /** 作品内容画面URL */
        @SerializedName("url")
        public String contentUrl;

        /** 作品ID取得 */
        public String getContentId() {
            // Takes everything after the last "cid=" and strips every slash, so ".../?cid=abc123/"
            // gives "abc123". If "cid=" is absent, lastIndexOf returns -1, start becomes 3, and
            // the result is the URL minus its first three characters.
            int start = contentUrl.lastIndexOf("cid=") + 4;
            return contentUrl.substring(start).replace("/", "");
        }

        /** パッケージ画像URL */
        @SerializedName("package_image_src")
        public String packageImageUrl;

        /** 総再生回数 */
        @SerializedName("all_play_count")
        public int playCount;

        public String getPackageImageUrl() {
            // Writes the ps.jpg form back into the field on the first call, so repeated calls
            // return the same value; replace acts on every "pt.jpg" occurrence, not only the
            // ending.
            if (packageImageUrl.endsWith("pt.jpg")) {
                packageImageUrl = packageImageUrl.replace("pt.jpg", "ps.jpg");
            }

            return packageImageUrl;
        }

    }

    /** ピックアップ動画 */
    public class Pickup {

        /** 作品ID */
        @SerializedName("cid")
        public String contentId;

        @SerializedName("bitrates")
        public Bitrate bitrates;

        @SerializedName("aspect")
        public String aspect;

    }

    public class Bitrate {
        @SerializedName("aspect")
        public String aspect;

        @SerializedName("content_id")
        public String contentId;

        @SerializedName("extension")
        public String extenstion;

        @SerializedName("rate")
        public String rate;
    }

    /** 昨日の総再生回数TOP */
    public class PickupData {

        /** 作品タイトル */
        @SerializedName("title")
        public String title;

        /** 作品内容へのURL */
        @SerializedName("link")
        public String contentUrl;

        /** 作品ID */
        public String getContentId() {
            // Same extraction as FreeItem.getContentId, applied to the link field.
            int start = contentUrl.lastIndexOf("cid=") + 4;
            return contentUrl.substring(start).replace("/", "");
        }

        /** パッケージ画像URL */
        @SerializedName("package_image_src")
        public String packageImageUrl;

        /** サムネイルURL */
        @SerializedName("thumbnail")
        public String thumbnailUrl;

        /** 数 */
        @SerializedName("count")
        public int count;

        public String getPackageImageUrl() {
            if (packageImageUrl.endsWith("pt.jpg")) {
                packageImageUrl = packageImageUrl.replace("pt.jpg", "ps.jpg");
            }

            return packageImageUrl;
        }

    }

}
