/*
 * Describes one refine section: a title, its selectable items and whether a selection is required.
 * Each item holds a display title and one key and value. It turns them into a single-entry map,
 * holding either the value or an empty string that clears that key.
 */
package com.galratix.app.vplayer.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefineEntity {
    private String mTitle;
    private List<Item> mData;

    public boolean requiredSelect;

    public static class Item {
        private String mTitle;
        private String mKey;
        private String mValue;
        public boolean isSelected;

        public Item(String title, String key, String value) {
            mTitle = title;
            mKey = key;
            mValue = value;
            isSelected = false;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getKey() {
            return mKey;
        }

        public String getValue() {
            return mValue;
        }

        /**
         * Builds a new map on each call. For example, key sort with value date gives {sort=date}
         * here and {sort=} from resetParam.
         */
        public Map<String, String> getParam() {
            Map<String, String> param = new HashMap<>();
            param.put(mKey, mValue);
            return param;
        }

        // キーの値を空にしたパラメータを返す
        public Map<String, String> resetParam() {
            Map<String, String> param = new HashMap<>();
            param.put(mKey, "");
            return param;
        }
    }

    public RefineEntity(String title, List<Item> data) {
        mTitle = title;
        // Keeps the caller's list itself, so later changes to that list show through getData.
        mData = data;
        requiredSelect = false;
    }

    public String getTitle() {
        return mTitle;
    }

    public List<Item> getData() {
        return mData;
    }
}
