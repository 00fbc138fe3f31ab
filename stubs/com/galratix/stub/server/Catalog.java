package com.galratix.stub.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for the store's catalog database and member records behind the app's servers: the
 * works, their shops, makers, labels, series, performers, genres and reviews, and the members with
 * their purchases, wish lists and channels, read from catalog.json beside this class. Each member's
 * basket, wish lists and markings are kept here per member while the server runs.
 */
public final class Catalog {

    public static final class Shop {
        public String id;
        public String name;
        public String service;
        public String floor;
        public boolean adult;
        /** A monthly channel's fee. */
        public int price;
        /** The channel's sub floors (navi3) with their names, for a channel that has them. */
        public Map<String, String> subfloors;
    }

    public static final class Named {
        public int id;
        public String name;
        public String ruby;
        public String category;
        public Integer maker;
    }

    public static final class Quality {
        public int bitrate;
        public String name;
    }

    /** A live broadcast of a channel: its gate opens, it begins and it ends, in store time. */
    public static final class Live {
        public String gate_open;
        public String begin;
        public String end;
    }

    public static final class Item {
        public String content_id;
        public String title;
        public String shop;
        public int price;
        public Integer sale_price;
        public String release_date;
        public int minutes;
        public int parts;
        public List<Integer> genres = new ArrayList<>();
        public int maker;
        public int label;
        public Integer series;
        public List<Integer> actresses = new ArrayList<>();
        /** The voice actors and actors of the 声優・俳優 list who appear in it. */
        public List<Integer> actors = new ArrayList<>();
        public float review_point;
        public int review_count;
        public int sales;
        public List<Quality> qualities = new ArrayList<>();
        public String comment;
        public int samples;
        /** The JAN code printed on the title's package, if it has one. */
        public String jan;
        /** The plays of the work's free video before the server started; none if it has none. */
        public Integer plays;
        /** The free video's plays counted while the server runs. */
        public transient int recentPlays;
        /** The broadcast, for a channel's live; none for a recorded work. */
        public Live live;
        /** The VR devices (the keys of the detail's vr_rate_pattern) of a VR work; none for a flat one. */
        public List<String> vr;
        /** The other devices it plays on, as Monthly_Api_List's subdevice names them ("tv", "vita"). */
        public List<String> devices = new ArrayList<>();
        /** The sub floor (navi3) of its channel that the work is in, for a channel that has them. */
        public String subfloor;

        /** The price a buyer pays now: the sale price while there is one. */
        public int activePrice() {
            return sale_price != null ? sale_price : price;
        }
    }

    public static final class Review {
        public String content_id;
        public String reviewer_id;
        public String nickname;
        public String title;
        public String text;
        public int value;
        public String date;
        public int yes;
    }

    public static final class Purchase {
        public String content_id;
        public String date;
        /** The end of the download's viewing right, in store time; none for no end. */
        public String download_expire;
        /** The plays that the download's rights allow; none for no limit. */
        public Integer plays;
        /** Assigned in load order, 1-based, unique over all members. */
        public transient int mylibraryId;
        public transient boolean marked;
    }

    public static final class User {
        public String user_id;
        public String password;
        public String name;
        public int point;
        public List<Purchase> purchases = new ArrayList<>();
        public List<String> bookmarks = new ArrayList<>();
        public List<String> monthly_bookmarks = new ArrayList<>();
        public List<String> channels = new ArrayList<>();
        /** Product ids in the basket, in the order they were added. */
        public final transient List<String> basket = new ArrayList<>();
        /** Content ids of the monthly works played while the server runs, the latest first. */
        public final transient List<String> history = new ArrayList<>();
    }

    /** A pull notification (お知らせ): adult ones go only to apps that ask for them. */
    public static final class Notice {
        public int id;
        public String title;
        public String text;
        public String expression_date;
        public boolean adult;
    }

    private static final class Data {
        List<Shop> shops;
        List<Named> genres;
        List<Named> makers;
        List<Named> labels;
        List<Named> series;
        List<Named> actresses;
        List<Named> actors;
        List<Item> items;
        List<Review> reviews;
        List<User> users;
        List<Notice> notices;
    }

    public final List<Shop> shops;
    public final List<Named> genres;
    public final List<Named> makers;
    public final List<Named> labels;
    public final List<Named> series;
    public final List<Named> actresses;
    /** The voice actors and actors of the 声優・俳優 list. */
    public final List<Named> actors;
    public final List<Item> items;
    public final List<Review> reviews;
    public final List<User> users;
    public final List<Notice> notices;

    public Catalog(InputStream json) {
        Data data = new Gson().fromJson(new InputStreamReader(json, StandardCharsets.UTF_8), Data.class);
        shops = data.shops;
        genres = data.genres;
        makers = data.makers;
        labels = data.labels;
        series = data.series;
        actresses = data.actresses;
        actors = data.actors;
        items = data.items;
        reviews = data.reviews;
        users = data.users;
        notices = data.notices != null ? data.notices : new ArrayList<>();
        int mylibraryId = 0;
        for (User user : users) {
            for (Purchase purchase : user.purchases) {
                purchase.mylibraryId = ++mylibraryId;
            }
        }
    }

    /** The catalog that ships with the server. */
    public static Catalog load() {
        try (InputStream in = Catalog.class.getResourceAsStream("catalog.json")) {
            if (in == null) {
                throw new IllegalStateException("catalog.json is not on the class path");
            }
            return new Catalog(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- look-ups ----

    public Item item(String contentId) {
        if (contentId == null) {
            return null;
        }
        for (Item item : items) {
            if (item.content_id.equalsIgnoreCase(contentId)) {
                return item;
            }
        }
        return null;
    }

    public Shop shop(String id) {
        for (Shop shop : shops) {
            if (shop.id.equals(id)) {
                return shop;
            }
        }
        return null;
    }

    public static Named named(List<Named> list, Integer id) {
        if (id == null) {
            return null;
        }
        for (Named n : list) {
            if (n.id == id) {
                return n;
            }
        }
        return null;
    }

    public List<Named> named(List<Named> list, List<Integer> ids) {
        List<Named> result = new ArrayList<>();
        for (Integer id : ids) {
            Named n = named(list, id);
            if (n != null) {
                result.add(n);
            }
        }
        return result;
    }

    public User user(String userId) {
        if (userId == null) {
            return null;
        }
        // The app sends its exploit id as "uid:" followed by the member's id.
        String id = userId.startsWith("uid:") ? userId.substring("uid:".length()) : userId;
        for (User user : users) {
            if (user.user_id.equals(id)) {
                return user;
            }
        }
        return null;
    }

    public Purchase purchase(User user, String contentId) {
        for (Purchase p : user.purchases) {
            if (p.content_id.equalsIgnoreCase(contentId)) {
                return p;
            }
        }
        return null;
    }

    public Purchase purchase(User user, int mylibraryId) {
        for (Purchase p : user.purchases) {
            if (p.mylibraryId == mylibraryId) {
                return p;
            }
        }
        return null;
    }

    public List<Review> reviews(String contentId) {
        List<Review> result = new ArrayList<>();
        for (Review r : reviews) {
            if (r.content_id.equalsIgnoreCase(contentId)) {
                result.add(r);
            }
        }
        return result;
    }

    // ---- queries ----

    /**
     * The works that match every given condition. A null or empty condition does not narrow.
     * The keyword matches, without regard to case, the title, the comment, the content id and the
     * names of the maker, label, series, performers and genres; "|" separates content ids looked
     * up one by one.
     */
    public static final class Query {
        public String keyword;
        public String shop;
        public String service;
        public Boolean adult;
        public Integer genre;
        public Integer maker;
        public Integer label;
        public Integer series;
        public Integer actress;
        public String sort;
        /** Only the works that have a free video. */
        public boolean freeVideos;
        /** Only the works on sale. */
        public boolean onSale;
    }

    public List<Item> find(Query q) {
        List<Item> result = new ArrayList<>();
        if (q.keyword != null && q.keyword.contains("|")) {
            for (String id : q.keyword.split("\\|")) {
                Item item = item(id.trim());
                if (item != null) {
                    result.add(item);
                }
            }
            return result;
        }
        for (Item item : items) {
            Shop shop = shop(item.shop);
            if (notBlank(q.shop) && !item.shop.equals(q.shop) && !shop.floor.equals(q.shop)) {
                continue;
            }
            if (notBlank(q.service) && !shop.service.equals(q.service)) {
                continue;
            }
            if (q.adult != null && shop.adult != q.adult) {
                continue;
            }
            if (q.genre != null && !item.genres.contains(q.genre)) {
                continue;
            }
            if (q.maker != null && item.maker != q.maker) {
                continue;
            }
            if (q.label != null && item.label != q.label) {
                continue;
            }
            if (q.series != null && !q.series.equals(item.series)) {
                continue;
            }
            if (q.actress != null && !item.actresses.contains(q.actress) && !item.actors.contains(q.actress)) {
                continue;
            }
            if (q.freeVideos && item.plays == null) {
                continue;
            }
            if (q.onSale && item.sale_price == null) {
                continue;
            }
            if (notBlank(q.keyword) && !matches(item, q.keyword)) {
                continue;
            }
            result.add(item);
        }
        result.sort(order(q.sort));
        return result;
    }

    private boolean matches(Item item, String keyword) {
        StringBuilder text = new StringBuilder();
        text.append(item.content_id).append(' ').append(item.title).append(' ').append(item.comment);
        for (Named n : named(genres, item.genres)) {
            text.append(' ').append(n.name).append(' ').append(n.ruby);
        }
        for (Named n : named(actresses, item.actresses)) {
            text.append(' ').append(n.name).append(' ').append(n.ruby);
        }
        for (Named n : new Named[]{named(makers, item.maker), named(labels, item.label), named(series, item.series)}) {
            if (n != null) {
                text.append(' ').append(n.name).append(' ').append(n.ruby);
            }
        }
        String haystack = text.toString().toLowerCase(Locale.ROOT);
        for (String word : keyword.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!haystack.contains(word)) {
                return false;
            }
        }
        return true;
    }

    /** The sort orders the store offers, by key, with their labels. */
    public static final Map<String, String> SORTS = new LinkedHashMap<>();
    /** A floor list's sort menu: the store's sorts and the sales count order the app asks for by default. */
    public static final Map<String, String> LIST_SORTS = new LinkedHashMap<>();

    static {
        SORTS.put("ranking", "人気順");
        SORTS.put("date", "新着順");
        SORTS.put("review", "評価の高い順");
        SORTS.put("price", "価格の安い順");
        SORTS.put("-price", "価格の高い順");
        SORTS.put("title", "タイトル順");
        LIST_SORTS.putAll(SORTS);
        LIST_SORTS.put("saleranking_asc", "売り上げ本数順");
    }

    public static Comparator<Item> order(String sort) {
        Comparator<Item> bySales = Comparator.comparingInt((Item i) -> i.sales).reversed();
        if (sort == null) {
            return bySales;
        }
        switch (sort) {
            case "date":
            case "release_date":
            case "new":
                return Comparator.comparing((Item i) -> i.release_date).reversed();
            case "review":
                return Comparator.comparingDouble((Item i) -> i.review_point).reversed();
            case "price":
                return Comparator.comparingInt(Item::activePrice);
            case "-price":
                return Comparator.comparingInt(Item::activePrice).reversed();
            case "title":
                return Comparator.comparing((Item i) -> i.title);
            case "saleranking_asc":
            default:
                return bySales;
        }
    }

    /** Rank of the work among all works of its shop by sales, 1 for the best seller. */
    public int rank(Item item) {
        int rank = 1;
        for (Item other : items) {
            if (other.shop.equals(item.shop) && other.sales > item.sales) {
                rank++;
            }
        }
        return rank;
    }

    public static <T> List<T> page(List<T> list, int offset, int limit) {
        int from = Math.max(0, Math.min(offset, list.size()));
        int to = limit <= 0 ? list.size() : Math.min(list.size(), from + limit);
        return new ArrayList<>(list.subList(from, to));
    }

    static boolean notBlank(String s) {
        return s != null && !s.isEmpty();
    }
}
