/*
 * Turns a navigation path and an adult-content flag into a map of "n1" to "n4" search parameters
 * for an API request. It also pulls the decoded "searchstr" value out of a keyword URL.
 * getApiSearchParamsFromNavi tests its conditions top to bottom in one if/else chain, so the first
 * branch that matches wins. Each branch hands fixed strings to the createApiSearchParams
 * overloads, which pad the missing levels with "" and store only non-empty values. Input that
 * matches nothing yields an empty map.
 */
package com.galratix.app.vplayer.utility;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.connection.CategoryFilterType;
import com.galratix.app.vplayer.connection.ServiceFilterType;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds static helpers only; the private constructor below keeps it from being instantiated.
 */
public final class SearchUtil {
    private SearchUtil() {
    }

    /**
     * Passes "" for navi3, service and category, so a "dream" path takes its empty-navi3 case and
     * the FANZATV path takes its no-service case. isAdultContent must not be null, because
     * unboxing it into the boolean overload throws NullPointerException.
     */
    public static Map<String, Object> getApiSearchParamsFromNavi(Boolean isAdultContent, String navi1, String navi2) {
        return getApiSearchParamsFromNavi(isAdultContent, navi1, navi2, "", "", "");
    }

    /**
     * The order of branches matters: each catch-all ("digital" with any navi2, "monthly" with any
     * navi2) must stay below the specific branches it would otherwise swallow. Every comparison is
     * a case-sensitive equals, and each null check keeps equals from being called on a null navi
     * value.
     */
    public static Map<String, Object> getApiSearchParamsFromNavi(boolean isAdultContent, String navi1, String navi2, String navi3, String service, String category) {

        // This is the only branch that adds a key besides the navi levels ("device"), and it
        // ignores navi2 entirely.
        if (isAdultContent && navi1 != null && navi1.equals("litevideo")) {
            Map<String, Object> params = createApiSearchParams("FgRCTw9VBA4GFlBVQ1oD", "Aw6mAwRTK9ZMMWLMEdaLVhWJZV6KNFa_");
            params.put("device", "android");
            return params;
        }
        // Every adult "digital" branch uses the same n1 and n2 strings (the values of
        // DIGITAL_ADULT_NAVI and DIGITAL_ADULT_FLOOR_NAVI) and differs only in n3.
        if (isAdultContent && navi1 != null && navi1.equals("digital") && navi2 != null && navi2.equals("videoa")) {
            return createApiSearchParams("FgRCTw9VBA4GCFM_", "Aw1fVhQKX19aOlVRVF8SVg06QF9UXAtQAw__", "AgReSwMKX0RRAVRXUgzD5MSik5w_");
        } else if (isAdultContent && navi1 != null && navi1.equals("digital") && navi2 != null && navi2.equals("videoc")) {
            return createApiSearchParams("FgRCTw9VBA4GCFM_", "Aw1fVhQKX19aOlVRVF8SVg06QF9UXAtQAw__", "AgReSwMKX0RRAVRXUAyn8N6o");
        } else if (isAdultContent && navi1 != null && navi1.equals("digital") && navi2 != null && navi2.equals("anime")) {
            return createApiSearchParams("FgRCTw9VBA4GCFM_", "Aw1fVhQKX19aOlVRVF8SVg06QF9UXAtQAw__", "AgReSwMKX1NWDFxdCZPEkqrA1w__");
        } else if (isAdultContent && navi1 != null && navi1.equals("digital") && navi2 != null && navi2.equals("nikkatsu")) {
            return createApiSearchParams("FgRCTw9VBA4GCFM_", "Aw1fVhQKX19aOlVRVF8SVg06QF9UXAtQAw__", "AgReSwMKX1xRDlpZR0UTDaHLifuB,tbR");
        } else if (!isAdultContent && navi1 != null && navi1.equals("digital") && navi2 != null && navi2.equals("cinema")) {
            return createApiSearchParams("FgRCTw9VBA4GAVhfWkIHWw__", "Aw1fVhQKX1ZRAlhMUlo5VAgLU1tR");
        } else if (!isAdultContent && navi1 != null && navi1.equals("digital") && navi2 != null && navi2.equals("idol")) {
            return createApiSearchParams("FgRCTw9VBA4GAVhfWkIHWw__", "Aw1fVhQKX1ZRAlhMUlo5XgUKWg__");
        } else if (!isAdultContent && navi1 != null && navi1.equals("digital") && navi2 != null && navi2.equals("video")) {
            return createApiSearchParams("FgRCTw9VBA4GAVhfWkIHWw__", "Aw1fVhQKX1ZRAlhMUlo5QQgBU1k_");
        } else if (!isAdultContent && navi1 != null && navi1.equals("digital") && navi2 != null && navi2.equals("akb48")) {
            return createApiSearchParams("FgRCTw9VBA4GCV5c", "Aw1fVhQKX15XAW5ZWFRSDw__");
        } else if (!isAdultContent && navi1 != null && navi1.equals("digital") && navi2 != null && navi2.equals("ske48")) {
            return createApiSearchParams("FgRCTw9VBA4GCV5c", "Aw1fVhQKX15XAW5LWFNSDw__");
        } else if (!isAdultContent && navi1 != null && navi1.equals("digital") && navi2 != null && navi2.equals("nmb48")) {
            return createApiSearchParams("FgRCTw9VBA4GCV5c", "Aw1fVhQKX15XAW5WXlRSDw__");
        } else if (!isAdultContent && navi1 != null && navi1.equals("digital") && navi2 != null && navi2.equals("hkt48")) {
            return createApiSearchParams("FgRCTw9VBA4GCV5c", "Aw1fVhQKX15XAW5QWEJSDw__");
        } else if (!isAdultContent && navi1 != null && navi1.equals("digital") && navi2 != null && navi2.equals("rod")) {
            return createApiSearchParams("FgRCTw9VBA4GCV5c", "Aw1fVhQKX15XAW5KXFI_");
        } else if (!isAdultContent && navi1 != null && navi1.equals("digital") && navi2 != null && navi2.equals("ngt48")) {
            return createApiSearchParams("FgRCTw9VBA4GCV5c", "Aw1fVhQKX15XAW5WVEJSDw__");
        } else if (!isAdultContent && navi1 != null && navi1.equals("digital") && navi2 != null && navi2.equals("stu48")) {
            return createApiSearchParams("FgRCTw9VBA4GCV5c", "Aw1fVhQKX15XAW5LR0NSDw__");
        } else if (isAdultContent && navi1 != null && navi1.equals("digital")) {
            return createApiSearchParams("FgRCTw9VBA4GCFM_", "Aw1fVhQKX19aOlVRVF8SVg06QF9UXAtQAw__", "AgReSwMKX0RRAVRXUgzD5MSik5w_");
        } else if (!isAdultContent && navi1 != null && navi1.equals("lod") && navi2 != null && navi2.equals("akb48")) {
            return createApiSearchParams("FgRCTw9VBA4GCV5c", "Aw1fVhQKX15XAW5ZWFRSDw__");
        } else if (!isAdultContent && navi1 != null && navi1.equals("lod") && navi2 != null && navi2.equals("ske48")) {
            return createApiSearchParams("FgRCTw9VBA4GCV5c", "Aw1fVhQKX15XAW5LWFNSDw__");
        } else if (!isAdultContent && navi1 != null && navi1.equals("lod") && navi2 != null && navi2.equals("nmb48")) {
            return createApiSearchParams("FgRCTw9VBA4GCV5c", "Aw1fVhQKX15XAW5WXlRSDw__");
        } else if (!isAdultContent && navi1 != null && navi1.equals("lod") && navi2 != null && navi2.equals("hkt48")) {
            return createApiSearchParams("FgRCTw9VBA4GCV5c", "Aw1fVhQKX15XAW5QWEJSDw__");
        } else if (!isAdultContent && navi1 != null && navi1.equals("lod") && navi2 != null && navi2.equals("rod")) {
            return createApiSearchParams("FgRCTw9VBA4GCV5c", "Aw1fVhQKX15XAW5KXFI_");
        } else if (!isAdultContent && navi1 != null && navi1.equals("lod") && navi2 != null && navi2.equals("ngt48")) {
            return createApiSearchParams("FgRCTw9VBA4GCV5c", "Aw1fVhQKX15XAW5WVEJSDw__");
        } else if (!isAdultContent && navi1 != null && navi1.equals("lod") && navi2 != null && navi2.equals("stu48")) {
            return createApiSearchParams("FgRCTw9VBA4GCV5c", "Aw1fVhQKX15XAW5LR0NSDw__");
        } else if (isAdultContent && navi1 != null && navi1.equals("monthly") && navi2 != null && navi2.equals("playgirl")) {
            return createApiSearchParams("FgRCTw9VBA4GCF5WR14KTg__", "Aw1fVhQKX19XC0VQX085Rw0ET1FZSwg_");
        } else if (isAdultContent && navi1 != null && navi1.equals("monthly") && navi2 != null && navi2.equals("avstation")) {
            return createApiSearchParams("FgRCTw9VBA4GCF5WR14KTg__", "Aw1fVhQKX19XC0VQX085VhcWQldEUAtX");
        } else if (isAdultContent && navi1 != null && navi1.equals("monthly") && navi2 != null && navi2.equals("dream")) {
            // With navi3 empty, "dream" yields two levels; "downloadtv" or "deai" adds an n3. Any
            // other navi3 matches no inner case and skips the "monthly" catch-all, because the
            // outer chain already matched here. It therefore ends at the empty-map return.
            if (DmmCommonUtil.isEmpty(navi3)) {
                return createApiSearchParams("FgRCTw9VBA4GCF5WR14KTg__", "Aw1fVhQKX19XC0VQX085UxMAV1s_");
            } else if (navi3.equals("downloadtv")) {
                return createApiSearchParams("FgRCTw9VBA4GCF5WR14KTg__", "Aw1fVhQKX19XC0VQX085UxMAV1s_", "EwBCUAlDEgMEW1VXRFgKWAABQkAKnKScxMfEw9,Ei5WsNWY_");
            } else if (navi3.equals("deai")) {
                return createApiSearchParams("FgRCTw9VBA4GCF5WR14KTg__", "Aw1fVhQKX19XC0VQX085UxMAV1s_", "EwBCUAlDEgMEW1VdUl9cirHXx5KUjqv4pd36");
            }
        } else if (isAdultContent && navi1 != null && navi1.equals("monthly") && navi2 != null && navi2.equals("s1")) {
            return createApiSearchParams("FgRCTw9VBA4GCF5WR14KTg__", "Aw1fVhQKX19XC0VQX085RFA_");
        } else if (isAdultContent && navi1 != null && navi1.equals("monthly") && navi2 != null && navi2.equals("moodyz")) {
            return createApiSearchParams("FgRCTw9VBA4GCF5WR14KTg__", "Aw1fVhQKX19XC0VQX085Wg4KUk9K");
        } else if (isAdultContent && navi1 != null && navi1.equals("monthly") && navi2 != null && navi2.equals("sod")) {
            return createApiSearchParams("FgRCTw9VBA4GCF5WR14KTg__", "Aw1fVhQKX19XC0VQX085RA4B");
        } else if (isAdultContent && navi1 != null && navi1.equals("monthly") && navi2 != null && navi2.equals("prestige")) {
            return createApiSearchParams("FgRCTw9VBA4GCF5WR14KTg__", "Aw1fVhQKX19XC0VQX085RxMARUJZXgE_");
        } else if (isAdultContent && navi1 != null && navi1.equals("monthly") && navi2 != null && navi2.equals("kmp")) {
            return createApiSearchParams("FgRCTw9VBA4GCF5WR14KTg__", "Aw1fVhQKX19XC0VQX085XAwV");
        } else if (isAdultContent && navi1 != null && navi1.equals("monthly") && navi2 != null && navi2.equals("momotaroubb")) {
            return createApiSearchParams("FgRCTw9VBA4GCF5WR14KTg__", "Aw1fVhQKX19XC0VQX085Wg4IWUJRSwtMAAA_");
        } else if (isAdultContent && navi1 != null && navi1.equals("monthly") && navi2 != null && navi2.equals("alice")) {
            return createApiSearchParams("FgRCTw9VBA4GCF5WR14KTg__", "Aw1fVhQKX19XC0VQX085Vg0MVVM_");
        } else if (isAdultContent && navi1 != null && navi1.equals("monthly") && navi2 != null && navi2.equals("crystal")) {
            return createApiSearchParams("FgRCTw9VBA4GCF5WR14KTg__", "Aw1fVhQKX19XC0VQX085VBMcRUJRVQ__");
        } else if (isAdultContent && navi1 != null && navi1.equals("monthly") && navi2 != null && navi2.equals("hmp")) {
            return createApiSearchParams("FgRCTw9VBA4GCF5WR14KTg__", "Aw1fVhQKX19XC0VQX085XwwV");
        } else if (isAdultContent && navi1 != null && navi1.equals("monthly") && navi2 != null && navi2.equals("waap")) {
            return createApiSearchParams("FgRCTw9VBA4GCF5WR14KTg__", "Aw1fVhQKX19XC0VQX085QAAERg__");
        } else if (isAdultContent && navi1 != null && navi1.equals("monthly") && navi2 != null && navi2.equals("jukujo")) {
            return createApiSearchParams("FgRCTw9VBA4GCF5WR14KTg__", "Aw1fVhQKX19XC0VQX085XRQOQ1xf");
        } else if (isAdultContent && navi1 != null && navi1.equals("monthly") && navi2 != null && navi2.equals("mania")) {
            return createApiSearchParams("FgRCTw9VBA4GCF5WR14KTg__", "Aw1fVhQKX19XC0VQX085WgALX1c_");
        } else if (isAdultContent && navi1 != null && navi1.equals("monthly") && navi2 != null && navi2.equals("mousouzoku")) {
            return createApiSearchParams("FgRCTw9VBA4GCF5WR14KTg__", "Aw1fVhQKX19XC0VQX085Wg4QRVlFQwtSFw__");
        } else if (isAdultContent && navi1 != null && navi1.equals("monthly") && navi2 != null && navi2.equals("paradisetv")) {
            return createApiSearchParams("FgRCTw9VBA4GCF5WR14KTg__", "Aw1fVhQKX19XC0VQX085RwAXV1JZSgFNFA__");
        } else if (isAdultContent && navi1 != null && navi1.equals("monthly") && navi2 != null && navi2.equals("shirouto")) {
            return createApiSearchParams("FgRCTw9VBA4GCF5WR14KTg__", "Aw1fVhQKX19XC0VQX085RAkMRFlFTQs_");
        } else if (isAdultContent && navi1 != null && navi1.equals("monthly") && navi2 != null && navi2.equals("nikkatsu")) {
            return createApiSearchParams("FgRCTw9VBA4GCF5WR14KTg__", "Aw1fVhQKX19XC0VQX085WQgOXVdEShE_");
        } else if (isAdultContent && navi1 != null && navi1.equals("monthly") && navi2 != null && navi2.equals("animech")) {
            return createApiSearchParams("FgRCTw9VBA4GCF5WR14KTg__", "Aw1fVhQKX19XC0VQX085Vg8MW1NTUQ__");
        } else if (isAdultContent && navi1 != null && navi1.equals("monthly") && navi2 != null && navi2.equals("basic")) {
            return createApiSearchParams("FgRCTw9VBA4GCF5WR14KTg__", "Aw1fVhQKX19XC0VQX085VQAWX1U_");
        } else if (isAdultContent && navi1 != null && navi1.equals("monthly") && navi2 != null && navi2.equals("premium")) {
            return createApiSearchParams("FgRCTw9VBA4GCF5WR14KTg__", "Aw1fVhQKX19XC0VQX085RxMAW19FVA__");
        } else if (isAdultContent && navi1 != null && navi1.equals("monthly") && navi2 != null && navi2.equals("hhh")) {
            return createApiSearchParams("FgRCTw9VBA4GCF5WR14KTg__", "Aw1fVhQKX19XC0VQX085XwkN");
        } else if (isAdultContent && navi1 != null && navi1.equals("monthly") && navi2 != null && navi2.equals("vr")) {
            return createApiSearchParams("FgRCTw9VBA4GCF5WR14KTg__", "Aw1fVhQKX19XC0VQX085QRM_");
        } else if (isAdultContent && navi1 != null && navi1.equals(ServiceFilterType.FANZATV.getValue()) && navi2 != null && navi2.equals(ServiceFilterType.FANZATVPLUS.getValue())) {
            if (service != null && service.equals(ServiceFilterType.FANZATV.getValue())) {
                return createApiSearchParams(FANZATV_NAVI1, FANZATV_NAVI2, getCategoryNavi(category));
            } else if (service != null && service.equals(ServiceFilterType.FANZATVPLUS.getValue())) {
                return createApiSearchParams(FANZATV_NAVI1, FANZATV_PLUS_NAVI2, FANZATV_PLUS_NAVI3, getCategoryNavi(category));
            } else {
                // With no matching service, the category value lands in slot n2, and the map holds
                // only n1 when the category is unknown too.
                return createApiSearchParams(FANZATV_NAVI1, getCategoryNavi(category));
            }
        } else if (isAdultContent && navi1 != null && navi1.equals("monthly")) {
            return createApiSearchParams("FgRCTw9VBA4GCF5WR14KTg__");
        }

        // An empty n1 is skipped, so this returns an empty HashMap.
        return createApiSearchParams("");
    }

    /**
     * Returns the URL-decoded value of the first "searchstr" query parameter, or "" when there is
     * none. For example, "list?a=1&searchstr=ab%20c" gives "ab c"; URLDecoder also turns "+" into
     * a space.
     */
    public static String getSearchTextFromSearchKeywordUrl(String searchKeywordUrl) {
        if (searchKeywordUrl == null) {
            return "";
        }
        // split takes a regex, so "?" is escaped. Exactly two parts are required, so a URL with no
        // query, or with a second "?", returns "". "list?" also returns "", because split drops
        // the trailing empty string and leaves one part.
        String[] s = searchKeywordUrl.split("\\?");
        if (s == null) {
            return "";
        }
        if (s.length != 2) {
            return "";
        }

        String parameterStr = s[1];
        if (DmmCommonUtil.isEmpty(parameterStr)) {
            return "";
        }
        String[] words = parameterStr.split("&");
        if (words == null) {
            return "";
        }

        if (words.length == 0) {
            return "";
        }

        for (String word : words) {
            if (DmmCommonUtil.isEmpty(word)) {
                continue;
            }

            // A pair must split into exactly two parts. "searchstr", "searchstr=" (trailing empty
            // dropped) and "searchstr=a=b" (three parts) are all skipped.
            String[] valueStr = word.split("=");
            if (valueStr == null || valueStr.length != 2) {
                continue;
            }

            String key = valueStr[0];
            if (key == null) {
                continue;
            }
            // Matches case-sensitively and returns on the first hit, so a later duplicate
            // "searchstr" is ignored.
            if (key.equals("searchstr")) {
                try {
                    return URLDecoder.decode(valueStr[1], "utf-8");
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                    return "";
                }
            }
        }

        return "";
    }

    /**
     * The FANZATV and CATEGORY values feed the FANZATV branch and getCategoryNavi. The LOD,
     * MONTHLY and DIGITAL values equal literals written inline in getApiSearchParamsFromNavi, so
     * editing one place does not change the other.
     */
    private static final String LOD_NAVI = "FgRCTw9VBA4GCV5c";
    private static final String MONTHLY_NAVI = "FgRCTw9VBA4GCF5WR14KTg__";
    private static final String DIGITAL_GENERAL_NAVI = "FgRCTw9VBA4GAVhfWkIHWw__";
    private static final String DIGITAL_ADULT_NAVI = "FgRCTw9VBA4GCFM_";
    private static final String DIGITAL_ADULT_FLOOR_NAVI = "Aw1fVhQKX19aOlVRVF8SVg06QF9UXAtQAw__";
    private static final String FANZATV_NAVI1 = "FgRCTw9VBA4GA1BWSVcSQQ__";
    private static final String FANZATV_NAVI2 = "Aw1fVhQKX19XC0VQX085UQALTFdETw__";
    private static final String FANZATV_PLUS_NAVI2 = "Aw1fVhQKX19XC0VQX085UQALTFdETxRVFxE_";
    private static final String FANZATV_PLUS_NAVI3 = "EwBCUAlDEgAEW1dZXUwHQxcVWkND";
    private static final String CATEGORY_ANIME_NAVI = "EwBCUAlDEgMEW0JQXEY5UwgCX0JRVTtYDAtaAw__";
    private static final String CATEGORY_VIDEOC_NAVI = "EwBCUAlDEgMEW0JQXEY5UwgCX0JRVTtPCwZSCVE_";
    private static final String CATEGORY_VIDEOA_NAVI = "EwBCUAlDEgMEW0JQXEY5UwgCX0JRVTtPCwZSCVM_";

    /**
     * Each shorter overload pads with "" and delegates down to the four-argument form.
     */
    private static Map<String, Object> createApiSearchParams(String n1) {
        return createApiSearchParams(n1, "", "");
    }

    private static Map<String, Object> createApiSearchParams(String n1, String n2) {
        return createApiSearchParams(n1, n2, "");
    }

    private static Map<String, Object> createApiSearchParams(String n1, String n2, String n3) {
        return createApiSearchParams(n1, n2, n3, "");
    }

    /**
     * Builds a new HashMap on each call and stores a level only if it is non-null and non-empty.
     * Keys stay positional, so ("a", "", "c") gives {n1=a, n3=c} rather than shifting "c" into n2.
     */
    private static Map<String, Object> createApiSearchParams(String n1, String n2, String n3, String n4) {
        Map<String, Object> params = new HashMap<>();
        if (n1 != null && !n1.equals(""))
            params.put("n1", n1);
        if (n2 != null && !n2.equals(""))
            params.put("n2", n2);
        if (n3 != null && !n3.equals(""))
            params.put("n3", n3);
        if (n4 != null && !n4.equals(""))
            params.put("n4", n4);
        return params;
    }

    /**
     * Converts the category through CategoryFilterType.fromValue. Any result other than VIDEOA,
     * VIDEOC or ANIME yields "", which createApiSearchParams leaves out of the map.
     */
    private static String getCategoryNavi(String category) {
        CategoryFilterType type = CategoryFilterType.fromValue(category);
        if (type == CategoryFilterType.VIDEOA) {
            return CATEGORY_VIDEOA_NAVI;
        } else if (type == CategoryFilterType.VIDEOC) {
            return CATEGORY_VIDEOC_NAVI;
        } else if (type == CategoryFilterType.ANIME) {
            return CATEGORY_ANIME_NAVI;
        } else {
            return "";
        }
    }
}
