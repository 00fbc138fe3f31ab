/*
 * Plain holder for one channel's title, description, logo resource id and link URL; its fields are
 * public and set directly.
 */
package com.galratix.app.vplayer.parts.store;

public class MonthlyDreamChannelItem {

    public MonthlyDreamChannelItem() {
        super();
    }

    /**
     * ドリームチャンネルの説明
     */
    public String mChannelDescription;

    /**
     * ドリームチャンネルのタイトル
     */
    public String mChannelTitle;

    /**
     * ドリームチャンネルのロゴリソースID
     */
    public int mChannelLogoResourcesId;

    /**
     * ドリームチャンネルのURL
     */
    public String mLinkUrl;
}
