package com.galratix.app.vplayer.entity;

import java.util.List;

/**
 * The channel choices of the monthly premium channel list's sort menu: a title and one item per
 * channel, the shop key with its shown name.
 */
public class SortMenuChannelListEntity {
    private String mTitle;
    private List<Item> mData;

    public SortMenuChannelListEntity(String title, List<Item> data) {
        mTitle = title;
        mData = data;
    }

    public String getTitle() {
        return mTitle;
    }

    public List<Item> getData() {
        return mData;
    }

    /**
     * One channel: the key sent as the shop and the value shown on its radio button.
     */
    public static class Item {
        private String mKey;
        private String mValue;

        public Item(String key, String value) {
            mKey = key;
            mValue = value;
        }

        public String getKey() {
            return mKey;
        }

        public String getValue() {
            return mValue;
        }
    }
}
