package com.galratix.stub.server;

import com.galratix.stub.server.Catalog.Item;
import com.galratix.stub.server.Catalog.Named;
import com.galratix.stub.server.StoreApi.ApiError;
import com.galratix.stub.server.StoreApi.Call;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static com.galratix.stub.server.StubServer.obj;

/**
 * Stands in for the free-video service (LiteVideo_*) of the store API: the works of catalog.json
 * that have a free video ("plays", its plays before the server started) are listed, ranked and
 * shown with their sample movie as the free video. Plays counted while the server runs (one per
 * viewing id that the detail hands out) make the top's play count since start; the list's
 * "ranking" and "all_ranking" carry all plays, as the top's popular titles do.
 */
final class FreeVideoApi {

    private final StoreApi store;
    private final Catalog catalog;
    /** Viewing ids handed out by the detail, each to its work; a play counts once per id. */
    private final Map<String, String> guests = new ConcurrentHashMap<>();
    private final Set<String> counted = ConcurrentHashMap.newKeySet();

    FreeVideoApi(StoreApi store, Catalog catalog) {
        this.store = store;
        this.catalog = catalog;
    }

    private List<Item> freeVideos() {
        List<Item> list = new ArrayList<>();
        for (Item item : catalog.items) {
            if (item.plays != null) {
                list.add(item);
            }
        }
        return list;
    }

    static int allPlays(Item item) {
        return item.plays + item.recentPlays;
    }

    private Item freeVideo(String contentId) {
        Item item = catalog.item(contentId);
        if (item == null || item.plays == null) {
            throw new ApiError(StoreApi.ERROR_NOT_FOUND, "no such free video");
        }
        return item;
    }

    private static String detailUrl(Item item) {
        return "https://www.galratix.com/litevideo/-/detail/=/cid=" + item.content_id + "/";
    }

    /** The sample's bitrate: the work's lowest. */
    private static int sampleRate(Item item) {
        int rate = Integer.MAX_VALUE;
        for (Catalog.Quality q : item.qualities) {
            rate = Math.min(rate, q.bitrate);
        }
        return rate;
    }

    /** LiteVideo_Api_Top.getTop: the most played free videos, and the most played since start. */
    Object top(Call c) {
        List<Item> all = freeVideos();
        all.sort(Comparator.comparingInt(FreeVideoApi::allPlays).reversed());
        List<Object> popular = new ArrayList<>();
        for (Item item : Catalog.page(all, 0, c.num("limit", 10))) {
            popular.add(obj("title", item.title, "url", detailUrl(item),
                    "package_image_src", store.image(item, "ps"), "all_play_count", allPlays(item)));
        }
        Map<String, Object> data = obj("popular", popular);
        Item recent = null;
        for (Item item : all) {
            if (item.recentPlays > 0 && (recent == null || item.recentPlays > recent.recentPlays)) {
                recent = item;
            }
        }
        if (recent != null) {
            data.put("yesterday_top", obj("title", recent.title, "link", detailUrl(recent),
                    "package_image_src", store.image(recent, "ps"), "thumbnail", store.image(recent, "sample1"),
                    "count", recent.recentPlays));
        }
        return data;
    }

    /** LiteVideo_Api_List.getList: the free videos narrowed by article, sorted, a page at a time. */
    Object list(Call c) {
        List<Item> found = new ArrayList<>();
        String article = c.str("article", "");
        Integer id = c.id("article_id");
        boolean adultOnly = "1".equals(c.str("adult_flag"));
        for (Item item : freeVideos()) {
            if (adultOnly && !catalog.shop(item.shop).adult) {
                continue;
            }
            if (id != null && !StoreApi.hasArticle(item, article, id)) {
                continue;
            }
            found.add(item);
        }
        found.sort(order(c.str("sort", "ranking")));
        int limit = c.num("limit", 30);
        int page = Math.max(1, c.num("page", 1));
        List<Object> contents = new ArrayList<>();
        for (Item item : Catalog.page(found, (page - 1) * limit, limit)) {
            contents.add(obj("ranking", allPlays(item), "all_ranking", allPlays(item), "title", item.title,
                    "package_image_url", store.image(item, "ps"), "content_id", item.content_id,
                    "review", item.review_point));
        }
        int start = Math.min(found.size(), (page - 1) * limit + 1);
        return obj("output", obj("title_start", start, "title_end", start + contents.size() - 1,
                "count", found.size(), "page", page, "contents", contents));
    }

    private static Comparator<Item> order(String sort) {
        switch (sort) {
            case "date":
                return Comparator.comparing((Item i) -> i.release_date).reversed();
            default:
                return Comparator.comparingInt(FreeVideoApi::allPlays).reversed();
        }
    }

    /**
     * LiteVideo_Api_Detail.getDetail: the free video with its performers, maker, genres and
     * series, the store link of the work, other free videos of its shop, and its sample file
     * (fid, bid) with a new viewing id.
     */
    Object detail(Call c) {
        Item item = freeVideo(c.str("content_id"));
        Catalog.Shop shop = catalog.shop(item.shop);
        String guestId = UUID.randomUUID().toString();
        guests.put(guestId, item.content_id);
        List<Object> actresses = new ArrayList<>();
        for (Named a : catalog.named(catalog.actresses, item.actresses)) {
            actresses.add(obj("id", String.valueOf(a.id), "name", a.name));
        }
        List<Object> keywords = new ArrayList<>();
        for (Named g : catalog.named(catalog.genres, item.genres)) {
            keywords.add(obj("id", String.valueOf(g.id), "name", g.name));
        }
        List<Object> makers = new ArrayList<>();
        Named maker = Catalog.named(catalog.makers, item.maker);
        if (maker != null) {
            makers.add(obj("id", String.valueOf(maker.id), "name", maker.name));
        }
        Named series = Catalog.named(catalog.series, item.series);
        Map<String, Object> recommend = new LinkedHashMap<>();
        for (Item other : freeVideos()) {
            if (!other.content_id.equals(item.content_id) && other.shop.equals(item.shop)) {
                recommend.put(other.content_id, obj("title", other.title,
                        "image", "<img src=\"" + store.image(other, "ps") + "\">",
                        "all_play_count", allPlays(other), "link", detailUrl(other)));
            }
        }
        Map<String, Object> links = new LinkedHashMap<>();
        links.put(shop.service, obj("name", item.title,
                "url", "/" + shop.service + "/" + item.shop + "/-/detail/=/cid=" + item.content_id + "/",
                "price", String.valueOf(item.activePrice()), "currency", "円",
                "crossdevice", obj("is_android", true)));
        String rate = String.valueOf(sampleRate(item));
        return obj("title", item.title, "description", item.comment,
                "package_img_src", store.image(item, "pl"), "all_play_count", String.valueOf(allPlays(item)),
                "actress", actresses, "maker", makers, "keyword", keywords,
                "series", series == null ? new ArrayList<>() : obj("id", String.valueOf(series.id), "name", series.name),
                "MutualLink", links, "recommend", recommend,
                "content_data", obj("digital", obj("bookmark_product_id", item.content_id)),
                "flash", obj("cid", item.content_id, "content_id", item.content_id, "fid", item.content_id,
                        "bid", rate, "guest_id", guestId, "aspect", "16:9",
                        "bitrates", obj("content_id", item.content_id, "rate", rate, "extension", "mp4", "aspect", "16:9")));
    }

    /** LiteVideo_Api_Proxy.getURL: the sample URL of the file (fid) at its bitrate (bid). */
    Object proxyUrl(Call c) {
        Item item = freeVideo(c.str("fid", c.str("content_id", c.str("product_id"))));
        String bid = c.str("bid");
        if (bid != null && !bid.isEmpty() && !bid.equals(String.valueOf(sampleRate(item)))) {
            throw new ApiError(StoreApi.ERROR_NOT_FOUND, "no such bitrate");
        }
        return obj("url", store.sampleUrl(item));
    }

    /** LiteVideo_Api_Countup.countupPlaycount: one play per viewing id that the detail gave out. */
    Object countUp(Call c) {
        String guestId = c.str("guest_id", "");
        Item item = freeVideo(c.str("content_id"));
        if (!item.content_id.equalsIgnoreCase(guests.getOrDefault(guestId, ""))) {
            throw new ApiError(StoreApi.ERROR_BAD_PARAMS, "unknown viewing id");
        }
        boolean first = counted.add(guestId);
        if (first) {
            synchronized (item) {
                item.recentPlays++;
            }
        }
        return obj("result", first, "all_play_count", allPlays(item));
    }

    /** LiteVideo_Api_Genre.getGenreDefinition: the genres of the free videos by category. */
    Object genreDefinition(Call c) {
        Map<String, Object> category = new LinkedHashMap<>();
        Map<String, Map<String, String>> inidata = new LinkedHashMap<>();
        Map<String, Object> topini = new LinkedHashMap<>();
        List<Item> videos = freeVideos();
        for (Named g : catalog.genres) {
            int plays = 0;
            for (Item item : videos) {
                if (item.genres.contains(g.id)) {
                    plays += allPlays(item);
                }
            }
            if (plays == 0) {
                continue;
            }
            String key = g.category.toLowerCase(Locale.ROOT);
            category.putIfAbsent(key, obj("name", g.category, "subname", ""));
            inidata.computeIfAbsent(key, k -> new LinkedHashMap<>()).put(String.valueOf(g.id), g.name);
            topini.put(String.valueOf(g.id), obj("name", g.name,
                    "url", "https://www.galratix.com/litevideo/-/list/=/article=keyword/id=" + g.id + "/"));
        }
        return obj("topini", topini, "inidata", inidata, "category", category);
    }
}
