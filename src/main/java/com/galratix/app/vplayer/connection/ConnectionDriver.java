/*
 * Builds and runs typed API calls. The static create method turns a ConnectionId into a
 * ConnectionDriver whose type argument is the entity class the response is parsed into. Each
 * driver owns one ApiConnection, built from the id's API name, the caller's parameter map and a
 * list of required parameter names taken from ConnectionRequiredField. The driver registers itself
 * as the connection's listener, so every outcome comes back through onResponse or one of the two
 * onErrorResponse methods. Those callbacks forward to a DmmListenerWrapper with the driver's id
 * and S_OK or E_FAIL. Callers first create a driver, then call connection with a tag, and may
 * later cancel by that same tag.
 */
package com.galratix.app.vplayer.connection;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.ApiConnection;
import com.galratix.app.connection.core.ApiResult;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.entity.GetUrlEntity;
import com.galratix.app.vplayer.entity.connection.BookmarkEntity;
import com.galratix.app.vplayer.entity.connection.GetBookMarkListEntity;
import com.galratix.app.vplayer.entity.connection.GetContentsListEntity;
import com.galratix.app.vplayer.entity.connection.GetDreamListEntity;
import com.galratix.app.vplayer.entity.connection.GetHistoryEntity;
import com.galratix.app.vplayer.entity.connection.GetListEntity;
import com.galratix.app.vplayer.entity.connection.GetLiveOnDemandDetailEntity;
import com.galratix.app.movieplayer.entity.connection.GetMarkingEntity;
import com.galratix.app.vplayer.entity.connection.GetMonthlyJoiningChannelListEntity;
import com.galratix.app.vplayer.entity.connection.GetPackEntity;
import com.galratix.app.movieplayer.entity.connection.GetServerTimeEntity;
import com.galratix.app.vplayer.entity.connection.banner.GetBannerEntity;
import com.galratix.app.vplayer.entity.connection.barcode.GetBestsellerListEntity;
import com.galratix.app.vplayer.entity.connection.barcode.GetContentIdsFromJanCodeEntity;
import com.galratix.app.vplayer.entity.connection.digital.GetDigitalDetailEntity;
import com.galratix.app.vplayer.entity.connection.digitalbookmark.GetDigitalBookMarkListEntity;
import com.galratix.app.vplayer.entity.connection.freevideo.GetFreeCountUpEntity;
import com.galratix.app.vplayer.entity.connection.freevideo.GetFreeDetailEntity;
import com.galratix.app.vplayer.entity.connection.freevideo.GetFreeGenreDefinitionEntity;
import com.galratix.app.vplayer.entity.connection.freevideo.GetFreeListEntity;
import com.galratix.app.vplayer.entity.connection.freevideo.GetFreeTopEntity;
import com.galratix.app.vplayer.entity.connection.freevideo.GetLiteVideoProxyEntity;
import com.galratix.app.vplayer.entity.connection.monthly.GetMonthlyDetailEntity;
import com.galratix.app.vplayer.entity.connection.monthly.GetMonthlyGetBookmarkAppOnlyEntity;
import com.galratix.app.vplayer.entity.connection.monthly.GetMonthlyIsBookmarkContentEntity;
import com.galratix.app.vplayer.entity.connection.purchase.AddBasketEntity;
import com.galratix.app.vplayer.entity.connection.purchase.DeleteBasketEntity;
import com.galratix.app.vplayer.entity.connection.purchase.GetBasketEntity;
import com.galratix.app.vplayer.entity.connection.purchase.GetDigitalCashierUrlEntity;
import com.galratix.app.vplayer.entity.connection.purchase.GetMonthlyCashierUrlEntity;
import com.galratix.app.vplayer.entity.connection.purchase.GetMonthlyPurchaseCheckBasketEntity;
import com.galratix.app.vplayer.entity.connection.purchase.IsAllowForeignPurchaseEntity;
import com.galratix.app.vplayer.entity.connection.ranking.GetRankingEntity;
import com.galratix.app.vplayer.entity.connection.review.GetReviewListEntity;
import com.galratix.app.vplayer.entity.connection.search.GetButtonDefinitionConnectionEntity;
import com.galratix.app.vplayer.entity.connection.search.GetGenreConnectionEntity;
import com.galratix.app.vplayer.entity.connection.search.GetRecommendGenreConnectionEntity;
import com.galratix.app.vplayer.entity.connection.search.GetRelatedShopGenreEntity;
import com.galratix.app.vplayer.entity.connection.search.GetSearchKeywordEntity;
import com.galratix.app.vplayer.entity.connection.search.GetSearchListEntity;
import com.galratix.app.vplayer.entity.connection.store.GetBrowseRecommendEntity;
import com.galratix.app.vplayer.entity.connection.store.GetDigitalActorEntity;
import com.galratix.app.vplayer.entity.connection.store.GetDigitalActressByRubyEntity;
import com.galratix.app.vplayer.entity.connection.store.GetDigitalActressEntity;
import com.galratix.app.vplayer.entity.connection.store.GetDigitalActressGirlByRubyEntity;
import com.galratix.app.vplayer.entity.connection.store.GetDigitalCampaignEntity;
import com.galratix.app.vplayer.entity.connection.store.GetDigitalLabelByRubyEntity;
import com.galratix.app.vplayer.entity.connection.store.GetDigitalLabelEntity;
import com.galratix.app.vplayer.entity.connection.store.GetDigitalMakerByRubyEntity;
import com.galratix.app.vplayer.entity.connection.store.GetDigitalMakerEntity;
import com.galratix.app.vplayer.entity.connection.store.GetDigitalSeriesEntity;
import com.galratix.app.vplayer.entity.connection.store.GetLodLeftNaviPartsConnectionEntity;
import com.galratix.app.vplayer.entity.connection.store.GetMonthlyActressEntity;
import com.galratix.app.vplayer.entity.connection.store.GetMonthlyBannerSpEntity;
import com.galratix.app.vplayer.entity.connection.store.GetMonthlyGenreEntity;
import com.galratix.app.vplayer.entity.connection.store.GetMonthlyLabelEntity;
import com.galratix.app.vplayer.entity.connection.store.GetMonthlyListEntity;
import com.galratix.app.vplayer.entity.connection.store.GetMonthlyMakerEntity;
import com.galratix.app.vplayer.entity.connection.store.GetMonthlyRankingEntity;
import com.galratix.app.vplayer.entity.connection.store.GetMonthlySeriesEntity;
import com.galratix.app.vplayer.entity.connection.store.GetMonthlyStatusEntity;
import com.galratix.app.vplayer.entity.connection.store.GetMonthlyTopEntity;
import com.galratix.app.vplayer.entity.connection.store.GetMonthlyTrialAdmissionExperiencedEntity;
import com.galratix.app.vplayer.entity.connection.store.GetMonthlyTrialAdmissionPermitServiceEntity;
import com.galratix.app.vplayer.entity.connection.store.GetMonthlyTrialAdmissionRuleEntity;
import com.galratix.app.vplayer.entity.connection.store.GetRecommendItemEntity;
import com.galratix.app.vplayer.notification.connection.PullNotificationListEntity;
import com.galratix.app.vplayer.presenter.DmmListenerWrapper;
import com.galratix.app.vplayer.presenter.ResultContainer;
import com.galratix.app.movieplayer.util.LogUtil;

import java.util.Map;

/**
 * 接続ロジックのドライバ
 */
public class ConnectionDriver<T> implements DmmListener<T>, Response.ErrorListener {
    /**
     * Log tag shared by every LogUtil.V call in this class, so messages from create and from both
     * error callbacks carry the same prefix and can be filtered together.
     */
    private static final String ClassName = "ConnectionDriver";

    /**
     * Receiver of every finished call. It is set once in the constructor and never reassigned, so
     * onResponse and both onErrorResponse methods report to the same object. Each of the three
     * callbacks first asks DmmCommonUtil.isEmpty about it and returns without reporting when that
     * check says it is empty.
     */
    private DmmListenerWrapper mListener;
    /**
     * The id this driver was created for. It is passed back as the first argument of
     * onConnectionFinished, so a wrapper that started several calls can tell which one completed.
     * For example, a Review_List driver reports with Review_List even if a Search_list driver
     * started earlier finishes later.
     */
    private ConnectionId mId;

    /**
     * Status flags for onConnectionFinished. S_OK (true) is sent only from onResponse, and E_FAIL
     * (false) is sent from both onErrorResponse methods. A listener can therefore branch on the
     * flag alone before deciding whether the third argument is a parsed entity or a
     * ResultContainer.
     */
    public static final boolean S_OK = true;
    public static final boolean E_FAIL = false;

    /**
     * The single request object this driver wraps. It is created in the constructor and never
     * replaced, and connection and cancelAll do nothing but delegate to it. Because this driver is
     * handed to it as its listener, results for this request flow back into this same instance.
     */
    private ApiConnection<T> mConnection;

    /**
     * Connection ID(api名)
     */
    public enum ConnectionId {
        /**
         * In most constants the string is the constant name with its last underscore turned into a
         * dot. For example, BrowseRecommend_getRecommend carries "BrowseRecommend.getRecommend".
         * The constructor hands getApiName() to ApiConnection, so the server sees this string, not
         * the constant name.
         */
        BrowseRecommend_getRecommend("BrowseRecommend.getRecommend"),
        Digital_Api_Actor_getActorByRuby("Digital_Api_Actor.getActorByRuby"),
        Digital_Api_Actress_getActressByRuby("Digital_Api_Actress.getActressByRuby"),
        Digital_Api_Actress_getActressRecommend("Digital_Api_Actress.getActressRecommend"),
        Digital_Api_Actress_getGirlByRuby("Digital_Api_Actress.getGirlByRuby"),
        /**
         * The notification list id. In create it is parsed into PullNotificationListEntity, the
         * only response type here imported from the notification package rather than from the
         * connection entity packages.
         */
        Digital_Api_Appli_pullNotification("Digital_Api_Appli.pullNotification"),
        Digital_Api_Bookmark_addBookmark("Digital_Api_Bookmark.addBookmark"),
        Digital_Api_Bookmark_deleteBookmark("Digital_Api_Bookmark.deleteBookmark"),
        Digital_Api_Bookmark_getBookmark("Digital_Api_Bookmark.getBookmark"),
        Digital_Api_Bookmark_getPriceChangedCount("Digital_Api_Bookmark.getPriceChangedCount"),
        Digital_Api_Campaign_getCampaign("Digital_Api_Campaign.getCampaign"),
        /**
         * create has no case for this id, so it falls to the default branch and create returns
         * null for it.
         */
        Digital_Api_Campaign_getChMemberCampaign("Digital_Api_Campaign.getChMemberCampaign"),
        Digital_Api_Detail_getDetail("Digital_Api_Detail.getDetail"),
        Digital_Api_Genre_getGenre("Digital_Api_Genre.getGenre"),
        Digital_Api_Genre_getRecommendGenre("Digital_Api_Genre.getRecommendGenre"),
        Digital_Api_Label_getLabelByRuby("Digital_Api_Label.getLabelByRuby"),
        Digital_Api_Label_getLabelRecommend("Digital_Api_Label.getLabelRecommend"),
        /**
         * create has no case for Digital_Api_List_getList, so asking create for it yields null,
         * not a driver.
         */
        Digital_Api_List_getList("Digital_Api_List.getList"),
        Digital_Api_Maker_getMakerByRuby("Digital_Api_Maker.getMakerByRuby"),
        Digital_Api_Maker_getMakerSP("Digital_Api_Maker.getMakerSP"),
        Digital_Api_Mylibrary_getList("Digital_Api_Mylibrary.getList"),
        Digital_Api_Mylibrary_getMarkingStatus("Digital_Api_Mylibrary.getMarkingStatus"),
        Digital_Api_Mylibrary_getPack("Digital_Api_Mylibrary.getPack"),
        Digital_Api_Mylibrary_updateMarking("Digital_Api_Mylibrary.updateMarking"),
        Digital_Api_Proxy_getURL("Digital_Api_Proxy.getURL"),
        Digital_Api_Ranking_getRanking("Digital_Api_Ranking.getRanking"),
        Digital_Api_Ranking_getRealTimeRanking("Digital_Api_Ranking.getRealTimeRanking"),
        Digital_Api_Series_getSeries("Digital_Api_Series.getSeries"),
        Digital_Api_Series_getSeriesByRuby("Digital_Api_Series.getSeriesByRuby"),
        Digital_Api_Top_getAnimeSP("Digital_Api_Top.getAnimeSP"),
        Digital_Api_Top_getButtonDefinition("Digital_Api_Top.getButtonDefinition"),
        Digital_Api_Top_getGCinemaSP("Digital_Api_Top.getGCinemaSP"),
        Digital_Api_Top_getGIdolSP("Digital_Api_Top.getGIdolSP"),
        Digital_Api_Top_getGVideoSP("Digital_Api_Top.getGVideoSP"),
        Digital_Api_Top_getNikkatsuSP("Digital_Api_Top.getNikkatsuSP"),
        Digital_Api_Top_getVideoaSP("Digital_Api_Top.getVideoaSP"),
        Digital_Api_Top_getVideocSP("Digital_Api_Top.getVideocSP"),
        Digital_Purchase_addBasket("Digital_Purchase.addBasket"),
        Digital_Purchase_deleteBasket("Digital_Purchase.deleteBasket"),
        Digital_Purchase_getBasket("Digital_Purchase.getBasket"),
        Digital_Purchase_getCashierUrl("Digital_Purchase.getCashierUrl"),
        Digital_Util_AllowPurchase_isAllowForeignPurchase(
                "Digital_Util_AllowPurchase.isAllowForeignPurchase"),
        Digital_Util_Date_getCurrentDatetime("Digital_Util_Date.getCurrentDatetime"),
        Digital_Util_JanCode_getConvertedContentIds(
                "Digital_Util_JanCode.getConvertedContentIds"),
        /**
         * create has no case for Information_Announce, so create returns null for it even though
         * the enum lists it.
         */
        Information_Announce("Information.Announce"),
        /**
         * This constant does not follow the naming pattern of its neighbours. The constant name
         * starts with Information, but the string sent to the server is
         * "Digital_Smartphone.GetSpTopic". Renaming the constant leaves the request unchanged;
         * editing this string changes which API is called.
         */
        Information_GetSpTopic("Digital_Smartphone.GetSpTopic"),

        /** スマートフォン UI API 仕様書 ヘッダCGI（getHeader） */
        Layout_GetHeader("Layout.GetHeader"),

        /**
         * The LiteVideo ids all have their own cases in create, each parsed into a class from the
         * freevideo entity package, apart from the proxy call, which uses GetLiteVideoProxyEntity.
         */
        LiteVideo_Api_Countup_countupPlaycount(
                "LiteVideo_Api_Countup.countupPlaycount"),
        LiteVideo_Api_Detail_getDetail("LiteVideo_Api_Detail.getDetail"),
        LiteVideo_Api_Genre_getGenreDefinition(
                "LiteVideo_Api_Genre.getGenreDefinition"),
        LiteVideo_Api_List_getList("LiteVideo_Api_List.getList"),
        LiteVideo_Api_Proxy_getURL("LiteVideo_Api_Proxy.getURL"),
        LiteVideo_Api_Top_getTop("LiteVideo_Api_Top.getTop"),
        /**
         * The three Lod_Api_Detail ids (getAfterComment, getDetail, getSelectBasket) have no case
         * in create, so create returns null for each of them. The Lod ids that do have cases are
         * getList, getLiveSP and getLeftNaviParts.
         */
        Lod_Api_Detail_getAfterComment("Lod_Api_Detail.getAfterComment"),
        Lod_Api_Detail_getDetail("Lod_Api_Detail.getDetail"),
        Lod_Api_Detail_getSelectBasket("Lod_Api_Detail.getSelectBasket"),
        Lod_Api_List_getList("Lod_Api_List.getList"),
        Lod_Api_Live_getLiveSP("Lod_Api_Live.getLiveSP"),
        Lod_Api_Member_getLeftNaviParts("Lod_Api_Member.getLeftNaviParts"),
        Monthly_Api_Actress_getActress("Monthly_Api_Actress.getActress"),
        Monthly_Api_Bookmark_addBookmark("Monthly_Api_Bookmark.addBookmark"),
        Monthly_Api_Bookmark_deleteBookmark("Monthly_Api_Bookmark.deleteBookmark"),
        Monthly_Api_Bookmark_getBookmark("Monthly_Api_Bookmark.getBookmark"),
        Monthly_Api_Bookmark_getBookmarkAppOnly("Monthly_Api_Bookmark.getBookmarkAppOnly"),
        Monthly_Api_Bookmark_isBookmarkContent("Monthly_Api_Bookmark.isBookmarkContent"),
        Monthly_Api_Channel_getDreamChannelSubFloor(
                "Monthly_Api_Channel.getDreamChannelSubFloor"),
        Monthly_Api_Channel_getJoiningChannelList(
                "Monthly_Api_Channel.getJoiningChannelList"),
        Monthly_Api_Detail_getDetail("Monthly_Api_Detail.getDetail"),
        Monthly_Api_Genre_getGenre("Monthly_Api_Genre.getGenre"),
        Monthly_Api_Genre_getRelatedShopGenre("Monthly_Api_Genre.getRelatedShopGenre"),
        Monthly_Api_Label_getLabel("Monthly_Api_Label.getLabel"),
        Monthly_Api_List_getBannerSP("Monthly_Api_List.getBannerSP"),
        Monthly_Api_List_getList("Monthly_Api_List.getList"),
        Monthly_Api_Maker_getMaker("Monthly_Api_Maker.getMaker"),
        Monthly_Api_PlayHistory_getPlayHistory(
                "Monthly_Api_PlayHistory.getPlayHistory"),
        Monthly_Api_Proxy_getURL("Monthly_Api_Proxy.getURL"),
        Monthly_Api_Ranking_getRanking("Monthly_Api_Ranking.getRanking"),
        Monthly_Api_Ranking_getSeries("Monthly_Api_Ranking.getSeries"),
        Monthly_Api_Series_getSeries("Monthly_Api_Series.getSeries"),
        Monthly_Api_Series_getSeriesByRuby("Monthly_Api_Series.getSeriesByRuby"),
        Monthly_Api_Status_getLodStatus("Monthly_Api_Status.getLodStatus"),
        Monthly_Api_Status_getStatus("Monthly_Api_Status.getStatus"),
        Monthly_Api_Top_getTop("Monthly_Api_Top.getTop"),
        Monthly_Api_TrialAdmission_getRule("Monthly_Api_TrialAdmission.getRule"),
        Monthly_Api_TrialAdmission_isExperienced(
                "Monthly_Api_TrialAdmission.isExperienced"),
        Monthly_Api_TrialAdmission_isPermitService(
                "Monthly_Api_TrialAdmission.isPermitService"),
        Monthly_Purchase_checkBasket("Monthly_Purchase.checkBasket"),
        Monthly_Purchase_getCashierUrl("Monthly_Purchase.getCashierUrl"),
        Review_List("Review.List"),
        Search_bestsellerList("Search.bestsellerList"),
        /**
         * The comma before the semicolon is legal Java. The semicolon itself is required because
         * the enum goes on to declare a field, a constructor and a method after its constants.
         */
        Search_list("Search.list"),;

        // Connection ID名を格納する変数.
        private final String mName;

        /**
         * Enum constructors are private whether or not the keyword is written. Each constant above
         * calls this exactly once with its API string.
         */
        private ConnectionId(final String name) {
            this.mName = name;
        }

        /**
         * Returns the server-side API name. The ConnectionDriver constructor passes it to
         * ApiConnection as the name of the call, so this value decides which endpoint is hit.
         */
        public String getApiName() {
            return this.mName;
        }
    }


    /**
     * Factory that maps each supported id to a driver. The driver is typed with the entity class
     * its response is parsed into and with the required parameter names for that id. The return
     * type is raw, so callers get unchecked generics. Six enum ids have no case and come back as
     * null, so callers must check the result before calling connection. A null id is first logged
     * as "id:null" by the string concatenation, but the switch on a null enum then throws
     * NullPointerException.
     */
    public static ConnectionDriver create(Context context, Map<String, Object> parameters,
                                          ConnectionId id, final DmmListenerWrapper listener) {

        // Logged before the switch, so even ids that end in null, or a null id that throws below,
        // leave a trace under the ClassName tag.
        LogUtil.V(ClassName, "create() [INF] id:" + id);

        // Declared raw because each branch picks a different type argument. Every path, including
        // default, assigns it exactly once, which Java's definite-assignment rule needs before the
        // return.
        ConnectionDriver driver;
        // Each case uses its own id twice: as the id argument, and through the constant of the
        // same name in ConnectionRequiredField.ConnectionId, to pick the required field names. A
        // new case will not compile until that nested enum has the constant it refers to.
        switch (id) {
            case Digital_Api_Appli_pullNotification:
                // Parses the notification list into PullNotificationListEntity. Its required names
                // come from the constant of the same name in ConnectionRequiredField.ConnectionId,
                // as in almost every case.
                driver = new ConnectionDriver<PullNotificationListEntity>(context,
                        PullNotificationListEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Api_Appli_pullNotification.
                                getFieldName());
                break;
            //商品一覧
            case Search_list:
                // Product list search, parsed into GetSearchListEntity. No other id in this switch
                // uses that class, so a listener that receives it can only be answering
                // Search_list.
                driver = new ConnectionDriver<GetSearchListEntity>(context,
                        GetSearchListEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Search_list.
                                getFieldName());
                break;

            /** スマートフォン UI API 仕様書 ヘッダCGI（getHeader） */
            case Layout_GetHeader:
                // The header call is parsed into GetSearchKeywordEntity, a class from the search
                // package. Layout_GetHeader is the only id mapped to it, so the header response
                // and the keyword entity always go together here.
                driver = new ConnectionDriver<GetSearchKeywordEntity>(context,
                        GetSearchKeywordEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Layout_GetHeader.
                                getFieldName());
                break;


            /** ジャンル選択(Digital).DigitalGenre. */
            case Digital_Api_Genre_getGenre:
                // Digital genre selection uses GetGenreConnectionEntity. The recommended-genre
                // call below uses a separate class even though both belong to the same
                // Digital_Api_Genre group.
                driver = new ConnectionDriver<GetGenreConnectionEntity>(context,
                        GetGenreConnectionEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Api_Genre_getGenre.
                                getFieldName());
                break;
            /** 推奨ジャンル取得(Digital).RecommendGenre. */
            case Digital_Api_Genre_getRecommendGenre:
                // Recommended genres get their own GetRecommendGenreConnectionEntity. The driver's
                // T and its Class argument are fixed together in this one line, so the parsed type
                // and the callback type cannot drift apart.
                driver = new ConnectionDriver<GetRecommendGenreConnectionEntity>(context,
                        GetRecommendGenreConnectionEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Api_Genre_getRecommendGenre.
                                getFieldName());
                break;
            /** ジャンル選択(monthly). */
            case Monthly_Api_Genre_getGenre:
                // Monthly genre selection is parsed into GetMonthlyGenreEntity, which is separate
                // from the digital genre classes above. The monthly related-shop genre call
                // further down uses yet another class.
                driver = new ConnectionDriver<GetMonthlyGenreEntity>(context,
                        GetMonthlyGenreEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Monthly_Api_Genre_getGenre.
                                getFieldName());
                break;

            /** 定額トップ(monthly).Status. */
            case Monthly_Api_Status_getStatus:
                // Monthly status. Both this id and Monthly_Api_Status_getLodStatus below are
                // parsed into GetMonthlyStatusEntity but take their required names from different
                // constants. A listener that receives this type must read the id to know which
                // status was asked for.
                driver = new ConnectionDriver<GetMonthlyStatusEntity>(context,
                        GetMonthlyStatusEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Monthly_Api_Status_getStatus.
                                getFieldName());
                break;
            /** 定額トップ(monthly).LOD Status. */
            case Monthly_Api_Status_getLodStatus:
                // LOD status shares GetMonthlyStatusEntity with getStatus above. Only the API name
                // and the required field list differ between the two drivers.
                driver = new ConnectionDriver<GetMonthlyStatusEntity>(context,
                        GetMonthlyStatusEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Monthly_Api_Status_getLodStatus.
                                getFieldName());
                break;
            /** 定額トップ(monthly). */
            case Monthly_Api_Top_getTop:
                // Monthly top page, parsed into GetMonthlyTopEntity. This is the only id mapped to
                // that class.
                driver = new ConnectionDriver<GetMonthlyTopEntity>(context,
                        GetMonthlyTopEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Monthly_Api_Top_getTop.
                                getFieldName());
                break;

            /** 一覧取得(monthly). */
            case Monthly_Api_List_getList:
                // Monthly list, parsed into GetMonthlyListEntity. Lod_Api_List_getList and
                // LiteVideo_Api_List_getList use different classes, so list responses from the
                // three groups are not interchangeable.
                driver = new ConnectionDriver<GetMonthlyListEntity>(context,
                        GetMonthlyListEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Monthly_Api_List_getList.
                                getFieldName());
                break;

            /** チャンネル一覧(monthly).チャンネルリスト. */
            case Monthly_Api_Channel_getJoiningChannelList:
                // Joined-channel list, parsed into GetMonthlyJoiningChannelListEntity. The channel
                // sub-floor call below uses GetDreamListEntity, so the two Monthly_Api_Channel ids
                // return different types.
                driver = new ConnectionDriver<GetMonthlyJoiningChannelListEntity>(context,
                        GetMonthlyJoiningChannelListEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Monthly_Api_Channel_getJoiningChannelList.
                                getFieldName());
                break;
            /** チャンネル内(monthly).コンテンツ一覧. */
            case Monthly_Api_Channel_getDreamChannelSubFloor:
                // Contents inside a channel, parsed into GetDreamListEntity. This is the only id
                // that produces that class.
                driver = new ConnectionDriver<GetDreamListEntity>(context,
                        GetDreamListEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Monthly_Api_Channel_getDreamChannelSubFloor.
                                getFieldName());
                break;


            /** コンテンツ詳細(monthly).コンテンツ情報. */
            case Monthly_Api_Detail_getDetail:
                // Monthly detail is parsed into GetMonthlyDetailEntity. The digital and LiteVideo
                // detail ids each have their own detail class further down.
                driver = new ConnectionDriver<GetMonthlyDetailEntity>(context,
                        GetMonthlyDetailEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Monthly_Api_Detail_getDetail.
                                getFieldName());
                break;
            /** 再生履歴(monthly). */
            case Monthly_Api_PlayHistory_getPlayHistory:
                // Monthly play history is parsed into GetHistoryEntity, one of the classes
                // imported from the top-level vplayer connection entity package rather than a
                // monthly subpackage.
                driver = new ConnectionDriver<GetHistoryEntity>(context,
                        GetHistoryEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Monthly_Api_PlayHistory_getPlayHistory.
                                getFieldName());
                break;
            /** 購入URL取得(monthly). */
            case Monthly_Purchase_getCashierUrl:
                // Monthly purchase URL is parsed into GetMonthlyCashierUrlEntity. The digital
                // purchase URL case uses GetDigitalCashierUrlEntity, so the two cashier calls
                // differ in type as well as in API name.
                driver = new ConnectionDriver<GetMonthlyCashierUrlEntity>(context,
                        GetMonthlyCashierUrlEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Monthly_Purchase_getCashierUrl.
                                getFieldName());
                break;


            case Digital_Api_Bookmark_addBookmark:
                // Digital bookmark add. BookmarkEntity is shared by four ids: digital add and
                // delete, and monthly delete and add. onResponse hands all four the same type, and
                // only mId tells them apart.
                driver = new ConnectionDriver<BookmarkEntity>(context,
                        BookmarkEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Api_Bookmark_addBookmark.
                                getFieldName());
                break;
            /** ほしい物リストからの削除(digital). */
            case Digital_Api_Bookmark_deleteBookmark:
                // Digital bookmark delete reuses BookmarkEntity from the add call above. Its
                // required names come from its own constant, so add and delete can require
                // different parameters.
                driver = new ConnectionDriver<BookmarkEntity>(context,
                        BookmarkEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Api_Bookmark_deleteBookmark.
                                getFieldName());
                break;
            /** ほしい物リストからの削除(monthly). */
            case Monthly_Api_Bookmark_deleteBookmark:
                // Monthly bookmark delete also yields BookmarkEntity. Together with
                // Monthly_Api_Bookmark_addBookmark further down, it completes the four ids that
                // share that class.
                driver = new ConnectionDriver<BookmarkEntity>(context,
                        BookmarkEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Monthly_Api_Bookmark_deleteBookmark.
                                getFieldName());
                break;
            /** ほしい物リストの一覧取得(monthly). */
            case Monthly_Api_Bookmark_getBookmark:
                // Monthly bookmark list uses GetBookMarkListEntity. The digital list below uses
                // GetDigitalBookMarkListEntity, so the bookmark lists of the two groups are
                // separate types.
                driver = new ConnectionDriver<GetBookMarkListEntity>(context,
                        GetBookMarkListEntity.class,
                        parameters,
                        id,
                        listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Monthly_Api_Bookmark_getBookmark.
                                getFieldName());
                break;
            /** ほしい物リストの一覧取得(digital). */
            case Digital_Api_Bookmark_getBookmark:
                // Digital bookmark list, parsed into GetDigitalBookMarkListEntity. The
                // price-changed-count call below reuses the same class, so a listener must check
                // the id to know whether it holds a list or a count response.
                driver = new ConnectionDriver<GetDigitalBookMarkListEntity>(context,
                        GetDigitalBookMarkListEntity.class,
                        parameters,
                        id,
                        listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Api_Bookmark_getBookmark.
                                getFieldName());
                break;
            /** ほしい物リストの一覧取得(monthly, アプリのみ). */
            case Monthly_Api_Bookmark_getBookmarkAppOnly:
                // Monthly app-only bookmark list has its own class,
                // GetMonthlyGetBookmarkAppOnlyEntity, separate from the plain monthly bookmark
                // list above.
                driver = new ConnectionDriver<GetMonthlyGetBookmarkAppOnlyEntity>(context,
                        GetMonthlyGetBookmarkAppOnlyEntity.class,
                        parameters,
                        id,
                        listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Monthly_Api_Bookmark_getBookmarkAppOnly.
                                getFieldName());
                break;
            /** ほしい物リストの価格変更件数取得(digital). */
            case Digital_Api_Bookmark_getPriceChangedCount:
                // The price-changed count is parsed into GetDigitalBookMarkListEntity, the same
                // class as the digital bookmark list, not into a class of its own.
                driver = new ConnectionDriver<GetDigitalBookMarkListEntity>(context,
                        GetDigitalBookMarkListEntity.class,
                        parameters,
                        id,
                        listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Api_Bookmark_getPriceChangedCount.
                                getFieldName());
                break;
            /** マイライブラリ一覧取得 */
            case Digital_Api_Mylibrary_getList:
                // My-library list, parsed into GetListEntity. Digital_Api_List_getList has no case
                // at all, so this is the only digital list call create can build.
                driver = new ConnectionDriver<GetListEntity>(context,
                        GetListEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Api_Mylibrary_getList.
                                getFieldName());
                break;
            /** マイライブラリ マーキング状態取得 */
            case Digital_Api_Mylibrary_getMarkingStatus:
                // Marking status is parsed into GetMarkingEntity, one of two response classes here
                // imported from the movieplayer entity package. The other is GetServerTimeEntity
                // for the current-datetime call.
                driver = new ConnectionDriver<GetMarkingEntity>(context,
                        GetMarkingEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Api_Mylibrary_getMarkingStatus.
                                getFieldName());
                break;
            /** マイライブラリ パック単位購入一覧取得 */
            case Digital_Api_Mylibrary_getPack:
                // Pack-unit purchase list, parsed into GetPackEntity. This is the only id mapped
                // to that class.
                driver = new ConnectionDriver<GetPackEntity>(context,
                        GetPackEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Api_Mylibrary_getPack.
                                getFieldName());
                break;
            /** マイライブラリ マーキング状態更新. */
            case Digital_Api_Mylibrary_updateMarking:
                // Marking update is parsed into the core ApiResult class instead of a dedicated
                // entity. It is the only case here whose T is ApiResult, so its listener gets the
                // common result shape.
                driver = new ConnectionDriver<ApiResult>(context,
                        ApiResult.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Api_Mylibrary_updateMarking.
                                getFieldName());
                break;
            /** 購入カートへの登録. */
            case Digital_Purchase_addBasket:
                // Adds to the purchase basket and parses into AddBasketEntity. Delete and get have
                // their own classes, so each of the three basket calls returns a different type.
                driver = new ConnectionDriver<AddBasketEntity>(context,
                        AddBasketEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Purchase_addBasket.
                                getFieldName());
                break;
            /** 購入カートからの削除(digital). */
            case Digital_Purchase_deleteBasket:
                // Basket deletion yields DeleteBasketEntity. Its required names come from
                // Digital_Purchase_deleteBasket in ConnectionRequiredField.
                driver = new ConnectionDriver<DeleteBasketEntity>(context,
                        DeleteBasketEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Purchase_deleteBasket.
                                getFieldName());
                break;


            //レビューリスト
            case Review_List:
                // Review list, parsed into GetReviewListEntity. This is the only id mapped to that
                // class.
                driver = new ConnectionDriver<GetReviewListEntity>(context,
                        GetReviewListEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Review_List.
                                getFieldName());
                break;


            //トピック
            case Information_GetSpTopic:
                // The topic call is parsed into GetBannerEntity. Its required names are read from
                // the Information_Topic constant of ConnectionRequiredField.ConnectionId rather
                // than from a constant named after this case, so changes to required fields must
                // be made under that name.
                driver = new ConnectionDriver<GetBannerEntity>(context,
                        GetBannerEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Information_Topic.getFieldName());
                break;

            /** ルビからメーカーを検索. */
            case Digital_Api_Maker_getMakerByRuby:
                // Maker search by ruby is parsed into GetDigitalMakerByRubyEntity. The SP maker
                // call below uses GetDigitalMakerEntity, so the two maker calls return different
                // types.
                driver = new ConnectionDriver<GetDigitalMakerByRubyEntity>(context,
                        GetDigitalMakerByRubyEntity.class,
                        parameters,
                        id,
                        listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Api_Maker_getMakerByRuby.
                                getFieldName());
                break;
            /** メーカーを取得 SP. */
            case Digital_Api_Maker_getMakerSP:
                // Maker list (SP), parsed into GetDigitalMakerEntity.
                driver = new ConnectionDriver<GetDigitalMakerEntity>(context,
                        GetDigitalMakerEntity.class,
                        parameters,
                        id,
                        listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Api_Maker_getMakerSP.
                                getFieldName());
                break;
            /** ルビからレーベルを検索. */
            case Digital_Api_Label_getLabelByRuby:
                // Label search by ruby has its own GetDigitalLabelByRubyEntity. The label
                // recommend call further down uses GetDigitalLabelEntity.
                driver = new ConnectionDriver<GetDigitalLabelByRubyEntity>(context,
                        GetDigitalLabelByRubyEntity.class,
                        parameters,
                        id,
                        listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Api_Label_getLabelByRuby.
                                getFieldName());
                break;
            /** ルビから女優を検索. */
            case Digital_Api_Actress_getActressByRuby:
                // Actress search by ruby, parsed into GetDigitalActressByRubyEntity. It is
                // separate from both the girl-by-ruby class and the actress recommend class.
                driver = new ConnectionDriver<GetDigitalActressByRubyEntity>(context,
                        GetDigitalActressByRubyEntity.class,
                        parameters,
                        id,
                        listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Api_Actress_getActressByRuby.
                                getFieldName());
                break;
            /** 定額(Monthly).女優を取得. */
            case Monthly_Api_Actress_getActress:
                // Monthly actress list uses GetMonthlyActressEntity, which has no digital
                // counterpart in this switch.
                driver = new ConnectionDriver<GetMonthlyActressEntity>(context,
                        GetMonthlyActressEntity.class,
                        parameters,
                        id,
                        listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Monthly_Api_Actress_getActress.
                                getFieldName());
                break;

            /** ルビから出演者を検索. */
            case Digital_Api_Actor_getActorByRuby:
                // Actor search by ruby is parsed into GetDigitalActorEntity. It is the only
                // Digital_Api_Actor id, and it uses a class separate from the actress ones.
                driver = new ConnectionDriver<GetDigitalActorEntity>(context,
                        GetDigitalActorEntity.class,
                        parameters,
                        id,
                        listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Api_Actor_getActorByRuby.
                                getFieldName());
                break;
            /** おすすめの出演者一覧を取得. */
            case Digital_Api_Actress_getActressRecommend:
                // The actress recommend call is parsed into GetDigitalActressEntity. Both this
                // class and the by-ruby class come from the store package, but they are different
                // types.
                driver = new ConnectionDriver<GetDigitalActressEntity>(context,
                        GetDigitalActressEntity.class,
                        parameters,
                        id,
                        listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Api_Actress_getActressRecommend.
                                getFieldName());
                break;
            /** ルビから素人を検索. */
            case Digital_Api_Actress_getGirlByRuby:
                // Girl search by ruby uses GetDigitalActressGirlByRubyEntity, a third
                // actress-related class distinct from the two above.
                driver = new ConnectionDriver<GetDigitalActressGirlByRubyEntity>(context,
                        GetDigitalActressGirlByRubyEntity.class,
                        parameters,
                        id,
                        listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Api_Actress_getGirlByRuby.
                                getFieldName());
                break;

            /** シリーズを取得. */
            case Digital_Api_Series_getSeries:
                // Digital series, parsed into GetDigitalSeriesEntity. The by-ruby series call
                // below shares this class, so only mId separates plain and by-ruby series results.
                driver = new ConnectionDriver<GetDigitalSeriesEntity>(context,
                        GetDigitalSeriesEntity.class,
                        parameters,
                        id,
                        listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Api_Series_getSeries.
                                getFieldName());
                break;

            /** ルビからシリーズを検索. */
            case Digital_Api_Series_getSeriesByRuby:
                // Series by ruby reuses GetDigitalSeriesEntity. This differs from the maker, label
                // and actress by-ruby calls, which each have their own ByRuby class.
                driver = new ConnectionDriver<GetDigitalSeriesEntity>(context,
                        GetDigitalSeriesEntity.class,
                        parameters,
                        id,
                        listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Api_Series_getSeriesByRuby.
                                getFieldName());
                break;
            /** シリーズを取得(Monthly). */
            case Monthly_Api_Series_getSeries:
                // Monthly series, parsed into GetMonthlySeriesEntity, which is shared with the
                // monthly by-ruby call below.
                driver = new ConnectionDriver<GetMonthlySeriesEntity>(context,
                        GetMonthlySeriesEntity.class,
                        parameters,
                        id,
                        listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Monthly_Api_Series_getSeries.
                                getFieldName());
                break;
            /** ルビからシリーズ(Monthly)を検索. */
            case Monthly_Api_Series_getSeriesByRuby:
                // Monthly series by ruby also yields GetMonthlySeriesEntity. This mirrors the
                // digital pair, where the plain and by-ruby calls share one class.
                driver = new ConnectionDriver<GetMonthlySeriesEntity>(context,
                        GetMonthlySeriesEntity.class,
                        parameters,
                        id,
                        listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Monthly_Api_Series_getSeriesByRuby.
                                getFieldName());
                break;

            /** おすすめのレーベルを取得. */
            case Digital_Api_Label_getLabelRecommend:
                // Label recommend, parsed into GetDigitalLabelEntity. The blank line before the
                // break has no effect on behaviour.
                driver = new ConnectionDriver<GetDigitalLabelEntity>(context,
                        GetDigitalLabelEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Api_Label_getLabelRecommend.
                                getFieldName());

                break;
            /**おすすめを取得.*/
            case BrowseRecommend_getRecommend:
                // Browse recommendations are parsed into GetBrowseRecommendEntity.
                // BrowseRecommend_getRecommend is the only id outside the Digital, Monthly, Lod,
                // LiteVideo, Search, Review, Layout and Information groups.
                driver = new ConnectionDriver<GetBrowseRecommendEntity>(context,
                        GetBrowseRecommendEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                BrowseRecommend_getRecommend.
                                getFieldName());
                break;
            /** TOPのおすすめ SP(アニメ). */
            case Digital_Api_Top_getAnimeSP:
                // Top recommendations (anime). Seven Digital_Api_Top SP ids share
                // GetRecommendItemEntity: AnimeSP, GCinemaSP, GIdolSP, GVideoSP, NikkatsuSP,
                // VideoaSP and VideocSP. A listener receiving that type must use mId to know which
                // top page it came from.
                driver = new ConnectionDriver<GetRecommendItemEntity>(context,
                        GetRecommendItemEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Api_Top_getAnimeSP.
                                getFieldName());
                break;
            /** TOPのおすすめ SP(GCinema). */
            case Digital_Api_Top_getGCinemaSP:
                // GCinema top recommendations share GetRecommendItemEntity. Only the API name and
                // required field list differ from the anime case.
                driver = new ConnectionDriver<GetRecommendItemEntity>(context,
                        GetRecommendItemEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Api_Top_getGCinemaSP.
                                getFieldName());
                break;

            /** TOPのおすすめ SP(GIdol). */
            case Digital_Api_Top_getGIdolSP:
                // GIdol top recommendations, also parsed into GetRecommendItemEntity.
                driver = new ConnectionDriver<GetRecommendItemEntity>(context,
                        GetRecommendItemEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Api_Top_getGIdolSP.
                                getFieldName());
                break;
            /** TOPのおすすめ SP(GVideo). */
            case Digital_Api_Top_getGVideoSP:
                // GVideo top recommendations, the fourth of the seven ids mapped to
                // GetRecommendItemEntity.
                driver = new ConnectionDriver<GetRecommendItemEntity>(context,
                        GetRecommendItemEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Api_Top_getGVideoSP.
                                getFieldName());
                break;
            /** TOPのおすすめ SP(日活). */
            case Digital_Api_Top_getNikkatsuSP:
                // Nikkatsu top recommendations use the same GetRecommendItemEntity class.
                driver = new ConnectionDriver<GetRecommendItemEntity>(context,
                        GetRecommendItemEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Api_Top_getNikkatsuSP.
                                getFieldName());
                break;
            /** TOPのおすすめ SP(Videoa). */
            case Digital_Api_Top_getVideoaSP:
                // Videoa top recommendations are parsed into GetRecommendItemEntity like the
                // others in this run.
                driver = new ConnectionDriver<GetRecommendItemEntity>(context,
                        GetRecommendItemEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Api_Top_getVideoaSP.
                                getFieldName());
                break;
            /** TOPのおすすめ SP(Videoc). */
            case Digital_Api_Top_getVideocSP:
                // Videoc top recommendations, the last of the seven ids sharing
                // GetRecommendItemEntity.
                driver = new ConnectionDriver<GetRecommendItemEntity>(context,
                        GetRecommendItemEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Api_Top_getVideocSP.
                                getFieldName());
                break;

            /** バナー取得(monthly). */
            case Monthly_Api_List_getBannerSP:
                // Monthly SP banner, parsed into GetMonthlyBannerSpEntity. It is separate from
                // GetBannerEntity, which the topic call uses.
                driver = new ConnectionDriver<GetMonthlyBannerSpEntity>(context,
                        GetMonthlyBannerSpEntity.class,
                        parameters,
                        id,
                        listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Monthly_Api_List_getBannerSP.
                                getFieldName());
                break;
            /** ボタン定義情報取得. */
            case Digital_Api_Top_getButtonDefinition:
                // Button definitions, parsed into GetButtonDefinitionConnectionEntity from the
                // search package, even though the API belongs to the Digital_Api_Top group.
                driver = new ConnectionDriver<GetButtonDefinitionConnectionEntity>(context,
                        GetButtonDefinitionConnectionEntity.class,
                        parameters,
                        id,
                        listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Api_Top_getButtonDefinition.
                                getFieldName());
                break;
            /** キャンペーン. */
            case Digital_Api_Campaign_getCampaign:
                // Campaign list, parsed into GetDigitalCampaignEntity.
                // Digital_Api_Campaign_getChMemberCampaign has no case, so create can build only
                // this campaign call.
                driver = new ConnectionDriver<GetDigitalCampaignEntity>(context,
                        GetDigitalCampaignEntity.class,
                        parameters,
                        id,
                        listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Api_Campaign_getCampaign.
                                getFieldName());
                break;
            /** 購入カートの一覧を取得. */
            case Digital_Purchase_getBasket:
                // Basket contents, parsed into GetBasketEntity.
                driver = new ConnectionDriver<GetBasketEntity>(context,
                        GetBasketEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Purchase_getBasket.
                                getFieldName());
                break;

            /** 購入URL取得(digital). */
            case Digital_Purchase_getCashierUrl:
                // Digital purchase URL, parsed into GetDigitalCashierUrlEntity.
                driver = new ConnectionDriver<GetDigitalCashierUrlEntity>(context,
                        GetDigitalCashierUrlEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Purchase_getCashierUrl.
                                getFieldName());
                break;
            /** ランキング(digital). */
            case Digital_Api_Ranking_getRanking:
                // Digital ranking, parsed into GetRankingEntity. The real-time ranking below
                // shares this class.
                driver = new ConnectionDriver<GetRankingEntity>(context,
                        GetRankingEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Api_Ranking_getRanking.
                                getFieldName());
                break;
            /** ランキング(リアルタイム). */
            case Digital_Api_Ranking_getRealTimeRanking:
                // Real-time ranking reuses GetRankingEntity. The listener sees the same type as
                // for the normal ranking and must check mId to tell them apart.
                driver = new ConnectionDriver<GetRankingEntity>(context,
                        GetRankingEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Api_Ranking_getRealTimeRanking.
                                getFieldName());
                break;
            /** ランキング(定額). */
            case Monthly_Api_Ranking_getRanking:
                // Monthly ranking, parsed into GetMonthlyRankingEntity. The monthly series ranking
                // below shares this class.
                driver = new ConnectionDriver<GetMonthlyRankingEntity>(context,
                        GetMonthlyRankingEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Monthly_Api_Ranking_getRanking.
                                getFieldName());
                break;
            /** シリーズランキング(定額). */
            case Monthly_Api_Ranking_getSeries:
                // Series ranking within Monthly_Api_Ranking, also parsed into
                // GetMonthlyRankingEntity.
                driver = new ConnectionDriver<GetMonthlyRankingEntity>(context,
                        GetMonthlyRankingEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Monthly_Api_Ranking_getSeries.
                                getFieldName());
                break;

            /** プロキシURL取得(digital). */
            case Digital_Api_Proxy_getURL:
                // Digital proxy URL, parsed into GetUrlEntity from the shared
                // com.galratix.app.entity package. The monthly proxy call shares this class, while
                // the LiteVideo proxy call uses its own.
                driver = new ConnectionDriver<GetUrlEntity>(context,
                        GetUrlEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Api_Proxy_getURL.
                                getFieldName());
                break;
            /** プロキシURL取得(無料). */
            case LiteVideo_Api_Proxy_getURL:
                // The LiteVideo proxy URL is parsed into GetLiteVideoProxyEntity. It is the only
                // one of the three proxy calls not mapped to GetUrlEntity.
                driver = new ConnectionDriver<GetLiteVideoProxyEntity>(context,
                        GetLiteVideoProxyEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                LiteVideo_Api_Proxy_getURL.
                                getFieldName());
                break;
            /** プロキシURL取得(定額). */
            case Monthly_Api_Proxy_getURL:
                // Monthly proxy URL reuses GetUrlEntity, so digital and monthly proxy results have
                // the same shape and are told apart by mId.
                driver = new ConnectionDriver<GetUrlEntity>(context,
                        GetUrlEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Monthly_Api_Proxy_getURL.
                                getFieldName());
                break;
            /** LOD一覧取得. */
            case Lod_Api_List_getList:
                // LOD list, parsed into GetContentsListEntity. This is the only id mapped to that
                // class.
                driver = new ConnectionDriver<GetContentsListEntity>(context,
                        GetContentsListEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Lod_Api_List_getList.
                                getFieldName());
                break;
            /** 現在の時刻を取得. */
            case Digital_Util_Date_getCurrentDatetime:
                // Server current time, parsed into GetServerTimeEntity from the movieplayer entity
                // package.
                driver = new ConnectionDriver<GetServerTimeEntity>(context,
                        GetServerTimeEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Util_Date_getCurrentDatetime.
                                getFieldName());
                break;

            /** LOD LIVE情報取得. */
            case Lod_Api_Live_getLiveSP:
                // LOD live information, parsed into GetLiveOnDemandDetailEntity. The
                // Lod_Api_Detail ids have no case, so this is the only LOD detail-style type
                // create produces.
                driver = new ConnectionDriver<GetLiveOnDemandDetailEntity>(context,
                        GetLiveOnDemandDetailEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Lod_Api_Live_getLiveSP.
                                getFieldName());
                break;
            /** JanCode変換. */
            case Digital_Util_JanCode_getConvertedContentIds:
                // Converts JAN codes to content ids and parses the result into
                // GetContentIdsFromJanCodeEntity from the barcode package.
                driver = new ConnectionDriver<GetContentIdsFromJanCodeEntity>(context,
                        GetContentIdsFromJanCodeEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Util_JanCode_getConvertedContentIds.
                                getFieldName());
                break;
            /** ベストセラー一覧を取得. */
            case Search_bestsellerList:
                // Bestseller list, parsed into GetBestsellerListEntity from the barcode package.
                // Search_list uses GetSearchListEntity from the search package instead.
                driver = new ConnectionDriver<GetBestsellerListEntity>(context,
                        GetBestsellerListEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Search_bestsellerList.
                                getFieldName());
                break;



            /** 定額 ジャンル選択(Monthly.Related). */
            case Monthly_Api_Genre_getRelatedShopGenre:
                // Monthly related-shop genre, parsed into GetRelatedShopGenreEntity from the
                // search package, not into a monthly store class.
                driver = new ConnectionDriver<GetRelatedShopGenreEntity>(context,
                        GetRelatedShopGenreEntity.class,
                        parameters,
                        id,
                        listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Monthly_Api_Genre_getRelatedShopGenre.
                                getFieldName());
                break;

            /** TOPページ. */
            case LiteVideo_Api_Top_getTop:
                // LiteVideo top page, parsed into GetFreeTopEntity from the freevideo package.
                driver = new ConnectionDriver<GetFreeTopEntity>(context,
                        GetFreeTopEntity.class,
                        parameters,
                        id,
                        listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                LiteVideo_Api_Top_getTop.
                                getFieldName());
                break;
            /** lod左カラム定義情報取得. */
            case Lod_Api_Member_getLeftNaviParts:
                // LOD left navigation parts, parsed into GetLodLeftNaviPartsConnectionEntity.
                driver = new ConnectionDriver<GetLodLeftNaviPartsConnectionEntity>(context,
                        GetLodLeftNaviPartsConnectionEntity.class,
                        parameters,
                        id,
                        listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Lod_Api_Member_getLeftNaviParts.
                                getFieldName());
                break;
            /** 詳細取得(無料). */
            case LiteVideo_Api_Detail_getDetail:
                // LiteVideo detail, parsed into GetFreeDetailEntity.
                driver = new ConnectionDriver<GetFreeDetailEntity>(context,
                        GetFreeDetailEntity.class,
                        parameters,
                        id,
                        listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                LiteVideo_Api_Detail_getDetail.
                                getFieldName());
                break;
            /** ジャンル定義取得(無料). */
            case LiteVideo_Api_Genre_getGenreDefinition:
                // LiteVideo genre definitions, parsed into GetFreeGenreDefinitionEntity.
                driver = new ConnectionDriver<GetFreeGenreDefinitionEntity>(context,
                        GetFreeGenreDefinitionEntity.class,
                        parameters,
                        id,
                        listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                LiteVideo_Api_Genre_getGenreDefinition.
                                getFieldName());
                break;
            /** 一覧取得. */
            case LiteVideo_Api_List_getList:
                // LiteVideo list, parsed into GetFreeListEntity.
                driver = new ConnectionDriver<GetFreeListEntity>(context,
                        GetFreeListEntity.class,
                        parameters,
                        id,
                        listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                LiteVideo_Api_List_getList.
                                getFieldName());
                break;
            //レーベル取得(Monthly).
            case Monthly_Api_Label_getLabel:
                // Monthly label, parsed into GetMonthlyLabelEntity, separate from the digital
                // label classes.
                driver = new ConnectionDriver<GetMonthlyLabelEntity>(context,
                        GetMonthlyLabelEntity.class,
                        parameters,
                        id,
                        listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Monthly_Api_Label_getLabel.
                                getFieldName());
                break;
            //メーカー取得(Monthly).
            case Monthly_Api_Maker_getMaker:
                // Monthly maker, parsed into GetMonthlyMakerEntity, separate from the digital
                // maker classes.
                driver = new ConnectionDriver<GetMonthlyMakerEntity>(context,
                        GetMonthlyMakerEntity.class,
                        parameters,
                        id,
                        listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Monthly_Api_Maker_getMaker.
                                getFieldName());
                break;
            /** 無料動画の再生回数カウントアップ. */
            case LiteVideo_Api_Countup_countupPlaycount:
                // Play-count increment for LiteVideo, parsed into GetFreeCountUpEntity. This is
                // the only count-up call in this switch.
                driver = new ConnectionDriver<GetFreeCountUpEntity>(context,
                        GetFreeCountUpEntity.class,
                        parameters,
                        id,
                        listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                LiteVideo_Api_Countup_countupPlaycount.
                                getFieldName());
                break;
            /** ほしい物リスト登録済み判定(monthly). */
            case Monthly_Api_Bookmark_isBookmarkContent:
                // Checks whether content is already bookmarked (monthly) and parses the answer
                // into GetMonthlyIsBookmarkContentEntity.
                driver = new ConnectionDriver<GetMonthlyIsBookmarkContentEntity>(context,
                        GetMonthlyIsBookmarkContentEntity.class,
                        parameters,
                        id,
                        listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Monthly_Api_Bookmark_isBookmarkContent.
                                getFieldName());
                break;

            /** ほしい物リストへの登録(monthly). */
            case Monthly_Api_Bookmark_addBookmark:
                // Monthly bookmark add. This is the fourth id yielding BookmarkEntity, alongside
                // the digital add and delete and the monthly delete.
                driver = new ConnectionDriver<BookmarkEntity>(context,
                        BookmarkEntity.class,
                        parameters,
                        id,
                        listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Monthly_Api_Bookmark_addBookmark.
                                getFieldName());
                break;
            //試し見情報
            case Monthly_Api_TrialAdmission_getRule:
                // Trial admission rules, parsed into GetMonthlyTrialAdmissionRuleEntity. The three
                // TrialAdmission ids each have their own class.
                driver = new ConnectionDriver<GetMonthlyTrialAdmissionRuleEntity>(context,
                        GetMonthlyTrialAdmissionRuleEntity.class,
                        parameters,
                        id,
                        listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Monthly_Api_TrialAdmission_getRule.
                                getFieldName());
                break;
            /** 試し見利用経験. */
            case Monthly_Api_TrialAdmission_isExperienced:
                // Trial experience check, parsed into GetMonthlyTrialAdmissionExperiencedEntity.
                driver = new ConnectionDriver<GetMonthlyTrialAdmissionExperiencedEntity>(context,
                        GetMonthlyTrialAdmissionExperiencedEntity.class,
                        parameters,
                        id,
                        listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Monthly_Api_TrialAdmission_isExperienced.
                                getFieldName());
                break;
            /** 試しみが可能なチャンネルが存在するかどうか. */
            case Monthly_Api_TrialAdmission_isPermitService:
                // Trial permit-service check, parsed into
                // GetMonthlyTrialAdmissionPermitServiceEntity.
                driver = new ConnectionDriver<GetMonthlyTrialAdmissionPermitServiceEntity>(context,
                        GetMonthlyTrialAdmissionPermitServiceEntity.class,
                        parameters,
                        id,
                        listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Monthly_Api_TrialAdmission_isPermitService.
                                getFieldName());
                break;

            /** 定額購入連携(monthly). */
            case Monthly_Purchase_checkBasket:
                // Monthly purchase basket check, parsed into GetMonthlyPurchaseCheckBasketEntity.
                driver = new ConnectionDriver<GetMonthlyPurchaseCheckBasketEntity>(context,
                        GetMonthlyPurchaseCheckBasketEntity.class,
                        parameters,
                        id,
                        listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Monthly_Purchase_checkBasket.
                                getFieldName());
                break;
            /** 海外購入可否取得(Digital). */
            case Digital_Util_AllowPurchase_isAllowForeignPurchase:
                // Foreign purchase permission, parsed into IsAllowForeignPurchaseEntity.
                driver = new ConnectionDriver<IsAllowForeignPurchaseEntity>(context,
                        IsAllowForeignPurchaseEntity.class,
                        parameters,
                        id,
                        listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Util_AllowPurchase_isAllowForeignPurchase.
                                getFieldName());
                break;

            /** 詳細取得(Digital). */
            case Digital_Api_Detail_getDetail:
                // Digital detail, parsed into GetDigitalDetailEntity. This is the last supported
                // id.
                driver = new ConnectionDriver<GetDigitalDetailEntity>(context,
                        GetDigitalDetailEntity.class, parameters, id, listener,
                        ConnectionRequiredField.
                                ConnectionId.
                                Digital_Api_Detail_getDetail.
                                getFieldName());
                break;

            // Reached by the six enum ids without a case:
            // Digital_Api_Campaign_getChMemberCampaign, Digital_Api_List_getList,
            // Information_Announce and the three Lod_Api_Detail ids. Nothing is logged here beyond
            // the earlier create() line, so a null driver shows up only at the caller.
            default:
                driver = null;
        }
        // Returns either a driver whose ApiConnection is already built but not yet started, or
        // null. Nothing is sent until the caller invokes connection.
        return driver;
    }

    /**
     * コンストラクター.
     *
     * @param context コンテキスト
     * @param entity Class
     * @param parameters 接続情報
     * @param id CONNECTION ID
     * @param listener リスナーラッパー
     * @param requiredFieldName 必須パラメータ名
     */
    public ConnectionDriver(Context context, Class<T> entity,
                            Map<String, Object> parameters, final ConnectionId id,
                            final DmmListenerWrapper listener,
                            String[] requiredFieldName) {
        // The listener is stored before the connection is built, so it is in place before any
        // callback can run.
        this.mListener = listener;
        // The id is kept for reporting. It is also used just below for its API name, so a null id
        // would throw NullPointerException at getApiName.
        this.mId = id;
        // The driver is passed for both trailing arguments. It implements DmmListener<T> and
        // Volley's Response.ErrorListener, so whichever callback ApiConnection invokes lands in
        // this instance. Class<T> and T come from the same create branch, so the parsed object
        // matches onResponse's parameter type.
        this.mConnection = new ApiConnection<>(context, id.getApiName(), parameters, entity, this,
                this);
        // Required names are attached right after construction. Because connection can only be
        // called on a finished driver, they are always set before any request starts.
        this.mConnection.setRequiredParamNames(requiredFieldName);
    }

    /**
     * 接続実行.
     *
     * @param tag Tag
     */
    public void connection(String tag) {
        // Starts the request under the given tag. The same tag string is what cancelAll needs to
        // stop it later, so callers must keep it.
        this.mConnection.connection(tag);
    }

    /**
     * タグを指定して通信をキャンセル
     *
     * @param tag Tag
     */
    public void cancelAll(String tag) {
        // Delegates cancellation to the wrapped connection with the given tag. Which requests
        // match the tag is decided by ApiConnection, not here.
        this.mConnection.cancelAll(tag);
    }

    /**
     * Volley-level failure path, declared by Response.ErrorListener. The code is reported as "0"
     * because no API error code is available. The message comes from Throwable.getMessage, which
     * can be null, and the log line then prints "null".
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        LogUtil.V(ClassName, "onErrorResponse() [INF] err:" + volleyError.getMessage());
        // When DmmCommonUtil.isEmpty reports the listener empty, the failure is dropped after
        // logging and no one is notified.
        if (DmmCommonUtil.isEmpty(mListener)) {
            return;
        }
        // Reports E_FAIL with a ResultContainer instead of an entity. The code is the fixed string
        // "0" and the message is the Volley message, possibly null.
        mListener.onConnectionFinished(mId, E_FAIL, 
            new ResultContainer("0", volleyError.getMessage()));
    }

    /**
     * API-level error path from DmmListener. The numeric error code is turned into a string, so
     * code 500 becomes "500". A DmmApiError whose code is 0 gives the same code string as the
     * Volley path, so only the message tells them apart.
     */
    @Override
    public void onErrorResponse(DmmApiError error) {
        LogUtil.V(ClassName, "onErrorResponse() [INF] err:"+error.getErrorMessage());
        // Same empty-listener guard as the Volley path. The error is still logged before the guard
        // returns.
        if (DmmCommonUtil.isEmpty(mListener)) {
            return;
        }
        // Wraps the API error code and message in a ResultContainer and reports E_FAIL, keeping
        // both failure kinds in one callback shape for the wrapper.
        mListener.onConnectionFinished(mId, E_FAIL, 
            new ResultContainer(String.valueOf(error.getErrorCode()), error.getErrorMessage()));
    }

    /**
     * Success path. The parsed entity of type T is passed on as received, with S_OK and this
     * driver's id.
     */
    @Override
    public void onResponse(T t) {
        // Unlike the error paths, success is not logged, so when the listener is reported empty a
        // successful response disappears without any trace.
        if (DmmCommonUtil.isEmpty(mListener)) {
            return;
        }
        mListener.onConnectionFinished(mId, S_OK, t);
    }
}
