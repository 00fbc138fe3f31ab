/*
 * Enum table that gives each API connection id a fixed array of required field names, read through
 * getFieldName. Every constant holds an empty array except
 * Monthly_Api_Bookmark_getBookmarkAppOnly, which lists the shop and exploit_id keys from
 * ConnectionRequiredKey. Each array is built once per constant and returned without a copy, so a
 * caller that writes into a returned array changes it for every later reader. Adding an API means
 * adding a constant with its field list. Constant order affects only ordinal() and values().
 */
package com.galratix.app.vplayer.connection;

/**
 * Holds no state of its own. All data lives in the nested enum.
 */
public class ConnectionRequiredField {
    /**
     * One constant per API connection. The constructor argument is that connection's list of
     * required field names.
     */
    public enum ConnectionId {
        /**
         * An empty array means the id has no required fields. getFieldName then returns a
         * zero-length array, never null, because every constant passes a non-null array.
         */
        BrowseRecommend_getRecommend(new String[]{
        }),
        /**
         * The Digital_Api_* constants from here through Digital_Api_Top_getVideocSP all have no
         * required fields.
         */
        Digital_Api_Actor_getActorByRuby(new String[]{
        }),
        Digital_Api_Actress_getActressByRuby(new String[]{
        }),
        Digital_Api_Actress_getActressRecommend(new String[]{
        }),
        Digital_Api_Actress_getGirlByRuby(new String[]{
        }),
        Digital_Api_Appli_pullNotification(new String[]{
        }),
        Digital_Api_Bookmark_addBookmark(new String[]{
        }),
        Digital_Api_Bookmark_deleteBookmark(new String[]{
        }),
        Digital_Api_Bookmark_getBookmark(new String[]{
        }),
        Digital_Api_Bookmark_getPriceChangedCount(new String[]{
        }),
        Digital_Api_Campaign_getCampaign(new String[]{
        }),
        Digital_Api_Campaign_getChMemberCampaign(new String[]{
        }),
        Digital_Api_Detail_getDetail(new String[]{
        }),
        Digital_Api_Genre_getGenre(new String[]{
        }),
        Digital_Api_Genre_getRecommendGenre(new String[]{
        }),
        Digital_Api_Label_getLabelByRuby(new String[]{
        }),
        Digital_Api_Label_getLabelRecommend(new String[]{
        }),
        Digital_Api_List_getList(new String[]{
        }),
        Digital_Api_Maker_getMakerByRuby(new String[]{
        }),
        Digital_Api_Maker_getMakerSP(new String[]{
        }),
        Digital_Api_Mylibrary_getList(new String[]{
        }),
        Digital_Api_Mylibrary_getMarkingStatus(new String[]{
        }),
        Digital_Api_Mylibrary_getPack(new String[]{
        }),
        Digital_Api_Mylibrary_updateMarking(new String[]{
        }),
        Digital_Api_Proxy_getURL(new String[]{
        }),
        Digital_Api_Ranking_getRanking(new String[]{
        }),
        Digital_Api_Ranking_getRealTimeRanking(new String[]{
        }),
        Digital_Api_Series_getSeries(new String[]{
        }),
        Digital_Api_Series_getSeriesByRuby(new String[]{
        }),
        Digital_Api_Top_getAnimeSP(new String[]{
        }),
        Digital_Api_Top_getButtonDefinition(new String[]{
        }),
        Digital_Api_Top_getGCinemaSP(new String[]{
        }),
        Digital_Api_Top_getGIdolSP(new String[]{
        }),
        Digital_Api_Top_getGVideoSP(new String[]{
        }),
        Digital_Api_Top_getNikkatsuSP(new String[]{
        }),
        Digital_Api_Top_getVideoaSP(new String[]{
        }),
        Digital_Api_Top_getVideocSP(new String[]{
        }),
        /**
         * The purchase, utility, information, layout, LiteVideo and Lod constants that follow are
         * likewise empty.
         */
        Digital_Purchase_addBasket(new String[]{
        }),
        Digital_Purchase_deleteBasket(new String[]{
        }),
        Digital_Purchase_getBasket(new String[]{
        }),
        Digital_Purchase_getCashierUrl(new String[]{
        }),
        Digital_Util_AllowPurchase_isAllowForeignPurchase(new String[]{
        }),
        Digital_Util_Date_getCurrentDatetime(new String[]{
        }),
        Digital_Util_JanCode_getConvertedContentIds(new String[]{
        }),
        Information_Announce(new String[]{
        }),
        Information_Topic(new String[]{
        }),
        Layout_GetHeader(new String[]{
        }),
        LiteVideo_Api_Countup_countupPlaycount(new String[]{
        }),
        LiteVideo_Api_Detail_getDetail(new String[]{
        }),
        LiteVideo_Api_Genre_getGenreDefinition(new String[]{
        }),
        LiteVideo_Api_List_getList(new String[]{
        }),
        LiteVideo_Api_Proxy_getURL(new String[]{
        }),
        LiteVideo_Api_Top_getTop(new String[]{
        }),
        Lod_Api_Detail_getDetail(new String[]{
        }),
        Lod_Api_Detail_getSelectBasket(new String[]{
        }),
        Lod_Api_List_getList(new String[]{
        }),
        Lod_Api_Live_getLiveSP(new String[]{
        }),
        Lod_Api_Member_getLeftNaviParts(new String[]{
        }),
        /**
         * The Monthly_Api_* group is empty except for the one bookmark entry below.
         */
        Monthly_Api_Actress_getActress(new String[]{
        }),
        Monthly_Api_Bookmark_addBookmark(new String[]{
        }),
        Monthly_Api_Bookmark_deleteBookmark(new String[]{
        }),
        Monthly_Api_Bookmark_getBookmark(new String[]{
        }),
        /**
         * The only entry with fields: "shop" then "exploit_id", in that order. Its shop key is
         * "shop", not the "shop_name" key that BookMarkConnection uses.
         */
        Monthly_Api_Bookmark_getBookmarkAppOnly(new String[]{
                ConnectionRequiredKey.API_KEY_SHOP,
                ConnectionRequiredKey.API_KEY_EXPLOIT_ID,
        }),
        Monthly_Api_Bookmark_isBookmarkContent(new String[]{
        }),
        Monthly_Api_Channel_getDreamChannelSubFloor(new String[]{
        }),
        Monthly_Api_Channel_getJoiningChannelList(new String[]{
        }),
        Monthly_Api_Detail_getDetail(new String[]{
        }),
        Monthly_Api_Genre_getGenre(new String[]{
        }),
        Monthly_Api_Genre_getRelatedShopGenre(new String[]{
        }),
        Monthly_Api_Label_getLabel(new String[]{
        }),
        Monthly_Api_List_getBannerSP(new String[]{
        }),
        Monthly_Api_List_getList(new String[]{
        }),
        Monthly_Api_Maker_getMaker(new String[]{
        }),
        Monthly_Api_PlayHistory_getPlayHistory(new String[]{
        }),
        Monthly_Api_Proxy_getURL(new String[]{
        }),
        Monthly_Api_Ranking_getRanking(new String[]{
        }),
        Monthly_Api_Ranking_getSeries(new String[]{
        }),
        Monthly_Api_Series_getSeries(new String[]{
        }),
        Monthly_Api_Series_getSeriesByRuby(new String[]{
        }),
        Monthly_Api_Status_getLodStatus(new String[]{
        }),
        Monthly_Api_Status_getStatus(new String[]{
        }),
        Monthly_Api_Top_getTop(new String[]{
        }),
        Monthly_Api_TrialAdmission_getRule(new String[]{
        }),
        Monthly_Api_TrialAdmission_isExperienced(new String[]{
        }),
        Monthly_Api_TrialAdmission_isPermitService(new String[]{
        }),
        Monthly_Purchase_checkBasket(new String[]{
        }),
        Monthly_Purchase_getCashierUrl(new String[]{
        }),
        /**
         * The review and search constants close the table with no required fields.
         */
        Review_List(new String[]{
        }),
        Search_bestsellerList(new String[]{
        }),
        Search_list(new String[]{
        });

        /**
         * Set once in the constructor and never replaced, though the array's contents can still be
         * changed.
         */
        private final String[] mRequiredFieldName;
        /**
         * Stores the given array reference as it is, without copying it.
         */
        ConnectionId(final String[] names){
            this.mRequiredFieldName = names;
        }
        /**
         * Returns the stored array itself, so callers should treat it as read-only.
         */
        public String[] getFieldName(){
            return this.mRequiredFieldName;
        }
    }
}
