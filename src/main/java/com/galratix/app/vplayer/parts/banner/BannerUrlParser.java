/*
 * Reads a banner link URL and classifies it by its path segments and host. Every method parses
 * mUrl again, so results always follow the stored string. getFloorData builds the destination
 * FloorData, getBannerType chooses a BannerListener.Type, and getParams and getMonthlyParams pull
 * key=value segments into log maps. isR18 only tests whether the host ends in "co.jp", and several
 * other checks depend on it.
 */
package com.galratix.app.vplayer.parts.banner;

import android.net.Uri;

import com.galratix.app.vplayer.parts.store.FloorData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BannerUrlParser {
    private static final String SERVICE_DIGITAL = "digital";
    private static final String SERVICE_MONTHLY = "monthly";
    private static final String SERVICE_LOD = "lod";

    private static final String TYPE_LIST = "list";
    private static final String TYPE_DETAIL = "detail";
    private static final String TYPE_TITLE = "title";

    private static final String LOD_GROUP_ROD = "rod";
    private static final String FLOOR_ANIME = "anime";
    private String mUrl;
    
    public BannerUrlParser(String url) {
        this.mUrl = url;
    }

    public boolean isMonthlyService() {
        // Matches "monthly" anywhere in the path, not only in the first segment.
        return Uri.parse(mUrl).getPathSegments().contains(SERVICE_MONTHLY);
    }

    public boolean isPageBanner() {
        List<String> segments = Uri.parse(mUrl).getPathSegments();
        // True in two cases: the path has both "detail" and "anime" and the host does not end in
        // "co.jp", or the path has none of "list", "detail", "title" or "monthly". For example,
        // /digital/abc on any host gives true.
        return segments.contains(TYPE_DETAIL) && segments.contains(FLOOR_ANIME) && !isR18()
                || !segments.contains(TYPE_LIST) && !segments.contains(TYPE_DETAIL) && !segments.contains(TYPE_TITLE) && !segments.contains(SERVICE_MONTHLY);
    }

    public boolean isToLodTopBanner() {
        List<String> segments = Uri.parse(mUrl).getPathSegments();

        // The size check comes first, so a path with zero or one segment returns false before
        // get(1) could throw.
        return segments.size() > 1 && (segments.get(0).equals(SERVICE_LOD) && segments.get(1).equals("akb48")
                ||  segments.get(1).equals("ske48")
                || segments.get(1).equals("nmb48")
                || segments.get(1).equals("hkt48")
                || segments.get(1).equals(LOD_GROUP_ROD)
                || segments.get(1).equals("ngt48")
                || segments.get(1).equals("stu48") && segments.size() < 3);
    }

    public Map<String, String> getParams() {
        List<String> segments = Uri.parse(mUrl).getPathSegments();
        Map<String, String> param = new HashMap<String, String>(); 
        for (String segment : segments) {
            // A segment counts as a parameter only if '=' appears after its first character, so
            // "=x" is skipped. The -1 limit keeps a trailing empty value: "key=" maps key to "".
            // For "id=5", the key is renamed, giving article_id=5. A later segment with the same
            // key overwrites an earlier one.
            if (segment.indexOf("=") > 0) {
                String[] kv = segment.split("=", -1);
                String key = kv[0].equals("id") ? "article_id" : kv[0];
                param.put(key, kv[1]);
            }
        }

        return param;
    }

    public Map<String, String> getMonthlyParams() {
        List<String> segments = Uri.parse(mUrl).getPathSegments();
        Map<String, String> param = new HashMap<String, String>();

        // Fills the navi keys from position: navi1 is the first segment and navi2 the second.
        // navi3 is added only when the second segment is "dream" and a third exists. For example,
        // /monthly/dream/abc gives navi1=monthly, navi2=dream, navi3=abc.
        if (segments.size() > 0 && segments.get(0) != null) {
            param.put("navi1", segments.get(0));

            if (segments.size() > 1 && segments.get(1) != null) {
                param.put("navi2", segments.get(1));

                if ("dream".equals(segments.get(1))) {
                    if (segments.size() > 2 && segments.get(2) != null) {
                        param.put("navi3", segments.get(2));
                    }
                }
            }
        }

        // Runs after the navi entries, so a key=value segment whose key is navi1, navi2 or navi3
        // replaces the positional value.
        for (String segment : segments) {
            if (segment.indexOf("=") > 0) {
                String[] kv = segment.split("=", -1);
                String key = kv[0].equals("id") ? "article_id" : kv[0];
                param.put(key, kv[1]);
            }
        }

        return param;
    }

    public FloorData getFloorData() {
        Uri uri = Uri.parse(mUrl);
        List<String> segments = uri.getPathSegments();
        FloorData data = null;

        // Returns null unless the first segment is "digital", "monthly" or "lod"; callers must
        // handle that null.
        if (segments.size() > 0 && (segments.get(0).equals(SERVICE_DIGITAL) || segments.get(0).equals(SERVICE_MONTHLY) || segments.get(0).equals(SERVICE_LOD))) {
            String service = segments.get(0);
            String type = "";
            // A "lod" path never gets the list type, even when it contains "list". For example,
            // /lod/abc/list falls through to detail or top, while /digital/abc/list gives
            // "list_top_app".
            if (segments.contains(TYPE_LIST) && !segments.get(0).equals(SERVICE_LOD)) {
                type = "list_top_app";
            } else if (segments.contains(TYPE_DETAIL)) {
                type = "detail_bottom1_app";
            } else {
                type = "top_app";
            }

            String floorCode = "";

            if (segments.size() > 1) {
                floorCode = segments.get(1);
            }

            data = new FloorData(service, floorCode, "", type);

            // The shop name depends on the host. For /digital/abc, a host ending in "com" gives
            // "gabc"; any other host gives "abc".
            if (uri.getHost().endsWith("com")) {
                data.setShopName("g" + floorCode);
            } else {
                data.setShopName(floorCode);
            }

            // Same "dream" rule as getMonthlyParams: the third segment becomes navi3.
            if (floorCode.equals("dream") && segments.size() > 2) {
                data.setNavi3(segments.get(2));
            }
        }

        return data;
    }

    public BannerListener.Type getBannerType() {
        List<String> segments = Uri.parse(mUrl).getPathSegments();
        BannerListener.Type type = null;

        // Branches are tried in order and the first match wins; null is returned when none match.
        // For example, /monthly/abc/list on a host not ending in "co.jp" gives
        // GENERAL_MONTHLY_LIST.
        if (segments.contains(SERVICE_MONTHLY) && !isR18()) {
            if (segments.contains(TYPE_LIST)) {
                type = BannerListener.Type.GENERAL_MONTHLY_LIST;
            } else if (segments.contains(TYPE_DETAIL)) {
                type = BannerListener.Type.GENERAL_MONTHLY_DETAIL;
            } else {
                type = BannerListener.Type.GENERAL_MONTHLY;
            }
        } else if (!segments.contains(SERVICE_MONTHLY) && segments.contains(TYPE_LIST) && !segments.get(0).equals(SERVICE_LOD)) {
            type = BannerListener.Type.LIST;
        } else if (!segments.contains(SERVICE_MONTHLY) && segments.contains(TYPE_DETAIL)) {
            type = BannerListener.Type.DETAIL;
        } else if (segments.contains(SERVICE_MONTHLY) && isR18()) {
            if (segments.contains("playgirl")
                    || segments.contains("sod")
                    || segments.contains("avstation")
                    || segments.contains("alice")
                    || segments.contains("crystal")
                    || segments.contains("hmp")
                    || segments.contains("waap")
                    || segments.contains("s1")
                    || segments.contains("moodyz")
                    || segments.contains("prestige")
                    || segments.contains("kmp")
                    || segments.contains("momotaroubb")
                    || segments.contains("dream")
                    || segments.contains("paradisetv")
                    || segments.contains("mousouzoku")
                    || segments.contains("jukujo")
                    || segments.contains("mania")
                    || segments.contains("shirouto")
                    || segments.contains("nikkatsu")
                    || segments.contains("animech")
                    || segments.contains("premium")
                    || segments.contains("hhh")) {
                if (segments.contains(TYPE_LIST)) {
                    type = BannerListener.Type.MONTHLY_LIST;
                } else if (segments.contains(TYPE_DETAIL)) {
                    type = BannerListener.Type.MONTHLY_DETAIL;
                } else {
                    type = BannerListener.Type.MONTHLY_CHANNEL_TOP;
                }
            } else {
                type = BannerListener.Type.TOP;
            }
        } else if (!segments.contains(SERVICE_MONTHLY) && segments.contains(TYPE_LIST) && segments.get(0).equals(SERVICE_LOD)) {
            if (segments.contains(LOD_GROUP_ROD)) {
                type = BannerListener.Type.ROD_LIST;
            } else {
                type = BannerListener.Type.TOP;
            }
        }
        else if ((!segments.contains(SERVICE_MONTHLY) && segments.size() == 2)) {
            type = BannerListener.Type.TOP;
        }

        return type;
    }

    public boolean isR18() {
        // Based on the host suffix alone; the path plays no part.
        return Uri.parse(mUrl).getHost().endsWith("co.jp");
    }
    
    public Uri getUri() {
        return Uri.parse(mUrl);
    }
}
