/*
 * Holds a Gson-parsed page of free video items: data.output carries the paging numbers titleStart,
 * titleEnd, count and page, plus the list of FreeItem entries. Each item hands out its package
 * image URL through getPackageImageUrl, which swaps the thumbnail file name for the package one.
 */
package com.galratix.app.vplayer.entity.connection.freevideo;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * GetFreeListApiからが帰ってくるEntity<br>
 * 動画のリストを取得
 */
public class GetFreeListEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = 6783130613019938519L;

    public Data data;

    public class Data {

        @SerializedName("output")
        public Output output;

    }

    public class Output {

        @SerializedName("title_start")
        public int titleStart;

        @SerializedName("title_end")
        public int titleEnd;

        @SerializedName("count")
        public int count;

        @SerializedName("page")
        public int page;

        @SerializedName("contents")
        public List<FreeItem> freeItems;

    }

    /** 動画一覧に表示されるアイテム */
    public class FreeItem {

        /** Item版ランキング */
        @SerializedName("ranking")
        public int ranking;

        /** Item版ランキング(すべて) */
        @SerializedName("all_ranking")
        public int allRanking;

        /** タイトル */
        @SerializedName("title")
        public String title;

        /** パッケージ画像URL */
        @SerializedName("package_image_url")
        public String packageImageUrl;

        /** 作品ID */
        @SerializedName("content_id")
        public String contentId;

        @SerializedName("review")
        public float review;

        /** サムネイル(pt.jpg)をパッケージ画像(ps.jpg)に置き換えて返す */
        public String getPackageImageUrl() {
            // packageImageUrl must be non-null, since endsWith is called on it. The replacement is
            // written back into the field, so later calls and direct field reads see the rewritten
            // URL. replace changes every "pt.jpg" in the string, so "a/xpt.jpg" becomes
            // "a/xps.jpg".
            if (packageImageUrl.endsWith("pt.jpg")) {
                packageImageUrl = packageImageUrl.replace("pt.jpg", "ps.jpg");
            }

            return packageImageUrl;
        }

    }

    /**
     * Only delegates to ApiResult's getEvent.
     */
    @Override
    public boolean getEvent() {
        return super.getEvent();
    }
}
