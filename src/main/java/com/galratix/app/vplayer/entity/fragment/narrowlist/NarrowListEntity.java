/*
 * Serializable data holder for the narrowing list: a map from a String key to NarrowData, where
 * each NarrowData carries display text, a button mode and a list of NarrowDetails describing the
 * selectable values. Each object is filled in one call (setNarrowData or setNarrowList) and read
 * back through getters; only checkFlag can be changed on its own afterwards.
 */
package com.galratix.app.vplayer.entity.fragment.narrowlist;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 絞込リスト表示時(ContentList, MerchandiseContentsList)の表示データーを保持するクラス
 */

public class NarrowListEntity implements Serializable {

    public static final String SERIALIZABLE_KEY = "narrow_list_serializable_key";

    public static final String MODE_NORMAL = "mode_normal";
    public static final String MODE_RADIO = "mode_radio";

    // 絞込に表示する要素のタイトル、状態、絞り込み要素を格納
    public Map<String, NarrowData> narrowList;

    // 絞込リストの中身ぜんぶ
    public static class NarrowData implements Serializable {
        private String title;
        private String subTitle;
        private String narrowWord;
        private String narrowParam;
        private String buttonMode;
        private List<NarrowDetails> NarrowDetailsList;

        /**
         * Overwrites all six fields at once. The list is stored by reference, so later changes to
         * the caller's list are visible through getNarrowDetailsList.
         */
        public void setNarrowData( String title, String subTitle, String narrowWord, String narrowParam, String buttonMode, List<NarrowDetails> NarrowDetailsList ) {
            this.title = title;
            this.subTitle = subTitle;
            this.narrowWord = narrowWord;
            this.narrowParam = narrowParam;
            this.buttonMode = buttonMode;
            this.NarrowDetailsList = NarrowDetailsList;
        }

        // タイトル表示名
        public String getTitle() {
            return title;
        }

        // 文字入力サブタイトル
        public String getSubTitle() {
            return subTitle;
        }

        // 文字入力ワード
        public String getNarrowWord() {
            return narrowWord;
        }

        // 文字入力パラメータ
        public String getNarrowParam() {
            return narrowParam;
        }

        // ボタンモード
        public String getButtonMode() {
            return buttonMode;
        }

        // 絞り込み可能な要素リスト
        public List<NarrowDetails> getNarrowDetailsList() {
            return NarrowDetailsList;
        }
    }

    // 絞り込み可能な要素一個一個の詳細情報
    public static class NarrowDetails implements Serializable {
        // 要素名
        private String name;
        // API接続用正規化した要素名
        private String encodeName;
        // 要素を格納している絞り込みリスト
        private String searchKey;
        // 要素が持つ絞り込み用ワード
        private String searchValue;
        // 要素に絞り込むと出てくる数
        private String count;
        // 現状ユーザーが絞り込んでるかのフラグ(trueなら現在絞込中)
        private boolean checkFlag;

        /**
         * Sets every field in one call; name and encodeName are kept separately so the display
         * text and the API form can differ.
         */
        public void setNarrowList( String name,
                                   String encodeName,
                                   String searchKey,
                                   String searchValue,
                                   String count,
                                   boolean checkFlag ) {
            this.name = name;
            this.encodeName = encodeName;
            this.searchKey = searchKey;
            this.searchValue = searchValue;
            this.count = count;
            this.checkFlag = checkFlag;
        }

        /**
         * Lets the selection state be flipped without rebuilding the other fields.
         */
        public void setCheckFlag( boolean flag ) {
            checkFlag = flag;
        }

        public String getName() {
            return name;
        }

        public String getEncodeName() {
            return encodeName;
        }

        public String getSearchKey() {
            return searchKey;
        }

        public String getSearchValue() {
            return searchValue;
        }

        /**
         * The count is kept as the String it was given and is not parsed.
         */
        public String getCount() {
            return count;
        }

        public boolean getCheckFlag() {
            return checkFlag;
        }
    }

}
