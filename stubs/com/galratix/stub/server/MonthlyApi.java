package com.galratix.stub.server;

import com.galratix.stub.server.Catalog.Item;
import com.galratix.stub.server.Catalog.Named;
import com.galratix.stub.server.Catalog.Shop;
import com.galratix.stub.server.Catalog.User;
import com.galratix.stub.server.StoreApi.ApiError;
import com.galratix.stub.server.StoreApi.Call;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static com.galratix.stub.server.StubServer.obj;

/**
 * Stands in for the monthly channels (Monthly_Api_Top, Monthly_Api_Channel, Monthly_Api_List,
 * Monthly_Api_Genre, Monthly_Api_Maker, Monthly_Api_Series, Monthly_Api_Bookmark.getBookmark,
 * Monthly_Api_PlayHistory, Lod_Api_Live) of
 * the store API: the channels are the shops of catalog.json whose service is "monthly" (a shop's
 * floor groups it: "premium", "basic", "dream" with its sub floors), a member's joined channels and
 * monthly bookmarks come from the member, a channel's works with a "live" are its live broadcasts,
 * and the play history holds the monthly works whose stream URL the member got while the server
 * runs.
 */
final class MonthlyApi {

    static final String END = "2099-12-31 23:59:59";

    private final StoreApi store;
    private final Catalog catalog;

    MonthlyApi(StoreApi store, Catalog catalog) {
        this.store = store;
        this.catalog = catalog;
    }

    private List<Shop> channels(String floor) {
        List<Shop> list = new ArrayList<>();
        for (Shop shop : catalog.shops) {
            if (shop.service.equals("monthly") && (floor == null || shop.floor.equals(floor))) {
                list.add(shop);
            }
        }
        return list;
    }

    /**
     * The channel that a shop name of the app names: the channel itself, "g" and a general
     * channel, or a channel and its sub floor joined by "_" (e.g. "dream_downloadtv").
     */
    private Shop channel(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        Shop shop = catalog.shop(name);
        if (shop == null && name.contains("_")) {
            shop = catalog.shop(name.substring(0, name.indexOf('_')));
        }
        if (shop == null && name.startsWith("g")) {
            shop = catalog.shop(name.substring(1));
            shop = shop != null && !shop.adult ? shop : null;
        }
        return shop != null && shop.service.equals("monthly") ? shop : null;
    }

    private boolean inChannel(Item item, Shop channel) {
        return item.shop.equals(channel.id) || catalog.shop(item.shop).floor.equals(channel.id);
    }

    /** The channel's work, and where the shop name names a sub floor of it after "_" (e.g. "dream_deai"), that sub floor's. */
    private boolean inChannel(Item item, Shop channel, String name) {
        String sub = name.substring(name.indexOf('_') + 1);
        return inChannel(item, channel)
                && (channel.subfloors == null || !channel.subfloors.containsKey(sub) || sub.equals(item.subfloor));
    }

    /** How many of the channel's works came out in the month of its newest. */
    int newOfMonth(Shop channel) {
        String month = null;
        int count = 0;
        for (Item item : catalog.items) {
            if (inChannel(item, channel) && narrowed(item, null, false)) {
                String of = item.release_date.substring(0, 7);
                count = of.equals(month) ? count + 1 : month == null || of.compareTo(month) > 0 ? 1 : count;
                month = month == null || of.compareTo(month) > 0 ? of : month;
            }
        }
        return count;
    }

    /** The shop name under which the app keeps a work of a channel: "g" before a general one. */
    private String shopName(Item item) {
        return (catalog.shop(item.shop).adult ? "" : "g") + item.shop;
    }

    /**
     * Monthly_Api_Top.getTop: the monthly floor's top. The three channels that the most members
     * have joined (then by their works' sales) are the popular ones; each channel's card carries
     * its fee, its newest work, its works and those of its newest month. The sections sort each
     * channel once: a fee under 1,000 yen is cheap, sub floors are varied content, works of one
     * maker are that maker's, the rest are many videos.
     */
    Object top(Call c) {
        List<Shop> all = channels(null);
        all.sort(Comparator.comparingInt(this::members).thenComparingInt(this::sales).reversed());
        List<Object> ranking = new ArrayList<>();
        Map<String, Object> cards = new LinkedHashMap<>();
        Map<String, List<String>> sections = new LinkedHashMap<>();
        for (String section : new String[]{"more", "low", "maker", "variety", "genre"}) {
            sections.put(section, new ArrayList<>());
        }
        for (Shop shop : all) {
            List<Item> works = new ArrayList<>();
            Set<Integer> makers = new HashSet<>();
            for (Item item : catalog.items) {
                if (inChannel(item, shop) && narrowed(item, null, false)) {
                    works.add(item);
                    makers.add(item.maker);
                }
            }
            works.sort(Catalog.order("date"));
            Item newest = works.isEmpty() ? null : works.get(0);
            int ofNewestMonth = 0;
            for (Item item : works) {
                ofNewestMonth += item.release_date.startsWith(newest.release_date.substring(0, 7)) ? 1 : 0;
            }
            Map<String, Object> card = obj("service_id", String.valueOf(catalog.shops.indexOf(shop) + 1),
                    "floor_name", shop.name, "floor_name_en", shop.id, "title", newest == null ? "" : newest.title,
                    "content_id", newest == null ? "" : newest.content_id,
                    "package_image_url", newest == null ? "" : store.image(newest, "pl"), "comment", shop.name,
                    "info", String.valueOf(ofNewestMonth), "notice", "", "price", shop.price, "channel_accent", false,
                    "content_count", works.size(), "content_count_sp", works.size());
            cards.put(shop.id, card);
            if (ranking.size() < 3) {
                Map<String, Object> ranked = new LinkedHashMap<>(card);
                ranked.put("rank", ranking.size() + 1);
                ranking.add(ranked);
            }
            String section = shop.price < 1000 ? "low" : shop.subfloors != null ? "variety"
                    : makers.size() == 1 ? "maker" : "more";
            sections.get(section).add(shop.id);
        }
        // The app reads three popular slots; a slot with no channel is null.
        while (ranking.size() < 3) {
            ranking.add(null);
        }
        Map<String, Object> categories = new LinkedHashMap<>();
        sections.forEach((section, ids) -> categories.put(section, String.join(",", ids)));
        return obj("top_ranking", ranking, "sp_category_list", categories, "channel_list", cards,
                "campaign_info", obj());
    }

    private int members(Shop shop) {
        int n = 0;
        for (User user : catalog.users) {
            n += user.channels.contains(shop.id) ? 1 : 0;
        }
        return n;
    }

    private int sales(Shop shop) {
        int n = 0;
        for (Item item : catalog.items) {
            n += inChannel(item, shop) ? item.sales : 0;
        }
        return n;
    }

    /** Monthly_Api_Channel.getJoiningChannelList: the member's channels, adult and general. */
    Object joiningChannels(Call c) {
        User user = c.user();
        boolean generalOnly = "true".equals(c.str("com_only"));
        List<Object> adult = new ArrayList<>();
        List<Object> general = new ArrayList<>();
        for (String id : user.channels) {
            Shop shop = catalog.shop(id);
            if (shop == null || shop.adult && generalOnly) {
                continue;
            }
            (shop.adult ? adult : general).add(obj("service_name_ja", shop.name, "service_name_en", shop.id,
                    "navi1", "monthly", "navi3", shop.floor.equals("dream"), "shop", shop.id));
        }
        return obj("adult", adult, "general", general);
    }

    /** Monthly_Api_Channel.getPremiumChannelList: the channels of the premium floor. */
    Object premiumChannels(Call c) {
        List<Object> list = new ArrayList<>();
        for (Shop shop : channels("premium")) {
            list.add(obj("service_name_ja", shop.name, "shop", shop.id));
        }
        return list;
    }

    /** Monthly_Api_Channel.getBasicFloorList: the channels of the basic floor. */
    Object basicFloors(Call c) {
        List<Object> list = new ArrayList<>();
        for (Shop shop : channels("basic")) {
            list.add(obj("shop_name", shop.id, "shop_name_ja", shop.name));
        }
        return obj("floor_list", list);
    }

    /** Monthly_Api_Channel.getDreamChannelSubFloor: the sub floors of the dream channel. */
    Object dreamSubFloors(Call c) {
        Map<String, Object> floors = new LinkedHashMap<>();
        for (Shop shop : channels("dream")) {
            if (shop.subfloors != null) {
                shop.subfloors.forEach((navi3, name) -> floors.put(navi3, obj("navi3", navi3, "subfloorname", name)));
            }
        }
        return floors;
    }

    /**
     * Monthly_Api_List.getList: the works of a channel (navi2 and navi3), or of the ids in
     * select_content_ids, narrowed by channel, floor and article, sorted, a page at a time.
     */
    Object list(Call c) {
        List<Item> found = new ArrayList<>();
        JsonElement ids = c.get("select_content_ids");
        String name = c.str("navi2") + (Catalog.notBlank(c.str("navi3")) ? "_" + c.str("navi3") : "");
        Shop channel = channel(name);
        boolean listed = ids != null && ids.isJsonArray();
        if (listed) {
            for (JsonElement id : ids.getAsJsonArray()) {
                Item item = catalog.item(id.getAsString());
                if (item != null && channel(item.shop) != null) {
                    found.add(item);
                }
            }
        } else if (channel != null) {
            Shop narrow = channel(c.str("channel", c.str("floor")));
            Integer articleId = c.id("article_id");
            for (Item item : catalog.items) {
                if (inChannel(item, channel, name) && (narrow == null || item.shop.equals(narrow.id))
                        && (articleId == null || StoreApi.hasArticle(item, c.str("article", ""), articleId))) {
                    found.add(item);
                }
            }
        }
        if (!listed) {
            found.removeIf(item -> !narrowed(item, c.str("subdevice"), "only".equals(c.str("reserve"))));
        }
        // The channel's live on air (gate open, not ended) heads the list and its lives to come
        // follow it; an ended live stays among the works.
        Map<String, Object> nowLive = null;
        List<Object> nextLive = new ArrayList<>();
        String now = StoreApi.now();
        for (Iterator<Item> it = found.iterator(); it.hasNext(); ) {
            Item item = it.next();
            if (!listed && item.live != null && item.live.end.compareTo(now) > 0) {
                it.remove();
                Map<String, Object> live = obj("content_id", item.content_id, "title", item.title,
                        "content_category", "monthly_" + item.shop, "package_image_url", store.image(item, "ps"),
                        "gate_open", item.live.gate_open, "live_begin", item.live.begin, "live_end", item.live.end,
                        "review", StoreApi.packedReview(item), "subinfo", new ArrayList<>(), "grade", "");
                if (nowLive == null && item.live.gate_open.compareTo(now) <= 0) {
                    nowLive = live;
                } else {
                    nextLive.add(live);
                }
            }
        }
        String sort = c.str("sort", "ranking");
        found.sort(Catalog.order(sort.equals("review_rank") ? "review" : sort));
        int limit = c.num("limit", 30);
        int page = Math.max(1, c.num("page", 1));
        List<Object> contents = new ArrayList<>();
        // The sample movie of each listed work that has one, by content id.
        Map<String, Object> samples = new LinkedHashMap<>();
        for (Item item : Catalog.page(found, (page - 1) * limit, limit)) {
            if (item.samples > 0) {
                samples.put(item.content_id, store.sampleUrl(item));
            }
            contents.add(obj("content_id", item.content_id, "title", item.title,
                    "content_category", "monthly_" + item.shop, "content_category_name", catalog.shop(item.shop).name,
                    "package_image_url", store.image(item, "ps"), "date", item.release_date, "end", END,
                    "review", StoreApi.packedReview(item), "actresses", store.actressList(item), "actors", new ArrayList<>(),
                    "subinfo", List.of(brandLink(item)), "grade", "", "group_name", "",
                    "sp_sample_movie_flag", item.samples > 0, "fanzatv_plus_limited_flag", false));
        }
        Map<String, String> sorts = new LinkedHashMap<>();
        sorts.put("ranking", Catalog.SORTS.get("ranking"));
        sorts.put("date", Catalog.SORTS.get("date"));
        sorts.put("review_rank", Catalog.SORTS.get("review"));
        return obj("output", obj("contents", contents, "count", found.size(),
                "category_name", channel == null ? "" : channel.name,
                "sort_list", obj("select", sort, "list", sorts)), "litevideo_info", samples,
                "now_live", nowLive, "next_live", nextLive.isEmpty() ? null : nextLive);
    }

    /**
     * Whether a channel's work stays in its list: it plays on the sub device asked for, and it is
     * not yet released for coming works only (reserve "only"), else released or a live (whose own
     * times place it).
     */
    private static boolean narrowed(Item item, String subdevice, boolean coming) {
        boolean later = item.release_date.compareTo(StoreApi.now()) > 0;
        return (!Catalog.notBlank(subdevice) || item.devices.contains(subdevice))
                && (coming ? later : item.live != null || !later);
    }

    /**
     * The work's brand as the list rows' sub info carry it: a link to its maker's works in its
     * channel, e.g. {@code <a href="/monthly/animech/-/list/=/article=maker/id=40003/">Kestrel Animation</a>}.
     */
    private String brandLink(Item item) {
        return "<a href=\"/monthly/" + catalog.shop(item.shop).floor + "/-/list/=/article=maker/id=" + item.maker + "/\">"
                + Catalog.named(catalog.makers, item.maker).name + "</a>";
    }

    /**
     * The genres that the works pass to keep, by the catalog's genre category, in the catalog's
     * order: each as its id and name, the form of Monthly_Api_Genre's genre lists.
     */
    private Map<String, List<Object>> genresOf(Predicate<Item> keep) {
        Map<String, List<Object>> byCategory = new LinkedHashMap<>();
        for (Named g : catalog.genres) {
            for (Item item : catalog.items) {
                if (keep.test(item) && item.genres.contains(g.id)) {
                    byCategory.computeIfAbsent(g.category, k -> new ArrayList<>())
                            .add(obj("id", String.valueOf(g.id), "name", g.name));
                    break;
                }
            }
        }
        return byCategory;
    }

    /**
     * Monthly_Api_Actress.getActress: the actresses of the works of the channel that shop_name
     * names, each with her count of its works; without an initial the recommended ones (all, by
     * reading, stamped now), with one those whose reading starts with it, by reading (sort "ruby")
     * or most works first, from start up to limit.
     */
    Object actresses(Call c) {
        Shop channel = channel(c.str("shop_name"));
        Map<Named, Integer> counts = new LinkedHashMap<>();
        for (Item item : catalog.items) {
            if (channel != null && inChannel(item, channel)) {
                for (Named a : catalog.named(catalog.actresses, item.actresses)) {
                    counts.merge(a, 1, Integer::sum);
                }
            }
        }
        String initial = c.str("initial", "");
        List<Named> found = new ArrayList<>();
        for (Named a : counts.keySet()) {
            if (a.ruby.startsWith(initial)) {
                found.add(a);
            }
        }
        found.sort(Comparator.comparing((Named a) -> a.ruby));
        if ("count".equals(c.str("sort"))) {
            found.sort(Comparator.comparing((Named a) -> counts.get(a)).reversed());
        }
        List<Object> list = new ArrayList<>();
        for (Named a : Catalog.page(found, c.num("start", 0), c.num("limit", 60))) {
            list.add(obj("actress_id", String.valueOf(a.id), "actress", a.name, "actress_ruby", a.ruby,
                    "product_count", counts.get(a), "actress_image_url", store.actressImage(a), "recoStamp", StoreApi.now()));
        }
        return initial.isEmpty() ? obj("total", found.size(), "recommend", list) : obj("total", found.size(), "actress", list);
    }

    /**
     * Monthly_Api_Genre.getGenre: the genres of the works of the channel that shop_name names, by
     * category (none for a shop name that names no channel).
     */
    Object genres(Call c) {
        Shop channel = channel(c.str("shop_name"));
        return channel == null ? obj() : genresOf(item -> inChannel(item, channel));
    }

    /**
     * Monthly_Api_Genre.getRelatedShopGenre: the genres of a channel's own works under its name,
     * then, for each other shop on its floor (whose works it lists too), the genres of that
     * shop's works under the shop's name; relation_shop is the shop that a chosen genre narrows
     * the channel's list to (Monthly_Api_List's "channel").
     */
    Object relatedShopGenres(Call c) {
        Shop channel = channel(c.str("shop_name"));
        if (channel == null) {
            return obj("relation_shop_genres", new ArrayList<>());
        }
        List<Object> related = new ArrayList<>();
        for (Shop shop : catalog.shops) {
            if (shop != channel && shop.floor.equals(channel.id)) {
                related.add(obj("relation_shop", shop.id, "title", shop.name,
                        "genres", genresOf(item -> item.shop.equals(shop.id))));
            }
        }
        return obj("premium", obj("relation_shop", channel.id, "title", channel.name,
                "genres", genresOf(item -> item.shop.equals(channel.id))), "relation_shop_genres", related);
    }

    /**
     * Monthly_Api_Maker.getMaker: the makers of the works of the channel that shop_name names, by
     * reading, each with its logo; the last one is flagged.
     */
    Object makers(Call c) {
        Shop channel = channel(c.str("shop_name"));
        List<Named> found = new ArrayList<>();
        for (Named m : store.byRuby(c, catalog.makers, false)) {
            if (channel != null
                    && catalog.items.stream().anyMatch(item -> inChannel(item, channel, c.str("shop_name")) && item.maker == m.id)) {
                found.add(m);
            }
        }
        List<Object> list = new ArrayList<>();
        for (Named m : found) {
            list.add(obj("maker_id", String.valueOf(m.id), "maker", m.name, "comment", m.ruby,
                    "image_url", store.server.mediaUrl("/image/maker" + m.id + "/logo.png"),
                    "last_index_flag", list.size() == found.size() - 1));
        }
        return obj("makers", list);
    }

    /**
     * Monthly_Api_Series.getSeries and getSeriesByRuby: the series of the works of the channel that
     * shop_name names, those whose reading starts with a kana of initial (by ruby), the series of
     * the best-selling work first (sort "ranking"), of the newest first ("date") or by reading
     * ("ruby"), each with the package of its first work in that order, 30 a page.
     */
    Object series(Call c) {
        Shop channel = channel(c.str("shop_name"));
        Comparator<Item> order = Catalog.order(c.str("sort"));
        Map<Named, List<Item>> works = new LinkedHashMap<>();
        for (Named s : store.byRuby(c, catalog.series, false)) {
            for (Item item : catalog.items) {
                if (channel != null && inChannel(item, channel, c.str("shop_name")) && item.series != null && item.series == s.id) {
                    works.computeIfAbsent(s, k -> new ArrayList<>()).add(item);
                }
            }
        }
        works.values().forEach(list -> list.sort(order));
        List<Named> found = new ArrayList<>(works.keySet());
        if (!"ruby".equals(c.str("sort"))) {
            found.sort(Comparator.comparing((Named s) -> works.get(s).get(0), order));
        }
        int page = Math.max(1, c.num("page", 1));
        List<Object> list = new ArrayList<>();
        for (Named s : Catalog.page(found, (page - 1) * 30, 30)) {
            list.add(obj("series_id", String.valueOf(s.id), "series", s.name, "series_comment", s.ruby,
                    "package_image_url", store.image(works.get(s).get(0), "ps")));
        }
        return obj("page", page, "series_total", found.size(), "series", list);
    }

    /**
     * Lod_Api_Live.getLiveSP: a live of a channel the member has joined, with its stream at each
     * of the work's qualities.
     */
    Object live(Call c) {
        User user = c.user();
        Item item = c.item("product_id");
        if (item.live == null) {
            throw new ApiError(StoreApi.ERROR_NOT_FOUND, "no such live");
        }
        if (!user.channels.contains(item.shop)) {
            throw new ApiError(StoreApi.ERROR_NOT_PURCHASED, "the channel is not joined");
        }
        Map<String, Object> links = new LinkedHashMap<>();
        for (Catalog.Quality q : item.qualities) {
            links.put(q.name, obj("product_id", item.content_id, "pid", item.content_id, "shop", item.shop));
        }
        return obj("live_data", obj("start_time", item.live.begin, "wvx_title", item.title, "link", links));
    }

    /** The released works of the channel, in the catalog's ranking order. */
    private List<Item> ranked(String name) {
        Shop channel = channel(name);
        List<Item> works = new ArrayList<>();
        for (Item item : catalog.items) {
            if (channel != null && inChannel(item, channel, name) && narrowed(item, null, false)) {
                works.add(item);
            }
        }
        works.sort(Catalog.order("ranking"));
        return works;
    }

    /**
     * Monthly_Api_Ranking.getRanking: the works of the channel that shop_name names, in the
     * catalog's ranking order; getSeries: each series of those works once, at its best work's
     * place, with its newest work there.
     */
    Object ranking(Call c) {
        List<Item> works = ranked(c.str("shop_name"));
        List<Object> rankings = new ArrayList<>();
        Set<Integer> series = new HashSet<>();
        for (Item item : works) {
            if (!c.message.endsWith("getSeries")) {
                Named label = Catalog.named(catalog.labels, item.label);
                rankings.add(obj("real_rank", rankings.size() + 1, "content_id", item.content_id, "title", item.title,
                        "package_image_url", store.image(item, "ps"),
                        "actress", String.join(",", store.names(catalog.named(catalog.actresses, item.actresses))),
                        "label", label == null ? "" : label.name, "fanzatv_plus_limited_flag", false));
            } else if (item.series != null && series.add(item.series)) {
                Item newest = item;
                for (Item other : works) {
                    newest = item.series.equals(other.series) && other.release_date.compareTo(newest.release_date) > 0 ? other : newest;
                }
                Named maker = Catalog.named(catalog.makers, newest.maker);
                rankings.add(obj("real_rank", rankings.size() + 1, "new_content_id", newest.content_id,
                        "new_product", newest.title, "series_image_url", store.image(newest, "ps"),
                        "maker", maker == null ? "" : maker.name));
            }
        }
        return obj("rankings", rankings);
    }

    /**
     * Monthly_Api_List.getBannerSP: the channel page's header picture, its best seller's (a path on
     * the site, which the app puts after the site's address), and its banner, its newest work's;
     * each links to its work's monthly detail. A channel with no works has none.
     */
    Object banner(Call c) {
        String navi2 = c.str("navi2");
        List<Item> works = ranked(navi2 + (Catalog.notBlank(c.str("navi3")) ? "_" + c.str("navi3") : ""));
        if (works.isEmpty()) {
            throw new ApiError(StoreApi.ERROR_NOT_FOUND, "no works in the channel");
        }
        Item best = works.get(0);
        Item newest = works.stream().max(Comparator.comparing((Item i) -> i.release_date)).get();
        String detail = "/monthly/" + navi2 + "/-/detail/=/cid=";
        return obj("top", obj("image", "/image/" + best.content_id + "/header.png", "link", detail + best.content_id + "/",
                "alt", best.title), "bottom", List.of(obj("image", store.image(newest, "banner"),
                "link", detail + newest.content_id + "/", "alt", newest.title)));
    }

    private Map<String, Object> entry(Item item) {
        return obj("content_id", item.content_id, "title", item.title, "shop_name", shopName(item),
                "service", "monthly", "content_type", "2d", "enable_flag", "1", "begin", item.release_date,
                "end", END, "package_image_url", store.image(item, "ps"), "grade", "",
                "fanzatv_plus_limited_flag", false);
    }

    /** The works of the ids, the latest first, of the channel that the shop names (all if none). */
    private List<Item> ofChannel(List<String> ids, String shop) {
        Shop channel = channel(shop);
        List<Item> items = new ArrayList<>();
        synchronized (ids) {
            for (String id : ids) {
                Item item = catalog.item(id);
                if (item != null && (channel == null || inChannel(item, channel))) {
                    items.add(0, item);
                }
            }
        }
        return items;
    }

    /** Monthly_Api_Bookmark.getBookmark: the member's monthly bookmarks of a channel, by page. */
    Object bookmarks(Call c) {
        List<String> marks = c.user().monthly_bookmarks;
        List<Item> items = ofChannel(marks, c.str("shop"));
        int limit = c.num("limit", 30);
        int page = Math.max(1, c.num("page", 1));
        List<Object> list = new ArrayList<>();
        for (Item item : Catalog.page(items, (page - 1) * limit, limit)) {
            list.add(entry(item));
        }
        return obj("bookmark_total", items.size(), "bookmarks", list,
                "over_flag", marks.size() >= StoreApi.BOOKMARK_LIMIT);
    }

    /** Monthly_Api_PlayHistory.getPlayHistory: the member's played works of a channel, by page. */
    Object history(Call c) {
        List<Item> items = ofChannel(c.user().history, c.str("shop"));
        int limit = c.num("limit", 30);
        int page = Math.max(1, c.num("page", 1));
        List<Object> list = new ArrayList<>();
        for (Item item : Catalog.page(items, (page - 1) * limit, limit)) {
            list.add(entry(item));
        }
        return obj("history_total", items.size(), "historys", list);
    }

    /** Notes a monthly work whose stream the member got, as the latest of the play history. */
    static void played(User user, Item item) {
        synchronized (user.history) {
            user.history.remove(item.content_id);
            user.history.add(item.content_id);
        }
    }
}
