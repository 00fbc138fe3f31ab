/*
 * A single shared holder for the shop currently being browsed. setData copies every attribute from
 * a MonthlyItemImpl, overwriting all fields except bookMarkView. Fragments read the public fields
 * directly, such as shopTitle for the list header and dreamChannelShopName for bookmark deletion.
 * Values persist until the next setData call.
 */
package com.galratix.app.vplayer.fragment.monthly;

import com.galratix.app.vplayer.parts.monthly.MonthlyItemImpl;

public class MonthlyFragmentData {

    private static final MonthlyFragmentData INSTANCE = new MonthlyFragmentData();
    public String shopName;
    public boolean isAKSContent = false;
    public boolean isAdultContent = false;
    public boolean isRevivalContent = false;
    public String dreamChannelShopName;
    public String shopTitle;
    public String aksGroupName;
    public boolean isFanzaTV;
    public boolean isFanzaTVPlusUser;
    /** Set while the bookmark list is the one shown, so the list view's creation fetches no list. */
    private boolean bookMarkView;

    public boolean isBookMarkView() {
        return bookMarkView;
    }

    public void setBookMarkView(boolean bookMarkView) {
        this.bookMarkView = bookMarkView;
    }

    public static MonthlyFragmentData getInstance() {
        return INSTANCE;
    }

    public void setData(MonthlyItemImpl itemImpl) {
        shopName = itemImpl.getShop();
        isAdultContent = itemImpl.isAdult();
        isAKSContent = itemImpl.isAKS();
        isRevivalContent = itemImpl.isRevival();
        dreamChannelShopName = itemImpl.getNav3();
        shopTitle = itemImpl.getTitle();
        aksGroupName = itemImpl.get48GroupName();
        isFanzaTV = itemImpl.isFanzaTV();
        isFanzaTVPlusUser = itemImpl.isFanzaTvPlusUser();
    }

    /**
     * isRod and isLod split AKS content by whether the shop name is "rod"; both return false when
     * isAKSContent is false.
     */
    public boolean isRod() {
        return isAKSContent && shopName.equals("rod");
    }

    public boolean isLod() {
        return isAKSContent && !shopName.equals("rod");
    }
}
