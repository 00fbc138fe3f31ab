/*
 * Plain data holder with public fields and no methods: prices, identifiers and titles kept as
 * strings, a set of boolean flags, a string-to-string detail map, and references to Android views.
 * Callers read and write the fields directly.
 */
package com.galratix.app.vplayer.parts;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import java.util.Map;

public class BasketProductListItem {
    public String mCampaignKeyword;
    public String mCampaignPrice;
    public String mContentId;
    public boolean mIsDeleteCheck;
    /**
     * Holds a view reference next to the data, so an item can reach its own checkbox. Nothing here
     * keeps this checkbox and mIsDeleteCheck in step.
     */
    public CheckBox mDeleteItemCheck;
    public String mOriginPrice;
    public String mShopName;
    /**
     * Setting this to false explicitly matches the Java default that the other boolean fields get.
     */
    public boolean mNotAvailableRegion = false;
    public boolean mAdultFlag;
    public boolean mEnableFlag;
    public boolean mPlayType4k;
    public boolean mPlayType8k;
    public boolean mPlayTypeHd;
    public boolean mPlayTypeHq;

    public String mPrefix;
    public String mProductId;
    public String mSalesPrice;
    public String mPackageImageUrl;
    public String mTitle;
    public String mTitleId;
    public Map<String, String> mDetail;

    public String mViewStatus;
    public boolean mPriceChangeFlag;
    public boolean mAllowForeign;

    public View        mView;
    public boolean     mIsFavorite;
    public ImageView   mFavoriteImageView;
    public boolean     mPackBasketDuplicate;
    public boolean     mPackPurchaseDuplicate;
}
