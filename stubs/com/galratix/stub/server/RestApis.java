/*
 * Answers HTTP exchanges by host from the shared Catalog: handle sends each listed host to a
 * handler that builds JSON with obj and returns false for anything it does not serve, while the
 * handlers keep in-memory watch sessions per blocking id, record KPI, log and tracking posts on
 * the StubServer, and build an APK zip from the Firestore release data.
 */
package com.galratix.stub.server;

import com.galratix.app.connection.DmmApiRequest;
import com.galratix.stub.server.Catalog.Item;
import com.galratix.stub.server.Catalog.Purchase;
import com.galratix.stub.server.Catalog.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static com.galratix.stub.server.StubServer.obj;

/**
 * Stands in for the REST servers of digital/api/client and the tracking server:
 * <ul>
 * <li>{@code service-b.example} (VideoApi): the purchased library (purchased/list/all,
 * purchased/list/text, purchased/favorite/list/text), floor, content/2d and monthly/detail/*,
 * for the member named by the x-exploit-id header;</li>
 * <li>{@code service-a.example} (SimultaneousWatchApi): register, check and release of the
 * watching session per blocking id, for VOD (vod/{id}) and live (live/{id}/streams/{name});</li>
 * <li>{@code menu-api.example} (NavigationApi): v1/header/global, the store's top tabs;</li>
 * <li>{@code logs.shop.example} (PigeonApi): v2/dig_player_log/play/video, recorded;</li>
 * <li>{@code thumbs.shop.example} (SeekThumbnailApi): v2/thumbnail/content/{id}, also reached as
 * /v2/thumbnail/content/{id} without the host segment;</li>
 * <li>{@code app-api.galratix.com} (KPI): kpi/v1/activeUser and kpi/v1/charge, recorded, answered
 * {@code {"result":"OK"}};</li>
 * <li>{@code apk.example}: files/app.apk, the APK of the release that the app's Firebase data
 * names;</li>
 * <li>{@code tracking.example} (I3 tracking, v2/videoplayer/{action}/{option}): each event
 * recorded, with the X-Pigeon-Session-Id that the server issues and then expects back.</li>
 * </ul>
 */
final class RestApis {

    private final StubServer server;
    private final Catalog catalog;
    /** blocking id to the session watching on demand, and to live stream name to session. */
    private final Map<String, String> vodWatching = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> liveWatching = new ConcurrentHashMap<>();

    RestApis(StubServer server) {
        this.server = server;
        this.catalog = server.catalog;
    }

    /** Answers the request if one of these servers serves it. */
    boolean handle(StubServer.Exchange ex) throws IOException {
        switch (ex.host) {
            case "service-b.example":
                return videoApi(ex);
            case "service-a.example":
                return watch(ex);
            case "menu-api.example":
                if (ex.path.equals("/v1/header/global")) {
                    navigation(ex);
                    return true;
                }
                return false;
            case "logs.shop.example":
                if (ex.path.equals("/v2/dig_player_log/play/video") && ex.method.equals("POST")) {
                    JsonElement body = ex.json();
                    if (body == null || !body.isJsonObject() || !body.getAsJsonObject().has("data")) {
                        ex.json(400, obj("result", false));
                        return true;
                    }
                    server.record(ex);
                    ex.json(200, obj("result", true, "count", body.getAsJsonObject().getAsJsonArray("data").size()));
                    return true;
                }
                return false;
            case "thumbs.shop.example":
                if (ex.path.startsWith("/v2/thumbnail/content/")) {
                    thumbnails(ex, ex.path.substring("/v2/thumbnail/content/".length()));
                    return true;
                }
                return false;
            case "v2":
                // SeekThumbnailApi's path is absolute, so on a rebased base URL it drops the host
                // segment and arrives as /v2/thumbnail/content/{id}.
                if (ex.path.startsWith("/thumbnail/content/")) {
                    thumbnails(ex, ex.path.substring("/thumbnail/content/".length()));
                    return true;
                }
                return false;
            case "app-api.galratix.com":
                if (ex.method.equals("POST") && (ex.path.equals("/kpi/v1/activeUser") || ex.path.equals("/kpi/v1/charge"))) {
                    kpi(ex);
                    return true;
                }
                return false;
            case "apk.example":
                if (ex.path.equals("/files/app.apk")) {
                    apk(ex);
                    return true;
                }
                return false;
            case "tracking.example":
                if (ex.path.startsWith("/v2/videoplayer/") && ex.method.equals("POST")) {
                    tracking(ex);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    // ---- VideoApi ----

    private static Map<String, Object> status(int code) {
        return obj("code", code, "timestamp", StoreApi.now(), "version", "1");
    }

    private boolean videoApi(StubServer.Exchange ex) throws IOException {
        User user = catalog.user(ex.header("x-exploit-id"));
        String path = ex.path;
        if (path.equals("/floor")) {
            List<Object> floors = new ArrayList<>();
            for (Catalog.Shop shop : catalog.shops) {
                floors.add(obj("id", shop.id, "name", shop.name));
            }
            ex.json(200, obj("status", status(0), "floor_list", floors));
            return true;
        }
        if (path.equals("/content/2d")) {
            Item item = catalog.item(ex.query.get("product_id"));
            if (item == null) {
                ex.json(404, obj("status", status(404)));
                return true;
            }
            int quality = parse(ex.query.get("quality"), item.qualities.get(0).bitrate);
            String name = item.qualities.get(item.qualities.size() - 1).name;
            for (Catalog.Quality q : item.qualities) {
                if (q.bitrate <= quality) {
                    name = q.name;
                    break;
                }
            }
            ex.json(200, obj("status", status(0), "adult_flag", catalog.shop(item.shop).adult,
                    "content_id", item.content_id, "product_id", item.content_id, "quality_display_name", name,
                    "shop_name", item.shop, "title", item.title, "package_image_url", server.store.image(item, "ps")));
            return true;
        }
        if (!path.startsWith("/purchased/") && !path.startsWith("/monthly/detail/")) {
            return false;
        }
        if (user == null) {
            ex.json(401, obj("status", status(401)));
            return true;
        }
        if (path.startsWith("/monthly/detail/")) {
            monthlyDetail(ex, user);
            return true;
        }
        List<Purchase> library = new ArrayList<>(user.purchases);
        boolean oldest = "asc".equals(ex.query.get("order")) || "old".equals(ex.query.get("order"));
        library.sort((a, b) -> oldest ? a.date.compareTo(b.date) : b.date.compareTo(a.date));
        if ("title".equals(ex.query.get("order"))) {
            library.sort((a, b) -> catalog.item(a.content_id).title.compareTo(catalog.item(b.content_id).title));
        }
        int limit = parse(ex.query.get("limit"), 0);
        int page = Math.max(1, parse(ex.query.get("page"), 1));
        switch (path) {
            case "/purchased/list/all": {
                int latest = parse(ex.query.get("latest_mylibrary_id"), 0);
                library.removeIf(p -> p.mylibraryId <= latest);
                List<Object> list = new ArrayList<>();
                for (Purchase p : Catalog.page(library, (page - 1) * limit, limit)) {
                    list.add(searchInfo(p));
                }
                ex.json(200, obj("status", status(0), "content_total", library.size(), "list", list));
                return true;
            }
            case "/purchased/favorite/list/text":
                library.removeIf(p -> !p.marked);
                // fall through
            case "/purchased/list/text": {
                String hidden = ex.query.getOrDefault("hidden_filter", "");
                if (!hidden.isEmpty() && !hidden.equals("all")) {
                    library.removeIf(p -> !catalog.item(p.content_id).shop.equals(hidden));
                }
                List<Object> list = new ArrayList<>();
                for (Purchase p : Catalog.page(library, (page - 1) * limit, limit)) {
                    Item item = catalog.item(p.content_id);
                    list.add(obj("mylibrary_id", p.mylibraryId, "title", item.title, "product_id", item.content_id,
                            "package_image_url", server.store.image(item, "ps"), "is_marking", p.marked,
                            "quality_name", item.qualities.get(0).name, "viewing_text", "Purchased " + p.date,
                            "content_type", "2d", "shop_name", item.shop));
                }
                ex.json(200, obj("status", status(0), "list_info", list));
                return true;
            }
            default:
                return false;
        }
    }

    private Map<String, Object> searchInfo(Purchase p) {
        Item item = catalog.item(p.content_id);
        List<Object> actresses = new ArrayList<>();
        for (Catalog.Named a : catalog.named(catalog.actresses, item.actresses)) {
            actresses.add(named(a, "actress"));
        }
        List<Object> actors = new ArrayList<>();
        for (Catalog.Named a : catalog.named(catalog.actors, item.actors)) {
            actors.add(named(a, "actor"));
        }
        List<Object> genres = new ArrayList<>();
        for (Catalog.Named g : catalog.named(catalog.genres, item.genres)) {
            genres.add(named(g, g.category));
        }
        return obj("product_id", item.content_id, "content_id", item.content_id, "mylibrary_id", p.mylibraryId,
                "title", item.title, "title_ruby", item.title, "purchased_date", p.date,
                "delivery_begin", item.release_date, "expire", "",
                "package_image_url", server.store.image(item, "ps"), "is_marking", p.marked,
                "quality_name", item.qualities.get(0).name, "content_type", "2d",
                "floor", catalog.shop(item.shop).floor, "actor", actors, "actress", actresses,
                "histrion", new ArrayList<>(), "member", new ArrayList<>(),
                "series", named(Catalog.named(catalog.series, item.series), "series"), "genre", genres,
                "maker", named(Catalog.named(catalog.makers, item.maker), "maker"),
                "label", named(Catalog.named(catalog.labels, item.label), "label"));
    }

    private static Map<String, Object> named(Catalog.Named n, String category) {
        return n == null ? null : obj("id", n.id, "name", n.name, "ruby", n.ruby, "category_name", category);
    }

    private void monthlyDetail(StubServer.Exchange ex, User user) throws IOException {
        Item item = catalog.item(ex.query.get("content_id"));
        String channel = ex.query.getOrDefault("channel_name", item == null ? "" : item.shop);
        if (item == null || !item.shop.equals(channel) || !catalog.shop(item.shop).service.equals("monthly")) {
            ex.json(404, obj("status", status(404)));
            return;
        }
        List<Object> qualities = new ArrayList<>();
        for (Catalog.Quality q : item.qualities) {
            qualities.add(obj("quality", q.bitrate, "quality_display_name", q.name));
        }
        List<Object> samples = new ArrayList<>();
        for (int i = 1; i <= item.samples; i++) {
            samples.add(obj("image_url", server.store.image(item, "sample" + i),
                    "large_image_url", server.store.image(item, "sample" + i + "l")));
        }
        boolean member = user.channels.contains(item.shop);
        ex.json(200, obj("status", status(0), "title", item.title,
                "package_image_url", server.store.image(item, "ps"),
                "cast_package_image_url", server.store.image(item, "pl"), "is_large_package_image", false,
                "product_id", item.content_id, "content_id", item.content_id,
                "play_time", item.minutes + "分", "is_marking", user.monthly_bookmarks.contains(item.content_id),
                "shop_name", item.shop, "viewing_text", member ? "見放題で視聴できます" : "チャンネルに加入すると視聴できます",
                "sample_image_list", samples, "comment", item.comment,
                "stream_info", obj("total_part", item.parts, "stream_product_id", item.content_id,
                        "viewing_quality_list", member ? qualities : new ArrayList<>()),
                "article_tag_list", new ArrayList<>(), "article_list_grid", new ArrayList<>()));
    }

    private static int parse(String s, int fallback) {
        try {
            return s == null || s.isEmpty() ? fallback : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---- SimultaneousWatchApi ----

    private boolean watch(StubServer.Exchange ex) throws IOException {
        String[] p = ex.path.substring(1).split("/");
        if (p.length == 2 && p[0].equals("vod")) {
            String id = p[1];
            switch (ex.method) {
                case "POST": {
                    String sid = sid(ex);
                    if (sid == null) {
                        ex.json(400, obj("uid", id));
                        return true;
                    }
                    // The latest session wins; an earlier one then sees itself blocked.
                    vodWatching.put(id, sid);
                    ex.json(200, obj("uid", id, "sid", sid));
                    return true;
                }
                case "GET":
                    ex.json(200, obj("uid", id, "sid", vodWatching.get(id)));
                    return true;
                case "DELETE":
                    ex.send(vodWatching.remove(id) != null ? 204 : 404, "application/json", new byte[0]);
                    return true;
                default:
                    return false;
            }
        }
        if (p.length >= 2 && p[0].equals("live")) {
            String id = p[1];
            Map<String, String> streams = liveWatching.computeIfAbsent(id, k -> new ConcurrentHashMap<>());
            if (p.length == 2 && ex.method.equals("GET")) {
                ex.json(200, liveAnswer(id, streams));
                return true;
            }
            if (p.length == 4 && p[2].equals("streams")) {
                if (ex.method.equals("POST")) {
                    String sid = sid(ex);
                    if (sid == null) {
                        ex.json(400, obj("uid", id));
                        return true;
                    }
                    streams.put(p[3], sid);
                    ex.json(200, liveAnswer(id, streams));
                    return true;
                }
                if (ex.method.equals("DELETE")) {
                    ex.send(streams.remove(p[3]) != null ? 204 : 404, "application/json", new byte[0]);
                    return true;
                }
            }
        }
        return false;
    }

    private static String sid(StubServer.Exchange ex) {
        JsonElement body = ex.json();
        if (body == null || !body.isJsonObject()) {
            return null;
        }
        JsonElement sid = body.getAsJsonObject().get("sid");
        return sid == null || sid.isJsonNull() || sid.getAsString().isEmpty() ? null : sid.getAsString();
    }

    private static Map<String, Object> liveAnswer(String id, Map<String, String> streams) {
        List<Object> list = new ArrayList<>();
        streams.forEach((name, sid) -> list.add(obj("stream_name", name, "sid", sid)));
        return obj("uid", id, "streams", list);
    }

    // ---- NavigationApi, thumbnails, tracking ----

    /**
     * The header's service menu: the store's floors and the channels of the site type, each on the
     * site's own page as the app's code names it, so that the app's own floors (the free videos of
     * the floors that have them, the monthly floor before its channels) switch inside the app.
     */
    private void navigation(StubServer.Exchange ex) throws IOException {
        String siteType = ex.query.getOrDefault("site_type", "");
        Boolean adult = siteType.equals("adult") ? Boolean.TRUE : siteType.equals("general") ? Boolean.FALSE : null;
        String site = DmmApiRequest.URL_COJP;
        List<Object> items = new ArrayList<>();
        for (String service : new String[]{"digital", "monthly"}) {
            List<Object> floors = new ArrayList<>();
            boolean freeVideos = false;
            for (Catalog.Shop shop : catalog.shops) {
                if (shop.service.equals(service) && (adult == null || shop.adult == adult)) {
                    floors.add(obj("name", shop.name, "href", site + service + "/" + shop.id + "/", "data_link", shop.id));
                    freeVideos |= catalog.items.stream().anyMatch(item -> item.shop.equals(shop.id) && item.plays != null);
                }
            }
            if (!floors.isEmpty()) {
                if (service.equals("monthly")) {
                    floors.add(0, obj("name", "月額動画", "href", site + "monthly/", "data_link", "monthly"));
                } else if (freeVideos) {
                    floors.add(obj("name", "無料動画", "href", site + "litevideo/", "data_link", "litevideo"));
                }
                items.add(obj("name", service.equals("digital") ? "ストア" : "チャンネル",
                        "src", server.mediaUrl("/image/" + service + "/tab.png"),
                        "href", site + service + "/", "data_link", service, "floors", floors));
            }
        }
        ex.json(200, obj("items", items));
    }

    /**
     * The APK of the release that Firestore's dmm_update/update_data names, read from the file the
     * Firestore stand-in reads (the system property firestore.data, else /firebase/firestore.json):
     * a zip whose manifest carries that version name and code.
     */
    private void apk(StubServer.Exchange ex) throws IOException {
        String file = System.getProperty("firestore.data");
        JsonObject release;
        try (Reader in = file != null && !file.isEmpty() ? Files.newBufferedReader(Path.of(file))
                : new InputStreamReader(RestApis.class.getResourceAsStream("/firebase/firestore.json"), StandardCharsets.UTF_8)) {
            release = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("dmm_update").getAsJsonObject("update_data");
        }
        ByteArrayOutputStream apk = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(apk)) {
            // The archive holds only a plain-text AndroidManifest.xml, unlike a built Android APK,
            // whose manifest is compiled binary XML and which also carries code and a signature,
            // so only a reader of this text entry gets the version code and name from it.
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\""
                    + " package=\"com.galratix.app.vplayer\" android:versionCode=\"" + release.get("version_code").getAsInt()
                    + "\" android:versionName=\"" + release.get("version").getAsString() + "\"/>").getBytes(StandardCharsets.UTF_8));
        }
        ex.send(200, "application/vnd.android.package-archive", apk.toByteArray());
    }

    /**
     * A KPI report (active user or sales), recorded. A JSON object that names its app and key is
     * answered OK, anything else NG.
     */
    private void kpi(StubServer.Exchange ex) throws IOException {
        server.record(ex);
        JsonElement body;
        try {
            body = ex.json();
        } catch (RuntimeException e) {
            body = null;
        }
        if (body != null && body.isJsonObject() && body.getAsJsonObject().has("app_id") && body.getAsJsonObject().has("api_key")) {
            ex.json(200, obj("result", "OK"));
        } else {
            ex.json(200, obj("result", "NG", "error_code", "E400", "error_message", "app_id and api_key are required"));
        }
    }

    private void thumbnails(StubServer.Exchange ex, String contentId) throws IOException {
        Item item = catalog.item(contentId);
        if (item == null) {
            ex.json(404, obj("event", false, "error", StoreApi.ERROR_NOT_FOUND));
            return;
        }
        int part = parse(ex.query.get("part"), 1);
        // One thumbnail per minute of the part, ten to a concatenated image.
        int number = Math.max(1, item.minutes / Math.max(1, item.parts));
        int concat = 10;
        List<String> uris = new ArrayList<>();
        for (int i = 0; i * concat < number; i++) {
            uris.add(server.mediaUrl("/image/" + item.content_id + "/seek" + part + "_" + i + ".png"));
        }
        ex.json(200, obj("event", true, "error", 0, "uri", uris, "number", number, "span", 60, "concat", concat,
                "width", 160, "height", 90, "creation_time", item.release_date));
    }

    private void tracking(StubServer.Exchange ex) throws IOException {
        JsonElement body = ex.json();
        if (body == null || !body.isJsonObject() || !body.getAsJsonObject().has("open_id")) {
            ex.json(400, obj("result", "NG", "reason", "open_id is required"));
            return;
        }
        String session = ex.header("X-Pigeon-Session-Id");
        if (session == null || session.isEmpty()) {
            session = UUID.randomUUID().toString();
        }
        server.record(ex);
        ex.setHeader("X-Pigeon-Session-Id", session);
        String[] p = ex.path.substring("/v2/videoplayer/".length()).split("/");
        ex.json(200, obj("result", "OK", "action", p[0], "option", p.length > 1 ? p[1] : "",
                "count", server.recorded(ex.path).size()));
    }
}
