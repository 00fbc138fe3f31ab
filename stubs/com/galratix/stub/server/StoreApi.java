package com.galratix.stub.server;

import com.galratix.stub.server.Catalog.Item;
import com.galratix.stub.server.Catalog.Named;
import com.galratix.stub.server.Catalog.Purchase;
import com.galratix.stub.server.Catalog.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import static com.galratix.stub.server.StubServer.obj;

/**
 * Stands in for the store API that connection/core/DmmApiRequest (Volley) and
 * digital/api/client/DigitalApi (Retrofit) post to: a form POST to
 * {@code service/digitalapi/-/json/=/method=AndroidApp} on any of the store hosts, whose
 * {@code message} names the method and whose {@code params} holds its arguments as JSON. Answers
 * {@code {"event":true,"error":0,"data":...}} in the form of the entity class that the app parses
 * for that method, or {@code {"event":false,"error":code}}. The member comes from
 * {@code exploit_id}, or else from the Bearer token that the sign-in stand-in issued. Auth.IsLogin
 * answers whether a session pair is one the sign-in stand-in issued. Each call is recorded.
 */
final class StoreApi {

    static final String PATH = "/service/digitalapi/-/json/=/method=AndroidApp";

    /** Error codes the app tells apart. */
    static final int ERROR_NOT_SIGNED_IN = 1001;
    static final int ERROR_NOT_FOUND = 1004;
    static final int ERROR_NOT_SERVED = 1005;
    static final int ERROR_BAD_PARAMS = 1006;
    static final int ERROR_LIST_FULL = 200002;
    static final int ERROR_ALREADY_PURCHASED = 200003;
    static final int ERROR_ALREADY_IN_BASKET = 200028;
    static final int ERROR_NOT_PURCHASED = 200014;

    static final int BOOKMARK_LIMIT = 100;

    final StubServer server;
    private final Catalog catalog;
    private final FreeVideoApi freeVideo;
    private final MonthlyApi monthly;

    StoreApi(StubServer server) {
        this.server = server;
        this.catalog = server.catalog;
        this.freeVideo = new FreeVideoApi(this, catalog);
        this.monthly = new MonthlyApi(this, catalog);
    }

    /** Thrown by a method to answer event false with the code. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The arguments of one call. */
    final class Call {
        final String message;
        final JsonObject params;
        final String bearer;

        Call(String message, JsonObject params, String bearer) {
            this.message = message;
            this.params = params;
            this.bearer = bearer;
        }

        String str(String key) {
            JsonElement e = params.get(key);
            if (e == null || e.isJsonNull()) {
                return null;
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String str(String key, String fallback) {
            String s = str(key);
            return s == null || s.isEmpty() ? fallback : s;
        }

        int num(String key, int fallback) {
            String s = str(key);
            try {
                return s == null || s.isEmpty() ? fallback : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        Integer id(String key) {
            int n = num(key, Integer.MIN_VALUE);
            return n == Integer.MIN_VALUE ? null : n;
        }

        JsonElement get(String key) {
            return params.get(key);
        }

        /** The signed-in member, or null. */
        User userOrNull() {
            User user = catalog.user(str("exploit_id"));
            if (user == null && bearer != null) {
                user = catalog.user(server.signIn.userIdFor(bearer));
            }
            return user;
        }

        User user() {
            User user = userOrNull();
            if (user == null) {
                throw new ApiError(ERROR_NOT_SIGNED_IN, "sign-in required");
            }
            return user;
        }

        Item item(String... keys) {
            for (String key : keys) {
                Item item = catalog.item(str(key));
                if (item != null) {
                    return item;
                }
            }
            throw new ApiError(ERROR_NOT_FOUND, "no such work");
        }
    }

    void handle(StubServer.Exchange ex) throws IOException {
        server.record(ex);
        Map<String, String> form = ex.form();
        String message = form.get("message");
        JsonObject params = new JsonObject();
        String rawParams = form.get("params");
        if (rawParams != null && !rawParams.isEmpty()) {
            JsonElement parsed = JsonParser.parseString(rawParams);
            if (parsed.isJsonObject()) {
                params = parsed.getAsJsonObject();
            }
        }
        String auth = ex.header("Authorization");
        String bearer = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : auth;
        Map<String, Object> answer = new LinkedHashMap<>();
        if (message == null) {
            answer.put("event", false);
            answer.put("error", ERROR_BAD_PARAMS);
        } else {
            try {
                Object data = dispatch(new Call(message, params, bearer));
                answer.put("event", true);
                answer.put("error", 0);
                answer.put("data", data);
            } catch (ApiError e) {
                answer.put("event", false);
                answer.put("error", e.code);
                answer.put("message", e.getMessage());
            }
        }
        ex.json(200, answer);
    }

    private Object dispatch(Call c) {
        switch (c.message) {
            // ---- store lists, search, detail ----
            case "Search.list":
            case "Digital_Api_List.getList":
                return searchList(c);
            case "Layout.GetHeader":
                return keywordSuggestions(c);
            case "Search.bestsellerList":
                return searchList(c);
            case "Digital_Util_JanCode.getConvertedContentIds":
                return janContentIds(c);
            case "Digital_Api_v2_List.getList":
                return v2List(c);
            case "Digital_Api_Detail.getDetail":
                return detail(c);
            case "Digital_Api_Ranking.getRanking":
            case "Digital_Api_Ranking.getRealTimeRanking":
                return ranking(c);
            case "Digital_Api_Top.getVideoaSP":
            case "Digital_Api_Top.getVideocSP":
            case "Digital_Api_Top.getAnimeSP":
            case "Digital_Api_Top.getGCinemaSP":
            case "Digital_Api_Top.getGIdolSP":
            case "Digital_Api_Top.getGVideoSP":
            case "Digital_Api_Top.getNikkatsuSP":
                return floorTop(c);
            case "Review.List":
                return reviews(c);
            case "Monthly_Api_Detail.getDetail":
                return monthlyDetail(c);
            case "Monthly_Api_Status.getStatus":
                return monthlyStatus(c);
            case "Digital_Api_Campaign.getCampaign":
                // catalog.json holds no campaigns
                return new ArrayList<>();
            case "BrowseRecommend.getRecommend":
                return browseRecommend(c);
            case "Digital_Smartphone.GetSpTopic":
                return banners(c);
            case "Digital_Api_Top.getButtonDefinition":
                return buttonDefinition(c);
            case "Digital_Api_Genre.getGenre":
                return genres(c);
            case "Digital_Api_Genre.getRecommendGenre":
                return recommendGenres(c);
            case "Digital_Api_Maker.getMakerSP":
                return topMakers(c);
            case "Digital_Api_Maker.getMakerByRuby":
                return obj("makers", makers(c));
            case "Digital_Api_Label.getLabelRecommend":
                return labelMap(c);
            case "Digital_Api_Label.getLabelByRuby":
                return obj("labels", labels(c));
            case "Digital_Api_Series.getSeries":
            case "Digital_Api_Series.getSeriesByRuby":
                return seriesList(c);
            case "Digital_Api_Actress.getActressRecommend":
                return obj("actresses", actresses(c));
            case "Digital_Api_Actress.getActressByRuby":
            case "Digital_Api_Actress.getGirlByRuby": {
                List<Object> list = actresses(c);
                // The girl list reads its names from "actresses", the actress lists from "actress"; a page from start.
                return obj("total", list.size(), c.message.endsWith("getGirlByRuby") ? "actresses" : "actress",
                        Catalog.page(list, c.num("start", 0), c.num("limit", 0)));
            }
            case "Digital_Api_Actor.getActorByRuby": {
                List<Object> list = new ArrayList<>();
                List<Named> all = byRuby(c, catalog.actors, true);
                int limit = c.num("limit", 0);
                for (Named a : Catalog.page(all, (c.num("page", 1) - 1) * limit, limit)) {
                    list.add(obj("actor", a.name, "actor_id", String.valueOf(a.id), "image", server.mediaUrl("/image/actor" + a.id + "/face.png")));
                }
                return obj("actor_total", all.size(), "list_actor", list);
            }
            // ---- basket and cashier ----
            case "Digital_Purchase.addBasket":
                return addBasket(c);
            case "Digital_Purchase.getBasket":
                return basket(c);
            case "Digital_Purchase.deleteBasket":
                return deleteBasket(c);
            case "Digital_Purchase.getCashierUrl":
            case "Monthly_Purchase.getCashierUrl":
                return obj("url", server.cashier.checkoutUrl(c.user()));
            case "Digital_Util_AllowPurchase.isAllowForeignPurchase":
                // true would mean the member's region may not buy (the app reads it as such).
                return false;
            // ---- wish lists ----
            case "Digital_Api_Bookmark.addBookmark":
                return addBookmark(c, c.user().bookmarks);
            case "Monthly_Api_Bookmark.addBookmark":
                return addBookmark(c, c.user().monthly_bookmarks);
            case "Digital_Api_Bookmark.deleteBookmark":
                return deleteBookmark(c, c.user().bookmarks);
            case "Monthly_Api_Bookmark.deleteBookmark":
                return deleteBookmark(c, c.user().monthly_bookmarks);
            case "Digital_Api_Bookmark.getBookmark":
                return bookmarkList(c);
            case "Digital_Api_Bookmark.getPriceChangedCount":
                return priceChangedCount(c);
            case "Monthly_Api_Bookmark.getBookmarkAppOnly": {
                List<String> marks = c.user().monthly_bookmarks;
                return obj("bookmarks", new ArrayList<>(marks), "bookmark_total", marks.size());
            }
            case "Monthly_Api_Bookmark.getBookmark":
                return monthly.bookmarks(c);
            case "Monthly_Api_Bookmark.isBookmarkContent":
                return c.user().monthly_bookmarks.contains(c.item("content_id", "product_id").content_id);
            // ---- the purchased library ----
            case "Digital_Api_Mylibrary.getList":
            case "Digital_Api_v2_Mylibrary.getList":
                return library(c);
            case "Digital_Api_Mylibrary.getDetail":
                return libraryDetail(c);
            case "Digital_Api_Mylibrary.getMarkingStatus":
                return markingStatus(c);
            case "Digital_Api_Mylibrary.updateMarking":
                return updateMarking(c);
            case "Digital_Api_Mylibrary.getPack":
                return pack(c);
            case "Digital_Api_MylibraryContent.getContents":
                return searchData(c);
            case "Digital_Api_MylibraryContent.getLatestInfo":
                return latestInfo(c);
            // ---- playback and download URLs ----
            case "Digital_Api_Proxy.getURL":
            case "Digital_Api_Proxy.getURLPast":
            case "Monthly_Api_Proxy.getURL":
                return proxyUrl(c);
            // ---- free videos ----
            case "LiteVideo_Api_Top.getTop":
                return freeVideo.top(c);
            case "LiteVideo_Api_List.getList":
                return freeVideo.list(c);
            case "LiteVideo_Api_Detail.getDetail":
                return freeVideo.detail(c);
            case "LiteVideo_Api_Proxy.getURL":
                return freeVideo.proxyUrl(c);
            case "LiteVideo_Api_Countup.countupPlaycount":
                return freeVideo.countUp(c);
            case "LiteVideo_Api_Genre.getGenreDefinition":
                return freeVideo.genreDefinition(c);
            // ---- monthly channels ----
            case "Monthly_Api_Top.getTop":
                return monthly.top(c);
            case "Lod_Api_Live.getLiveSP":
                return monthly.live(c);
            case "Monthly_Api_Channel.getJoiningChannelList":
                return monthly.joiningChannels(c);
            case "Monthly_Api_Channel.getPremiumChannelList":
                return monthly.premiumChannels(c);
            case "Monthly_Api_Channel.getBasicFloorList":
                return monthly.basicFloors(c);
            case "Monthly_Api_Channel.getDreamChannelSubFloor":
                return monthly.dreamSubFloors(c);
            case "Monthly_Api_List.getList":
                return monthly.list(c);
            case "Monthly_Api_Ranking.getRanking":
            case "Monthly_Api_Ranking.getSeries":
                return monthly.ranking(c);
            case "Monthly_Api_List.getBannerSP":
                return monthly.banner(c);
            case "Monthly_Api_Actress.getActress":
                return monthly.actresses(c);
            case "Monthly_Api_Genre.getGenre":
                return monthly.genres(c);
            case "Monthly_Api_Genre.getRelatedShopGenre":
                return monthly.relatedShopGenres(c);
            case "Monthly_Api_Maker.getMaker":
                return monthly.makers(c);
            case "Monthly_Api_Series.getSeries":
            case "Monthly_Api_Series.getSeriesByRuby":
                return monthly.series(c);
            case "Monthly_Api_PlayHistory.getPlayHistory":
                return monthly.history(c);
            case "Digital_Api_ChromeCastUrl.getURL":
                return chromecastUrl(c);
            case "Digital_Api_RatePattern.getContentRatePatternListForApp":
                return ratePatterns(c);
            // ---- utilities ----
            case "Digital_Util_Date.getCurrentDatetime":
                return now();
            case "Digital_Api_Appli.pullNotification":
                return pullNotifications(c);
            case "Auth.IsLogin":
                // The session pair (unique id as exploit_id, secure id) that issueSessionId gave.
                return obj("is_login", server.signIn.isSession(c.str("exploit_id"), c.str("secure_id")));
            case "Digital_Api_Csam.checkCsam":
                return obj("foreign_flag", false, "is_csam", false);
            case "Digital_Api_Csam.checkCsamUser":
                return obj("is_csam_ban_remedied_user", c.userOrNull() != null);
            default:
                throw new ApiError(ERROR_NOT_SERVED, "method not served by the stand-in: " + c.message);
        }
    }

    /** The catalog's notices, the adult ones only when the app asks for them (isAdult "1"). */
    private Object pullNotifications(Call c) {
        boolean adult = "1".equals(c.str("isAdult"));
        List<Object> list = new ArrayList<>();
        for (Catalog.Notice notice : catalog.notices) {
            if (!notice.adult || adult) {
                list.add(obj("id", notice.id, "title", notice.title, "text", notice.text,
                        "expression_date", notice.expression_date));
            }
        }
        return obj("list", list);
    }

    // ---- common item forms ----

    static String format(Date date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        return f.format(date);
    }

    static String now() {
        return format(new Date());
    }

    String image(Item item, String kind) {
        return server.mediaUrl("/image/" + item.content_id + "/" + kind + ".png");
    }

    String actressImage(Named actress) {
        return server.mediaUrl("/image/actress" + actress.id + "/face.png");
    }

    String sampleUrl(Item item) {
        return server.media.sampleUrl(item);
    }

    /** The review average in the app's packed form: a flag digit, the whole part, the tenths ("045"). */
    static String packedReview(Item item) {
        return String.format(Locale.ROOT, "%03d", Math.round(item.review_point * 10));
    }

    /** Whether the work has the article (genre as "keyword" or "genre", actress, maker, label, series) of the id. */
    static boolean hasArticle(Item item, String article, int id) {
        switch (article) {
            case "actress":
                return item.actresses.contains(id);
            case "maker":
                return item.maker == id;
            case "label":
                return item.label == id;
            case "series":
                return item.series != null && item.series == id;
            default:
                return item.genres.contains(id);
        }
    }

    /** The work's performers as the app's lists and details carry them. */
    List<Object> actressList(Item item) {
        List<Object> list = new ArrayList<>();
        for (Named a : catalog.named(catalog.actresses, item.actresses)) {
            list.add(obj("actress_id", String.valueOf(a.id), "actress", a.name));
        }
        return list;
    }

    /** The work's actors as the app's lists and details carry them. */
    List<Object> actorList(Item item) {
        List<Object> list = new ArrayList<>();
        for (Named a : catalog.named(catalog.actors, item.actors)) {
            list.add(obj("actor_id", String.valueOf(a.id), "actor", a.name));
        }
        return list;
    }

    List<String> names(List<Named> list) {
        List<String> names = new ArrayList<>();
        for (Named n : list) {
            names.add(n.name);
        }
        return names;
    }

    /** The navi value (n1) that the app's search sends for the free videos (navi1 "litevideo"). */
    private static final String FREE_VIDEOS_NAVI = "FgRCTw9VBA4GFlBVQ1oD";
    /** The navi value (n1) that the app's search sends for the monthly floor (navi1 "monthly"). */
    private static final String MONTHLY_NAVI = "FgRCTw9VBA4GCF5WR14KTg__";

    private Catalog.Query query(Call c) {
        Catalog.Query q = new Catalog.Query();
        q.keyword = c.str("searchstr", c.str("keyword"));
        q.shop = c.str("shop_name", c.str("shop", c.str("floor")));
        q.genre = c.id("genre_id");
        q.maker = c.id("maker_id");
        q.label = c.id("label_id");
        q.series = c.id("series_id");
        q.actress = c.id("actress_id");
        q.sort = c.str("sort", c.str("order"));
        String label = c.str("label");
        if ("dmmg".equals(label)) {
            q.adult = false;
        } else if ("dmma".equals(label)) {
            q.adult = true;
        }
        // Narrowing values that the store hands out, e.g. "videoa", "genre:1001", "maker:40001".
        JsonElement sp = c.get("search_params");
        if (sp != null && sp.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : sp.getAsJsonObject().entrySet()) {
                narrow(q, e.getValue().getAsString());
            }
        }
        return q;
    }

    private void narrow(Catalog.Query q, String token) {
        if (FREE_VIDEOS_NAVI.equals(token)) {
            q.freeVideos = true;
            return;
        }
        if (MONTHLY_NAVI.equals(token)) {
            // the works of every monthly channel, the all-ages アニメチャンネル's too
            q.service = "monthly";
            q.adult = null;
            return;
        }
        if (catalog.shop(token) != null) {
            q.shop = token;
            return;
        }
        String[] kv = token.split(":", 2);
        if (kv.length < 2) {
            return;
        }
        try {
            int id = Integer.parseInt(kv[1]);
            switch (kv[0]) {
                case "genre": q.genre = id; break;
                case "maker": q.maker = id; break;
                case "label": q.label = id; break;
                case "series": q.series = id; break;
                case "actress": q.actress = id; break;
                default: break;
            }
        } catch (NumberFormatException ignored) {
            // not a narrowing value of this store
        }
    }

    private Object searchList(Call c) {
        Catalog.Query q = query(c);
        List<Item> found = catalog.find(q);
        int limit = c.num("limit", 30);
        // The app sends offset as the page number, from 1.
        int page = Math.max(1, c.num("offset", 1));
        List<Object> list = new ArrayList<>();
        for (Item item : Catalog.page(found, (page - 1) * limit, limit)) {
            Catalog.Shop shop = catalog.shop(item.shop);
            list.add(obj(
                    "content_id", item.content_id,
                    "product_id", item.content_id,
                    "title", item.title,
                    "image_src", image(item, "ps"),
                    "shop", item.shop,
                    "service", shop.service,
                    "category", shop.service,
                    "floor_name", shop.name,
                    "sub_floor", shop.floor,
                    "sub_floor_name", shop.name,
                    "price", String.valueOf(item.price),
                    "discount_rate", item.sale_price == null ? "0"
                            : String.valueOf(100 - item.sale_price * 100 / Math.max(1, item.price)),
                    "regular_campaign_price", item.sale_price == null ? null : String.valueOf(item.sale_price),
                    "sale_status", item.sale_price == null ? "" : "regular_campaign_sale_price",
                    "delivery", delivery(item),
                    "review", packedReview(item),
                    "person1", names(catalog.named(catalog.actresses, item.actresses)),
                    "sample_movie_url", server.media.sampleUrl(item),
                    "view_status", "1",
                    "play_counts", obj("all_ranking", item.plays == null ? 0 : FreeVideoApi.allPlays(item),
                            "ranking", catalog.rank(item))));
        }
        Map<String, Object> sort = obj("select", q.sort == null ? "ranking" : q.sort, "list", Catalog.SORTS);
        return obj("sort_data", obj("sort", sort), "list", list, "count", found.size());
    }

    /**
     * The title's delivery forms as a list row carries them: streaming at the regular price (a
     * sale's price as its campaign price) and download at the price paid, each with the product id
     * that the detail's products give (the content id), which a row's お気に入り sends to addBookmark.
     */
    static Map<String, Object> delivery(Item item) {
        String price = String.valueOf(item.activePrice());
        return obj("download", obj("product_id", item.content_id, "price", price),
                "stream", obj("product_id", item.content_id, "price", String.valueOf(item.price),
                        "digital_regular_campaign_price", item.sale_price == null ? null : price));
    }

    /** The content ids of the titles whose package carries the JAN code, keyed by their shop. */
    private Object janContentIds(Call c) {
        String jan = c.str("jan_code", "");
        Map<String, Object> ids = new LinkedHashMap<>();
        for (Item item : catalog.items) {
            if (jan.equals(item.jan)) {
                ids.put(item.shop + "_" + ids.size(), item.content_id);
            }
        }
        return ids;
    }

    /** The keyword id that the app sends for its sale narrowing 期間限定セール. */
    private static final String SALE_KEYWORD = "6565";

    /** The first id of a comma-joined list of ids, or null. */
    private static Integer firstId(String joined) {
        if (joined != null) {
            for (String token : joined.split(",")) {
                try {
                    return Integer.parseInt(token.trim());
                } catch (NumberFormatException ignored) {
                    // not an id
                }
            }
        }
        return null;
    }

    /**
     * The v2 list API: the titles of the content ids asked for, or else the titles of the floor
     * (navi2) narrowed by genre (keyword), maker, label, series, actress and search text, a page
     * at a time.
     */
    private Object v2List(Call c) {
        List<Item> found = new ArrayList<>();
        int limit = c.num("limit", 30);
        int page = Math.max(1, c.num("page", 1));
        JsonElement ids = c.get("select_content_ids");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                Item item = catalog.item(id.getAsString());
                if (item != null) {
                    found.add(item);
                }
            }
        } else {
            Catalog.Query q = new Catalog.Query();
            q.shop = c.str("navi2");
            q.keyword = c.str("searchstr");
            // The keyword ids are genres, but for the app's 期間限定セール (6565): the titles on sale.
            List<String> keywords = new ArrayList<>(Arrays.asList(c.str("keyword", "").split(",")));
            q.onSale = keywords.remove(SALE_KEYWORD);
            q.genre = firstId(String.join(",", keywords));
            q.maker = firstId(c.str("maker"));
            q.label = firstId(c.str("label"));
            q.series = firstId(c.str("series"));
            q.actress = firstId(c.str("actress"));
            q.sort = c.str("sort");
            found = catalog.find(q);
        }
        List<Object> contents = new ArrayList<>();
        // The sample movie of each listed work that has one, by content id.
        Map<String, Object> samples = new LinkedHashMap<>();
        for (Item item : Catalog.page(found, (page - 1) * limit, limit)) {
            if (item.samples > 0) {
                samples.put(item.content_id, server.media.sampleUrl(item));
            }
            List<Object> actresses = actressList(item);
            contents.add(obj(
                    "content_id", item.content_id,
                    "title", item.title,
                    "content_category", item.shop,
                    "content_category_name", catalog.shop(item.shop).name,
                    "package_image_url", image(item, "ps"),
                    // The regular price; a sale's price goes in the delivery's campaign price.
                    "price", String.valueOf(item.price),
                    "review_point", String.valueOf(item.review_point),
                    "review_total", String.valueOf(item.review_count),
                    "sp_sample_movie_flag", item.samples > 0,
                    "bookmark_count", String.valueOf(bookmarkCount(item)),
                    "view_status", "1",
                    "delivery", delivery(item),
                    // A sale has no end date in the catalog; the app reads "NULL" as none.
                    "campaign_term", obj("regular", obj("end", "NULL")),
                    // The app shows a work's actors, when sent, in place of its actresses.
                    "actresses", actresses, "actors", item.actors.isEmpty() ? null : actorList(item)));
        }
        int pages = Math.max(1, (found.size() + limit - 1) / limit);
        // The narrowing choices: each genre, performer, maker, series and label of the found
        // works with how many of them have it; its id goes back as keyword, actress, maker, ...
        Map<String, Object> navigator = new LinkedHashMap<>();
        navigator.put("keyword", naviData("ジャンル", found, catalog.genres, i -> i.genres));
        navigator.put("person1", naviData("出演者", found, catalog.actresses, i -> i.actresses));
        navigator.put("maker", naviData("メーカー", found, catalog.makers, i -> Collections.singletonList(i.maker)));
        navigator.put("series", naviData("シリーズ", found, catalog.series, i -> Collections.singletonList(i.series)));
        navigator.put("label", naviData("レーベル", found, catalog.labels, i -> Collections.singletonList(i.label)));
        // An actress id or an actor id (the 声優・俳優 list sends it as actress) names a performer.
        List<Named> performers = new ArrayList<>(catalog.actresses);
        performers.addAll(catalog.actors);
        // The words of the narrowing ids asked for, by the article they were sent as.
        Map<String, Object> refine = obj("keyword", words(c.str("keyword"), catalog.genres),
                "actress", words(c.str("actress"), performers), "maker", words(c.str("maker"), catalog.makers),
                "label", words(c.str("label"), catalog.labels), "series", words(c.str("series"), catalog.series),
                "histrion", new ArrayList<>(), "director", new ArrayList<>(), "author", new ArrayList<>(),
                "campaign", new ArrayList<>());
        return obj("output", obj("contents", contents, "count", String.valueOf(found.size()),
                "total_page", String.valueOf(pages), "sort_list", obj("list", Catalog.LIST_SORTS)),
                "litevideo_info", samples, "navi_info", obj("navigator", navigator), "article_search_refine", refine);
    }

    private static List<Object> words(String joinedIds, List<Named> all) {
        List<Object> words = new ArrayList<>();
        for (String id : joinedIds == null ? new String[0] : joinedIds.split(",")) {
            for (Named n : all) {
                if (String.valueOf(n.id).equals(id.trim())) {
                    words.add(obj("id", id.trim(), "word", n.name));
                }
            }
        }
        return words;
    }

    private static Map<String, Object> naviData(String name, List<Item> found, List<Named> all,
                                                java.util.function.Function<Item, List<Integer>> ids) {
        List<Object> list = new ArrayList<>();
        for (Named n : all) {
            int count = 0;
            for (Item item : found) {
                count += ids.apply(item).contains(n.id) ? 1 : 0;
            }
            if (count > 0) {
                list.add(obj("id", String.valueOf(n.id), "name", n.name, "encode_name", n.ruby, "count", count));
            }
        }
        return obj("name", name, "list", list);
    }

    private Object keywordSuggestions(Call c) {
        String text = c.str("keyword", c.str("searchstr", "")).toLowerCase(Locale.ROOT);
        List<Object> keywords = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        List<String> candidates = new ArrayList<>();
        for (Item item : catalog.items) {
            candidates.add(item.title);
        }
        candidates.addAll(names(catalog.genres));
        candidates.addAll(names(catalog.actresses));
        for (String s : candidates) {
            if (s.toLowerCase(Locale.ROOT).contains(text) && !seen.contains(s)) {
                seen.add(s);
                keywords.add(obj("view", s, "url", "searchstr=" + s));
            }
        }
        return obj("search_data", obj("keyword", keywords));
    }

    private Map<String, Object> devicePattern(Item item, boolean download) {
        Map<String, Object> rates = new LinkedHashMap<>();
        for (Catalog.Quality q : item.qualities) {
            rates.put(String.valueOf(q.bitrate), obj("rate", String.valueOf(q.bitrate), "product_id", item.content_id,
                    "part", String.valueOf(item.parts), "quality_display_name", q.name));
        }
        Map<String, Object> hosts = obj("stream", "1", "download", download ? "1" : "0");
        return obj("bitrate", rates, "host_ids", hosts, "playtime", String.valueOf(item.minutes),
                "pattern_id", item.content_id, "main_drm", "1");
    }

    /** The work's qualities as the app's delivery info lists them, each with its parts' file sizes. */
    static List<Object> qualityInfo(Item item) {
        List<Object> qualityInfo = new ArrayList<>();
        for (Catalog.Quality q : item.qualities) {
            // One entry per part, each with its share of the file.
            List<Object> partInfo = new ArrayList<>();
            for (int part = 1; part <= item.parts; part++) {
                partInfo.add(obj("part", part, "file_size", q.bitrate * item.minutes * 60 / 8 / 1000 / item.parts));
            }
            qualityInfo.add(obj("product_id", item.content_id, "quality", String.valueOf(q.bitrate),
                    "quality_display_name", q.name,
                    // The app counts a rate as HD from 4000 kbps.
                    "quality_group", q.bitrate >= 4000 ? "hd" : "sd", "part_info", partInfo));
        }
        return qualityInfo;
    }

    private Object detail(Call c) {
        Item item = c.item("content_id", "product_id");
        Catalog.Shop shop = catalog.shop(item.shop);
        User user = c.userOrNull();
        List<Object> actresses = actressList(item);
        // The detail names its actors as performers: a tapped "actor" article reaches no list, while
        // the app's 声優・俳優 list asks for an actor's works by the actress id, as a tapped actress does.
        for (Named a : catalog.named(catalog.actors, item.actors)) {
            actresses.add(obj("actress_id", String.valueOf(a.id), "actress", a.name));
        }
        List<Object> keywords = new ArrayList<>();
        for (Named g : catalog.named(catalog.genres, item.genres)) {
            keywords.add(obj("keyword_id", String.valueOf(g.id), "keyword", g.name, "keyword_url", "genre:" + g.id));
        }
        List<Object> samples = new ArrayList<>();
        List<String> thumbnails = new ArrayList<>();
        for (int i = 1; i <= item.samples; i++) {
            samples.add(obj("sample_image_url", image(item, "sample" + i),
                    "large_sample_image_url", image(item, "sample" + i + "l")));
            thumbnails.add(image(item, "sample" + i));
        }
        Named maker = Catalog.named(catalog.makers, item.maker);
        Named label = Catalog.named(catalog.labels, item.label);
        Named series = Catalog.named(catalog.series, item.series);
        Map<String, Object> rateMap = new LinkedHashMap<>();
        List<Object> rateList = new ArrayList<>();
        for (Catalog.Quality q : item.qualities) {
            // Each bitrate's file for download ("dl") and streaming ("st").
            Map<String, Object> file = obj("size", String.valueOf(q.bitrate * item.minutes * 60 / 8 / 1000),
                    "fullhd", q.bitrate >= 3000, "part", String.valueOf(item.parts));
            rateMap.put(String.valueOf(q.bitrate), obj("dl", file, "st", file));
            rateList.add(obj("rate", String.valueOf(q.bitrate), "id", item.content_id, "part", String.valueOf(item.parts),
                    "trans_type", "st", "rate_disp", q.name));
        }
        Map<String, Object> productDetail = obj(
                "play_begin", item.release_date, "begin", item.release_date, "end", MonthlyApi.END,
                "release_date", item.release_date, "price", String.valueOf(item.activePrice()),
                "trans_type", "dl", "content_id", item.content_id, "product_id", item.content_id,
                "view_status", "1", "is_package", "0",
                "series_id", item.series == null ? "" : String.valueOf(item.series));
        Map<String, Object> product = obj(
                "product_id", item.content_id, "content_id", item.content_id, "shop", item.shop,
                "shop_full_name", "shop_" + item.shop, "shop_floor", shop.floor, "price", item.price,
                "sale_price", item.activePrice(), "fixed_price", item.price,
                "campaign_price", item.sale_price == null ? 0 : item.sale_price,
                "play_time", String.valueOf(item.minutes), "release_date", item.release_date,
                "begin_date", item.release_date, "trans_type", "dl", "android_flag", true,
                "ios_flag", true, "pc_flag", true, "hd_stream_flag", item.qualities.size() > 1,
                "sale_stream_flag", true, "is_drm", "1", "free_flag", item.price == 0,
                "delivery_info", obj("content", obj("stream", true, "download", true,
                        "high_quality", item.qualities.size() > 1)),
                "ratelist", obj("android_drm", rateMap, "pc", rateMap),
                "rate_pattern", obj("android", rateList),
                "mp4_stream_rate_pattern", rateList,
                "grant_point", obj("default", item.activePrice() / 100, "common", 0, "digital", 0),
                "expire_date", "無期限", "stream_expire", "無期限",
                "campaign_info", obj(), "detail", productDetail);
        Map<String, Object> products = new LinkedHashMap<>();
        // One purchase type, "download", keys the products, device icons, device data and flags.
        products.put("download", product);
        Map<String, Object> deviceStatus = obj("dl", true, "st", true, "status", true);
        List<Object> qualityInfo = qualityInfo(item);
        Map<String, Object> content = obj(
                "content_id", item.content_id, "content_type", "2d", "shop", item.shop,
                "shop_full_name", "shop_" + item.shop, "shop_floor", shop.floor, "free_flag", item.price == 0,
                "is_enabled", true, "reserve_status", false, "is_live_content", false,
                "detail", productDetail);
        Catalog.Query shopQuery = new Catalog.Query();
        shopQuery.shop = item.shop;
        shopQuery.sort = "date";
        List<Item> sameShop = catalog.find(shopQuery);
        int index = sameShop.indexOf(item);
        return obj(
                "title", item.title,
                "sub_title", series == null ? "" : series.name,
                "product_id", item.content_id,
                "begin", item.release_date, "end", MonthlyApi.END,
                "release_date", item.release_date, "approx_release_date", item.release_date,
                "play_begin", item.release_date,
                "play_time", item.minutes, "hd_play_time", item.minutes,
                "package_image_url", image(item, "ps"),
                "large_package_image_url", image(item, "pl"),
                "bookmark_count", bookmarkCount(item),
                "review_visible", true, "review_point", item.review_point, "review_total", item.review_count,
                "MonthlyRank", catalog.rank(item), "WeeklyRank", catalog.rank(item),
                "content_comment", item.comment,
                "maker", maker == null ? null : obj("maker_id", String.valueOf(maker.id), "maker", maker.name),
                "label", label == null ? null : obj("id", String.valueOf(label.id), "name", label.name),
                "series", series == null ? null : obj("id", String.valueOf(series.id), "name", series.name),
                "actresses", actresses, "keywords", keywords,
                "directors", new ArrayList<>(), "actors", new ArrayList<>(),
                "feature", new ArrayList<>(),
                "sample_movie_flag", true,
                "sample_movie_flag_detail", obj("mp4", true, "silverlight", false,
                        "flash_sample_movie", item.samples > 0 ? sampleUrl(item) : ""),
                "sample_pictures", samples,
                "sp_thumbnail", obj("visible", thumbnails, "invisible", new ArrayList<>()),
                "sp_enabled", true,
                "products", products,
                "content", content,
                "device_icon", obj("download", obj("android", deviceStatus, "chromecast", deviceStatus,
                        "pc", deviceStatus, "ios", deviceStatus, "tv", obj("dl", false, "st", false, "status", false),
                        "warn", false)),
                "device_data", obj("is_device", true, "list", obj("download", obj(
                        "product_id", item.content_id, "title", "ダウンロード", "price", String.valueOf(item.activePrice()),
                        "campaign_flag", false, "regular_campaign_flag", item.sale_price != null,
                        "regular_campaign_price", item.sale_price == null ? null : String.valueOf(item.sale_price),
                        "regular_campaign_proper_price", String.valueOf(item.price)))),
                "few_days_exhibition_flag", obj("download", false),
                "delivery_content_info", obj(item.content_id, obj("content",
                        obj("android", obj("stream", qualityInfo, "download", qualityInfo)))),
                "android_pattern", obj("DL", devicePattern(item, true), "ST", devicePattern(item, false)),
                "device", "android", "is_android", true, "is_soldout", false, "sale_stream", true,
                "has_stream", true, "pre_sale_flag", false, "reserve_flag", false, "is_finished", false,
                "before_begin_flg", false, "all_saled", false,
                "is_pack", obj(item.content_id, false),
                "prev_content_id", index > 0 ? sameShop.get(index - 1).content_id : "",
                "next_content_id", index >= 0 && index + 1 < sameShop.size() ? sameShop.get(index + 1).content_id : "",
                "reserve", obj("reserve_flag", false),
                "prefixData", obj("sale", item.sale_price != null, "newItem", isRecent(item), "latest", isRecent(item),
                        "recent", isRecent(item), "monopoly", item.genres.contains(2002), "presale", false,
                        "reserve", false, "soon", false),
                "discount_check", item.sale_price != null,
                "purchased", user != null && catalog.purchase(user, item.content_id) != null);
    }

    /** A monthly channel and whether the member has joined it. */
    private Object monthlyStatus(Call c) {
        Catalog.Shop shop = catalog.shop(c.str("name_en"));
        if (shop == null || !"monthly".equals(shop.service)) {
            throw new ApiError(ERROR_NOT_FOUND, "no such channel");
        }
        User user = c.userOrNull();
        boolean joined = user != null && user.channels.contains(shop.id);
        return obj("category", "monthly", "service_id", shop.id, "name_en", shop.id, "channel_name", shop.name,
                "allow_foreign", true, "enable_iphone_device", true, "enable_android_device", true,
                "enable_pc_device", true, "price", shop.price, "month_price", shop.price,
                "user_status", joined ? "active" : "none", "channel_status", "open", "campaign_flag", false,
                // The channel's notice, whose number the channel top reads as its new works.
                "info", "新着" + monthly.newOfMonth(shop) + "作品");
    }

    /** A channel work's detail in the form of the monthly detail entity. */
    private Object monthlyDetail(Call c) {
        Item item = c.item("content_id");
        Catalog.Shop shop = catalog.shop(item.shop);
        List<Object> actresses = actressList(item);
        List<Object> keywords = new ArrayList<>();
        for (Named g : catalog.named(catalog.genres, item.genres)) {
            keywords.add(obj("keyword_id", String.valueOf(g.id), "keyword", g.name));
        }
        List<Object> samples = new ArrayList<>();
        List<String> thumbnails = new ArrayList<>();
        for (int i = 1; i <= item.samples; i++) {
            samples.add(obj("sample_image_url", image(item, "sample" + i),
                    "large_sample_image_url", image(item, "sample" + i + "l")));
            thumbnails.add(image(item, "sample" + i));
        }
        // the shop's works by date, for the previous and next story
        Catalog.Query shopQuery = new Catalog.Query();
        shopQuery.shop = item.shop;
        shopQuery.sort = "date";
        List<Item> sameShop = catalog.find(shopQuery);
        int index = sameShop.indexOf(item);
        List<Object> qualities = new ArrayList<>();
        Map<String, Object> rates = new LinkedHashMap<>();
        Map<String, Object> bitrates = new LinkedHashMap<>();
        List<Object> vrQualities = new ArrayList<>();
        for (Catalog.Quality q : item.qualities) {
            vrQualities.add(obj("quality", String.valueOf(q.bitrate), "quality_display_name", q.name, "parts", item.parts,
                    "file_size", q.bitrate * item.minutes * 60 / 8 / 1000));
            bitrates.put(String.valueOf(q.bitrate), obj("rate", String.valueOf(q.bitrate), "product_id", item.content_id,
                    "part", String.valueOf(item.parts)));
            List<Object> partInfo = new ArrayList<>();
            for (int part = 1; part <= item.parts; part++) {
                partInfo.add(obj("part", part, "file_size", q.bitrate * item.minutes * 60 / 8 / 1000 / item.parts));
            }
            qualities.add(obj("quality", String.valueOf(q.bitrate), "quality_display_name", q.name, "part_info", partInfo));
            rates.put(String.valueOf(q.bitrate), obj("size", String.valueOf(q.bitrate * item.minutes * 60 / 8 / 1000),
                    "fullhd", q.bitrate >= 4000, "part", item.parts));
        }
        Map<String, Object> vrRates = new LinkedHashMap<>();
        for (String device : item.vr == null ? List.<String>of() : item.vr) {
            vrRates.put(device, obj("stream", vrQualities, "download", vrQualities));
        }
        Named maker = Catalog.named(catalog.makers, item.maker);
        Named label = Catalog.named(catalog.labels, item.label);
        Named series = Catalog.named(catalog.series, item.series);
        Map<String, Object> detail = obj("product_id", item.content_id, "content_id", item.content_id,
                "title", item.title, "begin", item.release_date, "end", MonthlyApi.END, "view_status", "1",
                "is_package", "0");
        Map<String, Object> deviceStatus = obj("dl", false, "st", true, "status", true);
        return obj(
                "product_id", item.content_id, "title", item.title, "release_date", item.release_date,
                "begin", item.release_date, "end", MonthlyApi.END, "play_begin", item.release_date,
                "play_time", item.minutes, "hd_play_time", item.minutes, "device", "android",
                "digital_shop_name", item.shop, "comment", item.comment,
                "package_image_url", image(item, "ps"), "large_package_image_url", image(item, "pl"),
                "actresses", actresses, "keywords", keywords, "directors", new ArrayList<>(), "actors", new ArrayList<>(),
                "maker", maker == null ? null : obj("maker_id", String.valueOf(maker.id), "maker", maker.name),
                "label", label == null ? null : obj("id", String.valueOf(label.id), "name", label.name),
                "series", series == null ? null : obj("id", String.valueOf(series.id), "name", series.name),
                "sample_movie_flag", true, "sample_movie_flag_detail", obj("mp4", true, "silverlight", false,
                        "flash_sample_movie", item.samples > 0 ? sampleUrl(item) : ""),
                // the first two sample images shown, the rest behind the thumbnails' もっと見る
                "sample_pictures", samples, "sp_thumbnail", obj("visible", thumbnails.subList(0, Math.min(2, thumbnails.size())),
                        "invisible", thumbnails.subList(Math.min(2, thumbnails.size()), thumbnails.size())),
                "review_point", item.review_point, "review_total", item.review_count, "review_visible", true,
                "bookmark_count", bookmarkCount(item), "has_stream", true, "sale_stream", true, "is_finished", false,
                "sp_enabled", true, "is_android", true,
                "device_icon", obj(item.content_id, obj("android", deviceStatus, "ios", deviceStatus, "pc", deviceStatus,
                        "warn", false)),
                "delivery_content_info", obj("android", obj("stream", qualities), "pc", obj("stream", qualities)),
                // a VR work streams and downloads on its VR devices only
                "rate_panel_data", obj("rate", item.vr != null ? obj() : obj("android", rates, "pc", rates, "ios", rates)),
                "vr_rate_pattern", item.vr == null ? null : vrRates,
                // the streaming pattern in the form the monthly list's detail dialog reads
                "android_pattern", obj("ST", obj("st", obj("bitrate", bitrates, "pattern_id", "1"))),
                "content", obj("content_id", item.content_id, "content_type", "2d", "shop", item.shop,
                        "shop_full_name", "shop_" + item.shop, "shop_floor", shop.floor, "is_enabled", true,
                        "detail", detail),
                "products", obj("stream", obj("content_id", item.content_id, "product_id", item.content_id,
                        "price", 0, "shop", item.shop, "shop_floor", shop.floor, "trans_type", "st",
                        "android_flag", true, "pc_flag", true, "ios_flag", true, "sale_stream_flag", true,
                        "hd_stream_flag", item.qualities.size() > 1, "stream_expire", "会員期間中", "campaign_info", obj())),
                "prev_content_id", index > 0 ? sameShop.get(index - 1).content_id : "",
                "next_content_id", index >= 0 && index + 1 < sameShop.size() ? sameShop.get(index + 1).content_id : "");
    }

    /**
     * The detail's recommendations: the newest other works of the same shop. Without a work
     * (the store top, main "index"), the works of the floor (navi2) that the member has not
     * bought, those sharing the most genres with the member's purchases first, and the performer
     * who appears most in the member's purchases with her works of the floor.
     */
    private Object browseRecommend(Call c) {
        Item item = c.str("content_id") == null ? null : c.item("content_id");
        Catalog.Query q = new Catalog.Query();
        q.shop = item != null ? item.shop : c.str("navi2");
        q.sort = "date";
        List<Item> candidates = catalog.find(q);
        User user = c.userOrNull();
        List<Item> bought = new ArrayList<>();
        if (user != null) {
            for (Purchase p : user.purchases) {
                bought.add(catalog.item(p.content_id));
            }
        }
        if (item == null) {
            candidates.removeAll(bought);
            candidates.sort((a, b) -> sharedGenres(b, bought) - sharedGenres(a, bought));
        }
        List<Object> similar = new ArrayList<>();
        for (Item other : candidates) {
            if (other != item && similar.size() < 5) {
                similar.add(obj("content_id", other.content_id, "product_id", other.content_id, "title", other.title,
                        "package_image_url", image(other, "ps"), "floor", other.shop, "dmmref", "similar",
                        "pricelist", new ArrayList<>(Collections.singletonList(obj("product_id", other.content_id,
                                "price", String.valueOf(other.activePrice())))),
                        "price", other.activePrice(), "bookmark_score", String.valueOf(bookmarkCount(other)),
                        // a flag digit, the score in thousandths in four digits, the count in four
                        "review_score", String.format(Locale.ROOT, "0%04d%04d", Math.round(other.review_point * 1000),
                                other.review_count)));
            }
        }
        Map<String, Object> answer = obj("similar", similar, "itemtoitem", new ArrayList<>());
        JsonElement parts = c.get("items");
        if (item == null && parts != null && parts.toString().contains("\"actress\"")) {
            answer.put("actress", recommendedActress(bought, catalog.find(q)));
        }
        return answer;
    }

    private static int sharedGenres(Item item, List<Item> others) {
        int n = 0;
        for (Item other : others) {
            for (Integer genre : other.genres) {
                n += item.genres.contains(genre) ? 1 : 0;
            }
        }
        return n;
    }

    /** The performer who appears most in the works (ties to the first), with her works of the floor. */
    private Object recommendedActress(List<Item> bought, List<Item> floor) {
        Named best = null;
        int bestCount = -1;
        for (Named a : catalog.actresses) {
            int count = 0;
            for (Item item : bought.isEmpty() ? floor : bought) {
                count += item.actresses.contains(a.id) ? 1 : 0;
            }
            if (count > bestCount) {
                best = a;
                bestCount = count;
            }
        }
        List<Object> contents = new ArrayList<>();
        int appearances = 0;
        for (Item item : floor) {
            if (item.actresses.contains(best.id)) {
                appearances++;
                contents.add(obj("package_image_url", image(item, "ps"), "title", item.title,
                        "content_id", item.content_id, "floor", item.shop, "price", String.valueOf(item.activePrice())));
            }
        }
        return obj("image", "actress" + best.id + ".jpg", "actress", best.name, "actress_id", String.valueOf(best.id),
                "dmmref", "actress", "count", String.valueOf(appearances), "contents", contents);
    }

    /**
     * The store top's banners: one for each work on sale in the floor of the category and service,
     * its large package image opening the work's detail, for guests and members alike.
     */
    private Object banners(Call c) {
        // The category names the floor and its page, e.g. "videoa_top".
        String category = c.str("category", "");
        Catalog.Query q = new Catalog.Query();
        q.shop = category.contains("_") ? category.substring(0, category.indexOf('_')) : category;
        q.service = c.str("service");
        q.sort = "date";
        List<Object> banners = new ArrayList<>();
        for (Item item : catalog.find(q)) {
            if (item.sale_price != null) {
                Catalog.Shop shop = catalog.shop(item.shop);
                banners.add(obj("image_url", image(item, "pl"),
                        "url", "https://www.galratix.com/" + shop.service + "/" + item.shop + "/-/detail/=/cid=" + item.content_id + "/",
                        "auth", Arrays.asList("guest", "member")));
            }
        }
        return obj("banners", banners);
    }

    /**
     * The store top's search buttons: one list per sort order of the floor (navi "floor"), and one
     * per genre that the floor's works have, each linking to the floor's list in that order or
     * genre; then one each to the floor's actresses, makers, series and labels.
     */
    private Object buttonDefinition(Call c) {
        String floor = c.str("floor", "");
        Catalog.Shop shop = catalog.shop(floor);
        String base = "https://www.galratix.com/" + (shop == null ? "digital" : shop.service) + "/" + floor + "/-/list/=/";
        List<Object> common = new ArrayList<>();
        for (Map.Entry<String, String> sort : Catalog.SORTS.entrySet()) {
            // A sort button has no note: the annotation is left out, as the app shows a note whenever one is sent.
            common.add(obj("label", sort.getValue(), "link", base + "sort=" + sort.getKey() + "/",
                    "icon_image", "sort-" + sort.getKey(), "button_highlight", "0"));
        }
        Catalog.Query q = new Catalog.Query();
        q.shop = floor;
        List<Item> works = catalog.find(q);
        List<Object> category = new ArrayList<>();
        for (Named g : catalog.genres) {
            for (Item item : works) {
                if (item.genres.contains(g.id)) {
                    category.add(obj("label", g.name, "link", base + "article=keyword/id=" + g.id + "/",
                            "icon_image", "genre", "button_highlight", "0", "annotation", g.category));
                    break;
                }
            }
        }
        // Then the floor's lists of performers, makers, series and labels, as the app's top links them.
        String lists = "https://www.galratix.com/" + (shop == null ? "digital" : shop.service) + "/" + floor + "/-/";
        String[][] named = {{"女優から探す", "actress"}, {"メーカー名から探す", "maker"}, {"シリーズから探す", "series"},
                {"レーベルから探す", "label"}};
        for (String[] list : named) {
            category.add(obj("label", list[0], "link", lists + list[1] + "/", "icon_image", list[1], "button_highlight", "0"));
        }
        if (floor.equals("anime")) {
            category.add(obj("label", "声優・俳優から探す", "link", lists + "actor/", "icon_image", "actor", "button_highlight", "0"));
        }
        if (floor.equals("nikkatsu")) {
            category.add(obj("label", "成人映画女優から探す", "link", lists + "actress-porno/", "icon_image", "actress", "button_highlight", "0"));
        }
        return obj("common", common, "category", category);
    }

    private boolean isRecent(Item item) {
        // The newest quarter of the catalog by release counts as new.
        int newer = 0;
        for (Item other : catalog.items) {
            if (other.release_date.compareTo(item.release_date) > 0) {
                newer++;
            }
        }
        return newer < Math.max(1, catalog.items.size() / 4);
    }

    int bookmarkCount(Item item) {
        int n = 0;
        for (User u : catalog.users) {
            if (u.bookmarks.contains(item.content_id) || u.monthly_bookmarks.contains(item.content_id)) {
                n++;
            }
        }
        return n;
    }

    private Object ranking(Call c) {
        Catalog.Query q = new Catalog.Query();
        q.shop = c.str("shop_name");
        String adult = c.str("adult_flag");
        if ("0".equals(adult)) {
            q.adult = false;
        }
        q.sort = "ranking";
        List<Item> ranked = catalog.find(q);
        List<Object> list = new ArrayList<>();
        Map<String, Object> samples = new LinkedHashMap<>();
        int rank = 0;
        for (Item item : Catalog.page(ranked, 0, c.num("limit", 20))) {
            rank++;
            if (item.samples > 0) {
                samples.put(item.content_id, server.media.sampleUrl(item));
            }
            List<Object> actresses = new ArrayList<>();
            for (Named a : catalog.named(catalog.actresses, item.actresses)) {
                actresses.add(obj("actress", String.valueOf(a.id), "name", a.name));
            }
            Named maker = Catalog.named(catalog.makers, item.maker);
            list.add(obj(
                    "real_rank", String.valueOf(rank), "title_id", item.content_id, "content_id", item.content_id,
                    "title", item.title, "shop", item.shop, "maker", maker == null ? "" : maker.name,
                    "actress", String.join(",", names(catalog.named(catalog.actresses, item.actresses))),
                    "actresses", actresses, "package_image_url", image(item, "ps"),
                    "sampleMovieUrl", server.media.sampleUrl(item), "sp_sample_movie_flag", 1, "view_status", "1",
                    "tax_view", new ArrayList<>(Collections.singletonList(obj("product_id", item.content_id,
                            "price", String.valueOf(item.activePrice())))),
                    "is_regular_campaign", item.sale_price != null));
        }
        return obj("rankings", list, "update_date", now(), "litevideo_info", samples);
    }

    private Object floorTop(Call c) {
        String method = c.message.substring(c.message.indexOf('.') + 1);
        Catalog.Query q = new Catalog.Query();
        // getVideoaSP serves videoa, getAnimeSP serves anime; a floor the catalog lacks gives the
        // general works of every shop.
        String floor = method.replaceFirst("^get", "").replaceFirst("SP$", "").toLowerCase(Locale.ROOT);
        q.shop = c.str("navi2", catalog.shop(floor) != null ? floor : null);
        if (q.shop == null) {
            q.adult = false;
        }
        q.sort = "review";
        List<Object> recommend = new ArrayList<>();
        for (Item item : Catalog.page(catalog.find(q), 0, c.num("v_limit", 10))) {
            recommend.add(obj("content_id", item.content_id, "title", item.title,
                    "package_image_url", image(item, "ps"), "url", "content_id=" + item.content_id));
        }
        q.sort = "date";
        List<Object> pickup = new ArrayList<>();
        for (Item item : Catalog.page(catalog.find(q), 0, 5)) {
            pickup.add(obj("content_id", item.content_id, "title", item.title, "package_image_url", image(item, "pl"),
                    "recommend", obj("comment", item.comment, "recommend", item.title)));
        }
        return obj("recommend_contents", recommend, "pickup_contents", obj("contents", pickup));
    }

    private Object reviews(Call c) {
        Item item = c.item("content_id");
        List<Catalog.Review> all = catalog.reviews(item.content_id);
        String sort = c.str("sort", "date");
        if (sort.contains("value") || sort.contains("point")) {
            all.sort((a, b) -> b.value - a.value);
        } else if (sort.contains("yes") || sort.contains("useful")) {
            all.sort((a, b) -> b.yes - a.yes);
        } else {
            all.sort((a, b) -> b.date.compareTo(a.date));
        }
        List<Object> list = new ArrayList<>();
        // The app pages by number from 1 ("offset" is the page), "limit" reviews a page.
        int limit = c.num("limit", 10);
        for (Catalog.Review r : Catalog.page(all, (Math.max(1, c.num("offset", 1)) - 1) * limit, limit)) {
            list.add(obj("reviewer_id", r.reviewer_id, "nickname", r.nickname, "title", r.title, "text", r.text,
                    "value", String.valueOf(r.value), "release_date", r.date, "yes_count", String.valueOf(r.yes),
                    "evaluate_count", String.valueOf(r.yes), "category", item.shop, "exposure", "enable"));
        }
        // count is every rating of the work; avg_review_count the ratings without a written review
        return obj("content_id", item.content_id, "count", String.valueOf(Math.max(item.review_count, all.size())),
                "avg", String.valueOf(item.review_point),
                "avg_review_count", String.valueOf(Math.max(item.review_count, all.size()) - all.size()),
                "list", list);
    }

    private Object genres(Call c) {
        Map<String, List<Object>> byCategory = new LinkedHashMap<>();
        for (Named g : catalog.genres) {
            byCategory.computeIfAbsent(g.category, k -> new ArrayList<>())
                    .add(obj("genre", g.name, "genre_id", String.valueOf(g.id)));
        }
        List<Object> list = new ArrayList<>();
        byCategory.forEach((category, genres) -> list.add(obj("category", category, "genres", genres)));
        return obj("genre_list", list);
    }

    private Object recommendGenres(Call c) {
        // Genres ranked by the sales of their works.
        List<Named> genres = new ArrayList<>(catalog.genres);
        genres.sort((a, b) -> sales(b) - sales(a));
        List<Object> list = new ArrayList<>();
        for (Named g : genres) {
            list.add(obj("label", g.name, "link", "genre:" + g.id, "button_wide", g.name.length() > 8 ? "1" : "0"));
        }
        return obj("genre_list", list);
    }

    private int sales(Named genre) {
        int total = 0;
        for (Item item : catalog.items) {
            if (item.genres.contains(genre.id)) {
                total += item.sales;
            }
        }
        return total;
    }

    /**
     * Names filtered by a leading ruby (the "ruby" or "initial" parameter), in ruby order. The parameter is a kana,
     * a comma list or array of kana (any of them), or a romanized syllable (ka), which stands for its kana and their
     * voiced forms (か,が), as the app's series list groups them. Where the list's menu offers only row heads (the
     * label, actress and actor lists: か行), a head stands for its whole row.
     */
    List<Named> byRuby(Call c, List<Named> list, boolean wholeRow) {
        List<String> initials = new ArrayList<>();
        for (String part : c.str("ruby", c.str("initial", "")).replaceAll("[\\[\\]\"\\s]", "").split(",", -1)) {
            for (String syllable : wholeRow ? row(part) : Collections.singletonList(part)) {
                initials.addAll(kana(syllable));
            }
        }
        List<Named> result = new ArrayList<>();
        for (Named n : list) {
            if (initials.stream().anyMatch(n.ruby::startsWith)) {
                result.add(n);
            }
        }
        result.sort((a, b) -> a.ruby.compareTo(b.ruby));
        return result;
    }

    private static final String VOWELS = "aiueo";
    private static final String CONSONANTS = " kstnhmyrw";
    private static final String[] KANA_ROWS = {"あいうえお", "かきくけこ", "さしすせそ", "たちつてと", "なにぬねの",
            "はひふへほ", "まみむめも", "や ゆ よ", "らりるれろ", "わ   を"};

    /** The kana a romanized syllable (kunrei: ka, si, tu, hu) stands for, with its voiced forms; any other text as it is. */
    private static List<String> kana(String syllable) {
        int row = syllable.length() == 1 ? 0 : syllable.length() == 2 ? CONSONANTS.indexOf(syllable.charAt(0)) : -1;
        int column = syllable.isEmpty() ? -1 : VOWELS.indexOf(syllable.charAt(syllable.length() - 1));
        if (row < 0 || column < 0 || KANA_ROWS[row].charAt(column) == ' ') {
            return Collections.singletonList(syllable);
        }
        char plain = KANA_ROWS[row].charAt(column);
        List<String> out = new ArrayList<>();
        // In Unicode a voiced kana follows its plain one (か が), and in は's row the p-sound follows that (ば ぱ).
        int voiced = "kst".indexOf(syllable.charAt(0)) >= 0 ? 1 : syllable.charAt(0) == 'h' ? 2 : 0;
        for (int i = 0; i <= voiced; i++) {
            out.add(String.valueOf((char) (plain + i)));
        }
        return out;
    }

    /** The romanized syllables of the row a kana or syllable stands in (か or ka: ka ki ku ke ko); any other text as it is. */
    private static List<String> row(String initial) {
        String plain = kana(initial).get(0);
        for (int row = 0; row < KANA_ROWS.length; row++) {
            if (plain.length() == 1 && KANA_ROWS[row].contains(plain)) {
                List<String> out = new ArrayList<>();
                for (int column = 0; column < VOWELS.length(); column++) {
                    if (KANA_ROWS[row].charAt(column) != ' ') {
                        out.add((CONSONANTS.charAt(row) + "" + VOWELS.charAt(column)).trim());
                    }
                }
                return out;
            }
        }
        return Collections.singletonList(initial);
    }

    private Object topMakers(Call c) {
        Map<String, Object> top = new LinkedHashMap<>();
        for (Object m : makers(c)) {
            @SuppressWarnings("unchecked") Map<String, Object> map = (Map<String, Object>) m;
            top.put((String) map.get("maker_id"), map);
        }
        return obj("makers", obj("top_maker", top));
    }

    private List<Object> makers(Call c) {
        List<Object> list = new ArrayList<>();
        for (Named m : byRuby(c, catalog.makers, false)) {
            list.add(obj("maker_id", String.valueOf(m.id), "maker", m.name, "maker_description", m.ruby,
                    "maker_logo_image_url", server.mediaUrl("/image/maker" + m.id + "/logo.png"),
                    "maker_dokusen_flag", false));
        }
        return list;
    }

    private Object labelMap(Call c) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Named l : byRuby(c, catalog.labels, true)) {
            map.put(String.valueOf(l.id), obj("label_id", String.valueOf(l.id), "label", l.name,
                    "label_description", l.ruby, "label_logo_image_url", server.mediaUrl("/image/label" + l.id + "/logo.png")));
        }
        return obj("labels", map);
    }

    private List<Object> labels(Call c) {
        List<Object> list = new ArrayList<>();
        for (Named l : byRuby(c, catalog.labels, true)) {
            list.add(obj("id", String.valueOf(l.id), "label_id", String.valueOf(l.id), "label", l.name, "name", l.name,
                    "label_description", l.ruby, "label_logo_image_url", server.mediaUrl("/image/label" + l.id + "/logo.png")));
        }
        return list;
    }

    private Object seriesList(Call c) {
        List<Named> all = byRuby(c, catalog.series, false);
        int limit = c.num("limit", 30);
        int page = Math.max(1, c.num("page", 1));
        List<Object> list = new ArrayList<>();
        for (Named s : Catalog.page(all, (page - 1) * limit, limit)) {
            Catalog.Query seriesQuery = new Catalog.Query();
            seriesQuery.series = s.id;
            seriesQuery.sort = "date";
            List<Item> works = catalog.find(seriesQuery);
            Item first = works.isEmpty() ? null : works.get(works.size() - 1);
            list.add(obj("series_id", String.valueOf(s.id), "series", s.name, "series_comment", s.ruby,
                    "package_image_url", first == null ? "" : image(first, "ps")));
        }
        return obj("page", page, "series_total", all.size(), "series", list);
    }

    private List<Object> actresses(Call c) {
        List<Object> list = new ArrayList<>();
        // The girl list's menu offers every kana; the actress and actor lists' menus offer row heads.
        for (Named a : byRuby(c, catalog.actresses, !c.message.equals("Digital_Api_Actress.getGirlByRuby"))) {
            // The 成人映画女優 list (type actress_porno) lists the names of that category, the other lists the rest.
            if ("actress_porno".equals(c.str("type")) != "actress_porno".equals(a.category)) {
                continue;
            }
            // A girl's tap opens her best-selling work of the floor.
            Catalog.Query works = new Catalog.Query();
            works.actress = a.id;
            works.shop = c.str("shop_name");
            List<Item> found = catalog.find(works);
            // The 素人 and 成人映画 floors' lists list only the names with a work on the floor; the ビデオ floor's
            // list is the site's whole roster of actresses.
            if (found.isEmpty() && !"videoa".equals(works.shop)) {
                continue;
            }
            list.add(obj("actress_id", String.valueOf(a.id), "actress", a.name,
                    "actress_image_url", actressImage(a), "content_id", found.isEmpty() ? "" : found.get(0).content_id));
        }
        return list;
    }

    // ---- basket ----

    private Object addBasket(Call c) {
        User user = c.user();
        Item item = c.item("product_id", "content_id");
        if (catalog.purchase(user, item.content_id) != null) {
            throw new ApiError(ERROR_ALREADY_PURCHASED, "already purchased");
        }
        synchronized (user.basket) {
            if (user.basket.contains(item.content_id)) {
                throw new ApiError(ERROR_ALREADY_IN_BASKET, "already in the basket");
            }
            user.basket.add(item.content_id);
        }
        return obj("result", String.valueOf(user.basket.size()));
    }

    private Object deleteBasket(Call c) {
        User user = c.user();
        boolean removed = false;
        JsonElement items = c.get("items");
        synchronized (user.basket) {
            if (items != null && items.isJsonArray()) {
                for (JsonElement e : items.getAsJsonArray()) {
                    JsonElement pid = e.getAsJsonObject().get("product_id");
                    if (pid != null && !pid.isJsonNull()) {
                        removed |= user.basket.removeIf(p -> p.equalsIgnoreCase(pid.getAsString()));
                    }
                }
            } else if (c.str("product_id") != null) {
                removed = user.basket.removeIf(p -> p.equalsIgnoreCase(c.str("product_id")));
            }
        }
        return obj("result", removed);
    }

    Object basket(Call c) {
        User user = c.user();
        List<Object> infos = new ArrayList<>();
        List<Object> orders = new ArrayList<>();
        int fixedTotal = 0;
        int salesTotal = 0;
        String basketId = "B" + user.user_id;
        List<String> basket;
        synchronized (user.basket) {
            basket = new ArrayList<>(user.basket);
        }
        for (String pid : basket) {
            Item item = catalog.item(pid);
            Catalog.Shop shop = catalog.shop(item.shop);
            int tax = item.activePrice() / 10;
            fixedTotal += item.price;
            salesTotal += item.activePrice();
            infos.add(obj("basket_id", basketId, "product_id", item.content_id, "product_info_id", item.content_id,
                    "basket_in_price", String.valueOf(item.activePrice()), "attribute", "digital", "shop_name", item.shop));
            Map<String, String> detail = new LinkedHashMap<>();
            // The rows that the basket shows under each title: a label and its value.
            detail.put("タイトル", item.title);
            detail.put("品番", item.content_id);
            orders.add(obj(
                    "product_id", item.content_id, "product_name", item.title, "content_id", item.content_id,
                    "content_type", "2d", "shop_name", item.shop, "shop", item.shop, "attribute", "digital",
                    "quantity", "1", "fixed_price", String.valueOf(item.price), "unit_tax", String.valueOf(tax),
                    "sales_price", String.valueOf(item.activePrice()),
                    "sales_price_add_tax", String.valueOf(item.activePrice() + tax),
                    "realtime_price", String.valueOf(item.activePrice()),
                    "change_price_flag", item.sale_price != null, "package_image", image(item, "ps"),
                    "transfer_type", "dl", "is_allow_foreign", true, "is_sale_stream", true,
                    "is_high_quality", item.qualities.size() > 1, "is_valid_for_member", true,
                    "is_reserve_status", false, "enable_flag", true, "pack_type", "",
                    "grant_point", String.valueOf(item.activePrice() / 100), "detail", detail,
                    "get_detail", obj("content_id", item.content_id, "product_id", item.content_id,
                            "title", item.title, "price", String.valueOf(item.activePrice()),
                            "content_type", "2d", "trans_type", "dl", "begin", item.release_date, "end", "",
                            "series_id", item.series == null ? "" : String.valueOf(item.series)),
                    "pack_basket_duplicate", obj("flag", false),
                    "pack_purchase_duplicate", obj("flag", false, "product_id", false),
                    "campaign_info", obj(), "shop_floor", shop.floor));
        }
        int taxTotal = salesTotal / 10;
        // An empty basket has no total: the app reads a missing total as a basket with nothing in it.
        Map<String, Object> order = obj("Order", orders);
        if (!orders.isEmpty()) {
            order.put("Total", obj(
                    "fixed_price_total", String.valueOf(fixedTotal),
                    "unit_tax_total", String.valueOf(taxTotal),
                    "sales_price_total", String.valueOf(salesTotal),
                    "sales_price_total_add_tax", String.valueOf(salesTotal + taxTotal)));
        }
        return obj(
                "basket", obj("basket_id", basketId, "basket_service_type", "digital", "service_id", "digital",
                        "member_id", user.user_id, "member_id_category", "member", "active", "1", "stamp", now(),
                        "basket_product_info", infos),
                "order", order,
                "contains_goto_item", false);
    }

    // ---- wish lists ----

    private Object addBookmark(Call c, List<String> marks) {
        Item item = bookmarkItem(c);
        boolean exists;
        synchronized (marks) {
            exists = marks.contains(item.content_id);
            if (!exists) {
                if (marks.size() >= BOOKMARK_LIMIT) {
                    throw new ApiError(ERROR_LIST_FULL, "the list is full");
                }
                marks.add(item.content_id);
            }
        }
        return obj("result", !exists, "already_exists", exists, "enable_mylibrary",
                catalog.purchase(c.user(), item.content_id) != null);
    }

    private Object deleteBookmark(Call c, List<String> marks) {
        List<String> ids = new ArrayList<>();
        JsonElement info = c.get("item_info");
        if (info != null && info.isJsonArray()) {
            for (JsonElement e : info.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                JsonElement id = o.has("content_id") ? o.get("content_id") : o.get("product_id");
                if (id != null) {
                    ids.add(id.getAsString());
                }
            }
        } else if (info != null && info.isJsonPrimitive()) {
            // "<content_id>.<shop>", as the monthly lists and detail name the work
            ids.add(info.getAsString().split("\\.", 2)[0]);
        } else {
            ids.add(bookmarkItem(c).content_id);
        }
        boolean removed = false;
        synchronized (marks) {
            for (String id : ids) {
                removed |= marks.removeIf(m -> m.equalsIgnoreCase(id));
            }
        }
        return obj("result", removed, "already_exists", false, "enable_mylibrary", false);
    }

    private Item bookmarkItem(Call c) {
        JsonElement info = c.get("item_info");
        if (info != null && info.isJsonArray() && info.getAsJsonArray().size() > 0) {
            JsonObject o = info.getAsJsonArray().get(0).getAsJsonObject();
            for (String key : new String[]{"content_id", "product_id"}) {
                if (o.has(key) && catalog.item(o.get(key).getAsString()) != null) {
                    return catalog.item(o.get(key).getAsString());
                }
            }
        }
        return c.item("content_id", "product_id");
    }

    private Object bookmarkList(Call c) {
        User user = c.user();
        List<Item> items = new ArrayList<>();
        synchronized (user.bookmarks) {
            for (String id : user.bookmarks) {
                items.add(catalog.item(id));
            }
        }
        if ("true".equals(c.str("is_pricechange"))) {
            items.removeIf(i -> i.sale_price == null);
        }
        String sort = c.str("sort");
        if (sort != null) {
            items.sort(Catalog.order(sort));
        } else {
            Collections.reverse(items);
        }
        int limit = c.num("limit", 30);
        int page = Math.max(1, c.num("page", 1));
        List<Object> list = new ArrayList<>();
        for (Item item : Catalog.page(items, (page - 1) * limit, limit)) {
            list.add(obj("content_id", item.content_id, "product_id", item.content_id, "title", item.title,
                    "navi3", item.shop, "series_id", item.series == null ? "" : String.valueOf(item.series),
                    "title_id", item.content_id, "bookmark_price", String.valueOf(item.price),
                    "active_price", String.valueOf(item.activePrice()), "package_image_url", image(item, "ps"),
                    "enable_flag", true, "review_point", item.review_point, "review_total", item.review_count,
                    "others_bookmark_count", bookmarkCount(item) - 1, "shop_name", item.shop,
                    "is_unavailable_foreign", false, "is_touken_limited", false,
                    "price_change_end_time", item.sale_price == null ? "" : MonthlyApi.END,
                    "addBasket", user.basket.contains(item.content_id)));
        }
        return obj("bookmark_total", items.size(), "bookmarks", list);
    }

    /** How many of the member's bookmarked works are on sale, as the bare count the app reads. */
    private int priceChangedCount(Call c) {
        User user = c.user();
        int count = 0;
        synchronized (user.bookmarks) {
            for (String id : user.bookmarks) {
                count += catalog.item(id).sale_price != null ? 1 : 0;
            }
        }
        return count;
    }

    // ---- library ----

    Map<String, Object> libraryContents(User user, Purchase p) {
        Item item = catalog.item(p.content_id);
        Catalog.Shop shop = catalog.shop(item.shop);
        Map<String, Object> dl = devicePattern(item, true);
        Map<String, Object> st = devicePattern(item, false);
        Map<String, Object> pattern = obj("DL", obj("dl", dl, "st", st), "ST", obj("st", st));
        return obj(
                "title", item.title, "content_id", item.content_id, "product_id", item.content_id,
                "mylibrary_id", p.mylibraryId, "marking", p.marked ? "1" : "0", "content_type", "2d",
                // The sale and the right without end carry the app's own sentinel for "no end"
                // (an empty end reads as a sale that has ended); the right's last day is expire.
                "is_adult", shop.adult, "begin", item.release_date, "end", "2038-01-01 10:00:00",
                "play_begin", item.release_date,
                "approx_release_date", item.release_date, "purchase_date", p.date,
                "expire", p.download_expire == null ? "2038-01-01" : p.download_expire.substring(0, 10),
                "download_expire", p.download_expire == null ? "" : p.download_expire, "stream_expire", "", "shop_name", item.shop,
                // A right that ends is a licence of so many days from the purchase (or the later release).
                "license_expire_on_purchase", licenceDays(p, item),
                "package_image_url", image(item, "ps"), "qualityDisplayName", item.qualities.get(0).name,
                "trans_type", "dl", "dlRate", String.valueOf(item.qualities.get(0).bitrate),
                "dlPartNo", String.valueOf(item.parts), "parent_product_id", item.content_id, "is_stream_pack", false,
                "past_dl_flag", false, "past_st_flag", false, "isLive", false, "reserve_flag", false,
                "copyright", "(C) " + Catalog.named(catalog.makers, item.maker).name,
                "delivery_info", obj("content", obj("high_quality", item.qualities.size() > 1),
                        "android_vr", obj("high_quality", item.qualities.size() > 1)),
                "device_flag", obj("android", st, "android_drm", dl, "android_vr_flag", false),
                "rate_pattern", obj("android_pattern", pattern, "android_drm_pattern", pattern,
                        "is_sp_hddl", item.qualities.size() > 1, "is_sp_hdst", item.qualities.size() > 1));
    }

    /** The days from the purchase, or the release if later, to the right's last day; none for a right without end. */
    private static String licenceDays(Purchase p, Item item) {
        if (p.download_expire == null) {
            return "";
        }
        String from = p.date.compareTo(item.release_date) > 0 ? p.date : item.release_date;
        return String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(from.substring(0, 10)),
                java.time.LocalDate.parse(p.download_expire.substring(0, 10))));
    }

    /** The member's purchases by purchase date, the oldest first for sort "asc" (any case), else the newest. */
    private List<Purchase> sortedLibrary(User user, String sort) {
        List<Purchase> list = new ArrayList<>(user.purchases);
        Comparator<Purchase> byDate = Comparator.comparing((Purchase p) -> p.date).thenComparingInt(p -> p.mylibraryId);
        list.sort("asc".equalsIgnoreCase(sort) ? byDate : byDate.reversed());
        return list;
    }

    private Object library(Call c) {
        User user = c.user();
        List<Purchase> all = sortedLibrary(user, c.str("sort"));
        if ("1".equals(c.str("marking"))) {
            all.removeIf(p -> !p.marked);
        }
        String shop = c.str("shop_name");
        if (shop != null && !shop.isEmpty()) {
            all.removeIf(p -> !catalog.item(p.content_id).shop.equals(shop));
        }
        // An incremental fetch asks only for the purchases after the last one it holds.
        int last = c.num("last_mylibrary_id", 0);
        all.removeIf(p -> p.mylibraryId <= last);
        int limit = c.num("limit", 20);
        int page = Math.max(1, c.num("page", 1));
        List<Object> list = new ArrayList<>();
        for (Purchase p : Catalog.page(all, (page - 1) * limit, limit)) {
            list.add(obj("contents", libraryContents(user, p)));
        }
        return obj("page", page, "content_total", all.size(), "current_time", now(),
                "reserve_notice", new ArrayList<>(), "list", list);
    }

    private Purchase ownedPurchase(Call c, User user) {
        Purchase p = null;
        Integer libraryId = c.id("mylibrary_id");
        if (libraryId != null) {
            p = catalog.purchase(user, libraryId);
        }
        if (p == null && c.str("product_id") != null) {
            p = catalog.purchase(user, c.str("product_id"));
        }
        if (p == null) {
            throw new ApiError(ERROR_NOT_PURCHASED, "not in the library");
        }
        return p;
    }

    private Object libraryDetail(Call c) {
        User user = c.user();
        Purchase p = ownedPurchase(c, user);
        Item item = catalog.item(p.content_id);
        // The library entry with the detail's own parts: image, play time, the product that
        // streams and the qualities of each device.
        Map<String, Object> detail = libraryContents(user, p);
        detail.put("large_package_image_url", image(item, "pl"));
        // A right without end carries the app's own sentinel for "no end".
        detail.put("end", "2038-01-01 10:00:00");
        // A right that ends: its last moment, date and time, as the detail's converter reads it.
        if (p.download_expire != null) {
            detail.put("expire", p.download_expire);
        }
        detail.put("current_time", now());
        detail.put("play_time", item.minutes);
        detail.put("stream_product_id", item.content_id);
        detail.put("delivery_content_info", obj("android", obj("stream", qualityInfo(item), "download", qualityInfo(item))));
        return detail;
    }

    private Object markingStatus(Call c) {
        User user = c.user();
        Map<String, String> status = new LinkedHashMap<>();
        JsonElement ids = c.get("product_ids");
        List<String> wanted = new ArrayList<>();
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) {
                wanted.add(e.getAsString());
            }
        } else if (c.str("product_ids") != null) {
            Collections.addAll(wanted, c.str("product_ids").split(","));
        }
        for (String id : wanted) {
            Purchase p = catalog.purchase(user, id);
            if (p != null) {
                status.put(id, p.marked ? "1" : "0");
            }
        }
        return status;
    }

    private Object updateMarking(Call c) {
        User user = c.user();
        Purchase p = ownedPurchase(c, user);
        synchronized (p) {
            p.marked = !p.marked;
            return p.marked ? "1" : "0";
        }
    }

    private Object pack(Call c) {
        User user = c.user();
        Purchase p = ownedPurchase(c, user);
        Item item = catalog.item(p.content_id);
        Map<String, Object> contents = libraryContents(user, p);
        List<Object> parts = new ArrayList<>();
        for (int part = 1; part <= item.parts; part++) {
            parts.add(obj("product_id", item.content_id, "content_id", item.content_id, "counter", String.valueOf(part),
                    "content_type", "2d", "file_type", "mp4", "purchase_date", p.date, "begin", item.release_date,
                    "end", "", "play_begin", item.release_date, "title", item.title + " (" + part + ")",
                    "shop_name", item.shop, "parent_product_id", item.content_id, "drm_flag", "1",
                    "rate_pattern", contents.get("rate_pattern"), "view_flag", true, "allow_foreign", true));
        }
        return obj("is_pack", item.parts > 1, "parent", obj(
                "product_id", item.content_id, "content_id", item.content_id, "content_type", "2d",
                "title_id", item.content_id, "file_type", "mp4", "title", item.title, "purchase_date", p.date,
                "begin", item.release_date, "end", "", "play_begin", item.release_date, "shop_name", item.shop,
                "current_time", now(), "package_image_url", image(item, "ps"), "view_flag", true,
                "allow_foreign", true, "rate_pattern", contents.get("rate_pattern"),
                "dlRate", contents.get("dlRate"), "dlPartNo", contents.get("dlPartNo")), "detail", parts);
    }

    private Object searchData(Call c) {
        List<String> ids = new ArrayList<>();
        JsonElement contents = c.get("contents");
        if (contents != null && contents.isJsonArray()) {
            for (JsonElement e : contents.getAsJsonArray()) {
                ids.add(e.isJsonObject() ? e.getAsJsonObject().get("content_id").getAsString() : e.getAsString());
            }
        } else if (c.str("content_id") != null) {
            ids.add(c.str("content_id"));
        } else {
            for (Purchase p : c.user().purchases) {
                ids.add(p.content_id);
            }
        }
        List<Object> data = new ArrayList<>();
        for (String id : ids) {
            Item item = catalog.item(id);
            if (item == null) {
                continue;
            }
            List<Object> attributes = new ArrayList<>();
            for (Named a : catalog.named(catalog.actresses, item.actresses)) {
                attributes.add(obj("name", a.name, "attribute", "actress", "id", a.id, "ruby", a.ruby));
            }
            for (Named a : catalog.named(catalog.actors, item.actors)) {
                attributes.add(obj("name", a.name, "attribute", "actor", "id", a.id, "ruby", a.ruby));
            }
            for (Named g : catalog.named(catalog.genres, item.genres)) {
                attributes.add(obj("name", g.name, "attribute", "genre", "id", g.id, "ruby", g.ruby));
            }
            for (Object[] pair : new Object[][]{{"maker", Catalog.named(catalog.makers, item.maker)},
                    {"label", Catalog.named(catalog.labels, item.label)}, {"series", Catalog.named(catalog.series, item.series)}}) {
                Named n = (Named) pair[1];
                if (n != null) {
                    attributes.add(obj("name", n.name, "attribute", pair[0], "id", n.id, "ruby", n.ruby));
                }
            }
            data.add(obj("content_id", item.content_id, "content_attributes", attributes));
        }
        return obj("search_data", data);
    }

    private Object latestInfo(Call c) {
        User user = c.user();
        List<Integer> marked = new ArrayList<>();
        for (Purchase p : user.purchases) {
            if (p.marked) {
                marked.add(p.mylibraryId);
            }
        }
        return obj("latest_info", obj("marked_mylibrary_ids", marked,
                "expired_mylibrary_ids", new ArrayList<>(), "disable_mylibrary_ids", new ArrayList<>()));
    }

    // ---- URLs ----

    private Object proxyUrl(Call c) {
        User user = c.user();
        Item item = c.item("product_id", "content_id");
        // A channel's work (a live's stream too, asked for through Digital_Api_Proxy) plays for its members.
        boolean monthly = c.message.startsWith("Monthly_") || "monthly".equals(catalog.shop(item.shop).service);
        if (monthly ? !user.channels.contains(item.shop) : catalog.purchase(user, item.content_id) == null) {
            throw new ApiError(ERROR_NOT_PURCHASED, "not purchased");
        }
        if (monthly) {
            MonthlyApi.played(user, item);
        }
        int bitrate = c.num("bitrate", item.qualities.get(0).bitrate);
        int part = c.num("part", 1);
        boolean download = "download".equals(c.str("transfer_type")) || "dl".equals(c.str("transfer_type"));
        String url = download ? server.media.dcfUrl(item, user, bitrate, part) : server.media.streamUrl(item, bitrate, part);
        return obj("redirect", url, "license_url", server.media.rightsIssuerUrl(item, user, bitrate, part),
                "license_data", server.media.license(user, item), "product_id", item.content_id,
                "part", part, "bitrate", bitrate, "transfer_type", download ? "download" : "stream", "drm", download);
    }

    private Object chromecastUrl(Call c) {
        User user = c.user();
        Item item = c.item("product_id", "content_id");
        if (catalog.purchase(user, item.content_id) == null) {
            throw new ApiError(ERROR_NOT_PURCHASED, "not purchased");
        }
        int part = c.num("part", 1);
        List<String> urls = new ArrayList<>();
        for (Catalog.Quality q : item.qualities) {
            urls.add(server.media.streamUrl(item, q.bitrate, part));
        }
        return obj("shop", item.shop, "file_id", item.content_id + "_" + part, "url_list", urls,
                "license_data", server.media.license(user, item));
    }

    private Object ratePatterns(Call c) {
        Item item = c.item("product_id", "content_id");
        List<Object> labels = new ArrayList<>();
        for (Catalog.Quality q : item.qualities) {
            labels.add(obj("bitrate", q.bitrate, "quality_display_name", q.name));
        }
        return obj("status", true, "result2", labels);
    }
}
