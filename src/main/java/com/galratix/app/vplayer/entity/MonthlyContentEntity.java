/*
 * Holds one monthly-plan content item, with price, campaign price and service id kept as strings
 * that start as "0".
 */
package com.galratix.app.vplayer.entity;

public class MonthlyContentEntity {
    public String contentId;
    public String shopName;
    public String price;
    public String campaignPrice;
    public boolean isJoined;
    public String dreamType;
    public String serviceId;
    public String categoryName;
    public String currentTime;
    public String headerWordStr;

    public MonthlyContentEntity(String contentId, String shopName, String dreamType) {
        this.contentId        = contentId;
        this.shopName         = shopName;
        this.dreamType        = dreamType;
        this.categoryName     = "";
        this.price            = "0";
        this.isJoined         = false;
        this.serviceId        = "0";
        this.campaignPrice    = "0";
        this.currentTime      = null;
        this.headerWordStr    = null;
    }

    /**
     * Any campaignPrice other than the exact string "0" counts as a campaign, so "0.0" or an empty
     * string also return true.
     */
    public boolean hasCampaign() {
        return (!campaignPrice.equals("0"));
    }
}
