/*
 * Maps the free video detail reply into Gson-bound classes and adds helpers that derive values
 * from loosely typed JSON. Data keeps actress, maker, keyword and series as raw Objects because
 * they may arrive as an object or an array; the matching getters convert them once into Keyword
 * lists or a single Keyword and cache the result in the paired field. The mutualLinks map, keyed
 * by the MUTUAL_LINK constants, drives the monthly, nijigen and digital helpers, which pick a link
 * and then parse its url through MutualLink's getters, each caching the segment it parses.
 * FreeItem parses its own link and image HTML in a similar way.
 */
package com.galratix.app.vplayer.entity.connection.freevideo;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class GetFreeDetailEntity extends ApiResult implements Serializable {
    private static final long serialVersionUID = 7396173586220464827L;
    /**
     * This key is looked up in MutualLink.crossdevice; the other three are keys of
     * Data.mutualLinks.
     */
    public static final String MUTUAL_LINK_ANDROID = "is_android";
    public static final String MUTUAL_LINK_DIGITAL = "digital";
    public static final String MUTUAL_LINK_MONTHLY = "monthly";
    public static final String MUTUAL_LINK_NIJIGEN = "nijigen";

    public Data data;

    public class Data implements Serializable {
        @SerializedName(value = "content_data")
        public ContentData contentData;

        @SerializedName(value = "flash")
        public Content content;

        @SerializedName(value = "title")
        public String title;

        /**
         * Kept raw because Gson builds an Object field as a LinkedTreeMap for a JSON object or as
         * an ArrayList for an array; getActress converts it and caches the list in actressData.
         */
        @SerializedName(value = "actress")
        private Object actress;
        private ArrayList<Keyword> actressData;

        @SerializedName(value = "maker")
        private Object maker;
        private ArrayList<Keyword> makerData;

        @SerializedName(value = "keyword")
        private Object keyword;
        private ArrayList<Keyword> keywordData;

        /**
         * series may arrive as an object or an array; getSeries turns only the object form into a
         * cached Keyword.
         */
        @SerializedName(value = "series")
        private Object series;
        private Keyword seriesData;

        /**
         * Keys are the MUTUAL_LINK constants, and the helpers below test for digital, nijigen and
         * monthly.
         */
        @SerializedName(value = "MutualLink")
        public Map<String, MutualLink> mutualLinks;

        @SerializedName(value = "recommend")
        public Map<String, FreeItem> freeItems;

        @SerializedName(value = "all_play_count")
        public String allPlayCount;

        @SerializedName(value = "description")
        public String description;

        @SerializedName(value = "package_img_src")
        public String packageImgUrl;

        /**
         *  月額動画コンテンツかどうかを判別
         * @return true:月額動画コンテンツのフリーコンテンツ / false:月額動画コンテンツ以外のフリーコンテンツ
         * */
        public boolean isMonthly() {
            // Only the presence of the monthly key counts here, not the contents of its link.
            return (
                    mutualLinks != null
                        && mutualLinks.containsKey(GetFreeDetailEntity.MUTUAL_LINK_MONTHLY)
            );
        }

        /**
         *  にじげんコンテンツかどうかを判別
         * @return true:にじげんコンテンツ / false:にじげんコンテンツ以外
         * */
        public boolean isNijigen() {
            if (mutualLinks != null) {
                // A digital link takes precedence, so a reply with both digital and nijigen links
                // is not treated as nijigen.
                if (mutualLinks.containsKey(GetFreeDetailEntity.MUTUAL_LINK_DIGITAL)) {
                    return false;
                } else if (mutualLinks.containsKey(GetFreeDetailEntity.MUTUAL_LINK_NIJIGEN)) {
                    return true;
                }
            }

            return false;
        }

        public String getDigitalContentId() {
            // Prefers the digital link's content id; otherwise a nijigen link counts only when the
            // first segment of its url is digital, so the url /digital/shop/type/cid=ab12/ yields
            // ab12 while /other/shop/type/cid=ab12/ yields null.
            if (mutualLinks != null) {
                if (mutualLinks.containsKey(GetFreeDetailEntity.MUTUAL_LINK_DIGITAL)) {
                    return mutualLinks.get(GetFreeDetailEntity.MUTUAL_LINK_DIGITAL).getContentId();
                } else if (mutualLinks.containsKey(GetFreeDetailEntity.MUTUAL_LINK_NIJIGEN)) {
                    String serviceName =
                            mutualLinks.get(GetFreeDetailEntity.MUTUAL_LINK_NIJIGEN).getServiceName();
                    if (serviceName == null || serviceName.isEmpty()) {
                        return null;
                    } else if (serviceName.equals("digital")) {
                        return mutualLinks.get(GetFreeDetailEntity.MUTUAL_LINK_NIJIGEN).getContentId();
                    }
                }
            }

            return null;
        }

        public String getDigitalShopName() {
            // Picks the link the same way as getDigitalContentId but returns the second url
            // segment instead, such as shop for /digital/shop/type/cid=ab12/.
            if (mutualLinks != null) {
                if (mutualLinks.containsKey(GetFreeDetailEntity.MUTUAL_LINK_DIGITAL)) {
                    return mutualLinks.get(GetFreeDetailEntity.MUTUAL_LINK_DIGITAL).getShopName();
                } else if (mutualLinks.containsKey(GetFreeDetailEntity.MUTUAL_LINK_NIJIGEN)) {
                    String serviceName =
                            mutualLinks.get(GetFreeDetailEntity.MUTUAL_LINK_NIJIGEN).getServiceName();
                    if (serviceName == null || serviceName.isEmpty()) {
                        return null;
                    } else if (serviceName.equals("digital")) {
                        return mutualLinks.get(GetFreeDetailEntity.MUTUAL_LINK_NIJIGEN).getShopName();
                    }
                }
            }

            return null;
        }

        /**
         * 月額動画コンテンツ紐付くコンテンツID取得<br>
         *     フリーコンテンツ⇒月額動画コンテンツ
         *
         * @return 月額動画コンテンツ紐付くのコンテンツID
         * */
        public String getMonthlyContentId() {
            if (mutualLinks != null && mutualLinks.containsKey(GetFreeDetailEntity.MUTUAL_LINK_MONTHLY)) {
                return mutualLinks.get(GetFreeDetailEntity.MUTUAL_LINK_MONTHLY).getContentId();
            }

            return null;
        }

        /**
         * 月額動画コンテンツ紐付くショップ名取得<br>
         *     フリーコンテンツ⇒月額動画コンテンツ
         *
         * @return 月額動画コンテンツ紐付くのショップ名
         * */
        public String getMonthlyShopName() {
            if (mutualLinks != null && mutualLinks.containsKey(GetFreeDetailEntity.MUTUAL_LINK_MONTHLY)) {
                return mutualLinks.get(GetFreeDetailEntity.MUTUAL_LINK_MONTHLY).getShopName();
            }

            return null;
        }

        /**
         * Returns the third url segment of the monthly link, with a dash turned into an empty
         * string by getDreamType.
         */
        public String getMonthlyDreamType() {
            if (mutualLinks != null && mutualLinks.containsKey(GetFreeDetailEntity.MUTUAL_LINK_MONTHLY)) {
                return mutualLinks.get(GetFreeDetailEntity.MUTUAL_LINK_MONTHLY).getDreamType();
            }

            return null;
        }

        @SuppressWarnings("unchecked")
        public ArrayList<Keyword> getActress() {
            // A cached list returns at once, so the raw field is converted only on the first call;
            // an empty JSON array still caches an empty list.
            if (actressData != null) return actressData;
            if (actress == null) return null;

            // In the object form, each entry value must itself be a map whose id and name strings
            // fill one Keyword; the entry keys are ignored, and order follows the JSON because
            // LinkedTreeMap keeps insertion order.
            if (actress instanceof LinkedTreeMap) {
                actressData = new ArrayList<>();

                for(Map.Entry<String, Object> entry : ((LinkedTreeMap<String, Object>) actress).entrySet()) {
                    Keyword keyword = new Keyword();
                    Map<String, String> map = ((Map<String, String>) entry.getValue());

                    // A missing id or name leaves that Keyword field null.
                    if (map.containsKey("id")) {
                        keyword.id = map.get("id");
                    }
                    if (map.containsKey("name")) {
                        keyword.name = map.get("name");
                    }
                    actressData.add(keyword);
                }

                return actressData;
            }

            // In the array form, every element must be a map, and it is read the same way as
            // above.
            if (actress instanceof ArrayList) {
                actressData = new ArrayList<>();

                for (Object object : (ArrayList<Object>) actress) {
                    Keyword keyword = new Keyword();
                    Map<String, String> map = (Map<String, String>) object;

                    if (map.containsKey("id")) {
                        keyword.id = map.get("id");
                    }
                    if (map.containsKey("name")) {
                        keyword.name = map.get("name");
                    }

                    actressData.add(keyword);
                }

                return actressData;
            }

            // Any other JSON type, such as a string, gives null and caches nothing, so later calls
            // check again.
            return null;
        }

        @SuppressWarnings("unchecked")
        public ArrayList<Keyword> getMaker() {
            // Same conversion and caching as getActress, applied to maker and makerData.
            if (makerData != null) return makerData;
            if (maker == null) return null;

            if (maker instanceof LinkedTreeMap) {
                makerData = new ArrayList<>();

                for(Map.Entry<String, Object> entry : ((LinkedTreeMap<String, Object>) maker).entrySet()) {
                    Keyword keyword = new Keyword();
                    Map<String, String> map = ((Map<String, String>) entry.getValue());

                    if (map.containsKey("id")) {
                        keyword.id = map.get("id");
                    }
                    if (map.containsKey("name")) {
                        keyword.name = map.get("name");
                    }
                    makerData.add(keyword);
                }

                return makerData;
            }

            if (maker instanceof ArrayList) {
                makerData = new ArrayList<>();

                for (Object object : (ArrayList<Object>) maker) {
                    Keyword keyword = new Keyword();
                    Map<String, String> map = (Map<String, String>) object;

                    if (map.containsKey("id")) {
                        keyword.id = map.get("id");
                    }
                    if (map.containsKey("name")) {
                        keyword.name = map.get("name");
                    }
                    makerData.add(keyword);
                }

                return makerData;
            }

            return null;
        }

        @SuppressWarnings("unchecked")
        public ArrayList<Keyword> getKeyword() {
            // Same conversion as getActress; inside the loops the local Keyword named keyword
            // shadows the field, but the for-each expression is evaluated before that local
            // exists, so the field is what gets iterated.
            if (keywordData != null) return keywordData;
            if (keyword == null) return null;

            if (keyword instanceof LinkedTreeMap) {
                keywordData = new ArrayList<>();

                for(Map.Entry<String, Object> entry : ((LinkedTreeMap<String, Object>) keyword).entrySet()) {
                    Keyword keyword = new Keyword();
                    Map<String, String> map = ((Map<String, String>) entry.getValue());

                    if (map.containsKey("id")) {
                        keyword.id = map.get("id");
                    }
                    if (map.containsKey("name")) {
                        keyword.name = map.get("name");
                    }
                    keywordData.add(keyword);
                }

                return keywordData;
            }

            if (keyword instanceof ArrayList) {
                keywordData = new ArrayList<>();

                for (Object object : (ArrayList<Object>) keyword) {
                    Keyword keyword = new Keyword();
                    Map<String, String> map = (Map<String, String>) object;

                    if (map.containsKey("id")) {
                        keyword.id = map.get("id");
                    }
                    if (map.containsKey("name")) {
                        keyword.name = map.get("name");
                    }
                    keywordData.add(keyword);
                }

                return keywordData;
            }

            return null;
        }

        @SuppressWarnings("unchecked")
        public Keyword getSeries() {
            // Unlike the list getters, series yields a single Keyword read from an object's id and
            // name.
            if (seriesData != null) return seriesData;
            if (series == null) return null;

            if (series instanceof LinkedTreeMap) {
                seriesData = new Keyword();
                Map<String, String> map = ((Map<String, String>) series);

                if (map.containsKey("id")) {
                    seriesData.id = map.get("id");
                }
                if (map.containsKey("name")) {
                    seriesData.name = map.get("name");
                }

                return seriesData;
            }

            // The array form is not converted; seriesData stays null, so every call reaches this
            // branch again.
            if (series instanceof ArrayList) {
                seriesData = null;

                return null;
            }

            return null;
        }
    }

    /**
     * Only the digital bookmark product id is read from content_data.
     */
    public class ContentData implements Serializable {
        @SerializedName(value = "digital")
        public Digital digital;
    }

    public class Digital implements Serializable {
        @SerializedName(value = "bookmark_product_id")
        public String bookmarkProductId;
    }

    public class Keyword implements Serializable {
        @SerializedName(value = "id")
        public String id;

        @SerializedName(value = "name")
        public String name;
    }

    /**
     * mutualLinkパラメータは複数返って来る場合もあるので、それを加味してます。
    */
    public class MutualLink implements Serializable {
        @SerializedName(value = "name")
        public String name;

        @SerializedName(value = "url")
        public String url;

        @SerializedName(value = "price")
        public String price;

        @SerializedName(value = "currency")
        public String currency;

        /**
         * Holds per-device flags; isAndroid reads the is_android key.
         */
        @SerializedName(value = "crossdevice")
        public Map<String, Boolean> crossdevice;

        /**
         * These caches are filled lazily from url by the getters below; null or an empty string
         * means not yet computed, so a value parsed as empty is parsed again on every call.
         */
        public String mDreamType;
        public String mContentId;
        public String mServiceName;
        public String mShopName;

        public boolean isAndroid() {
            // A missing map or key gives false; otherwise the stored flag is unboxed and returned.
            if (crossdevice != null && crossdevice.containsKey(
                    GetFreeDetailEntity.MUTUAL_LINK_ANDROID)) {
                return crossdevice.get(GetFreeDetailEntity.MUTUAL_LINK_ANDROID);
            }

            return false;
        }

        public String getContentId() {
            // content_id取得
            if (mContentId == null || mContentId.equals("")) {
                // Takes the text between cid= and the next slash: for the url
                // /svc/shop/type/cid=ab12/ the start is 15 and the next slash is at 23, giving
                // ab12; without cid= the cached value is returned unchanged.
                int startPosition = this.url.indexOf("cid=");
                if (startPosition >= 0) {
                    int cidPosition = this.url.indexOf("/", startPosition + 1);
                    mContentId = this.url.substring(startPosition + 4, cidPosition);
                }
            }

            return mContentId;
        }

        public String getServiceName() {
            // サービス名取得
            if (mServiceName == null || mServiceName.equals("")) {
                // The service name is the text between the first slash and the next one, such as
                // svc for /svc/shop/type/cid=ab12/, so it is the first path segment when url
                // starts with a slash.
                int slashStartPosition = this.url.indexOf("/", 0);
                if (slashStartPosition >= 0) {
                    int slashEndPosition = this.url.indexOf("/", slashStartPosition + 1);
                    mServiceName = this.url.substring(slashStartPosition + 1, slashEndPosition);
                }
            }

            return mServiceName;
        }

        public String getShopName() {
            // ショップ名取得
            if (mShopName == null || mShopName.equals("")) {
                // Searching from index 1 skips a leading slash, so the shop name is the second
                // path segment, such as shop for /svc/shop/type/cid=ab12/ with its slashes at 4
                // and 9.
                int slashStartPosition = this.url.indexOf("/", 1);
                if (slashStartPosition >= 0) {
                    int slashEndPosition = this.url.indexOf("/", slashStartPosition + 1);
                    mShopName = this.url.substring(slashStartPosition + 1, slashEndPosition);
                }
            }

            return mShopName;
        }

        public String getDreamType() {
            if (mDreamType == null || mDreamType.equals("")) {
                // The dream type is the third segment: for /svc/shop/type/cid=ab12/ the slashes
                // sit at 4, 9 and 14, giving type.
                int slashStartPosition = this.url.indexOf("/", 1);
                int slashEndPosition = this.url.indexOf("/", slashStartPosition + 1);

                if (slashEndPosition >= 0) {
                    int slashDreamPosition = this.url.indexOf("/", slashEndPosition + 1);
                    mDreamType = this.url.substring(slashEndPosition + 1, slashDreamPosition);

                    // "-"が返ってきた場合は空文字に置換しておく
                    if (mDreamType != null && mDreamType.equals("-")) {
                        mDreamType = "";
                    }
                }
            }

            return mDreamType;
        }
    }

    /**
     * Filled from the flash key; the ids and aspect stay strings as sent.
     */
    public class Content implements Serializable {
        @SerializedName(value = "bip")
        public String bip;

        @SerializedName(value = "bid")
        public String bid;

        @SerializedName(value = "cid")
        public String cid;

        @SerializedName(value = "fid")
        public String fid;

        @SerializedName(value = "aspect")
        public String aspect;

        @SerializedName(value = "bitrates")
        public Bitrate bitrates;

        @SerializedName(value = "content_id")
        public String contentId;

        @SerializedName(value = "guest_id")
        public String guestId;
    }

    public class Bitrate implements Serializable {
        @SerializedName(value = "host")
        public String host;

        @SerializedName(value = "content_id")
        public String contentId;

        @SerializedName(value = "aspect")
        public String aspect;

        @SerializedName(value = "rate")
        public String rate;

        @SerializedName(value = "extension")
        public String extenstion;
    }

    /**
     * Holds one recommended item from the recommend map; its helpers parse the link and the image
     * HTML.
     */
    public class FreeItem implements Serializable {
        @SerializedName(value = "image")
        public String packageImageUrl;

        @SerializedName(value = "title")
        public String title;

        /**
         * all_play_count is an int here but a String in Data.
         */
        @SerializedName(value = "all_play_count")
        public int playCount;

        @SerializedName(value = "link")
        public String contentUrl;

        public String getContentId() {
            // Takes everything after the last cid= and drops every slash, so the link /x/cid=ab12/
            // gives ab12.
            int startPosition = this.contentUrl.lastIndexOf("cid=") + 4;
            return this.contentUrl.substring(startPosition).replace("/", "");
        }

        public String getPackageImageUrl() {
            // 1.URLからサムネイルのURLを抽出
            int startPosition = this.packageImageUrl.indexOf("src=");
            // Without src= the stored value is returned unchanged, so a plain URL passes through.
            if (startPosition < 0) {
                return packageImageUrl;
            }
            // Adding 5 skips src= and its opening quote, and the closing quote found after it ends
            // the URL, so <img src="/i/abpt.jpg"> gives start 10 and the URL /i/abpt.jpg.
            startPosition += 5;

            int endPosition = this.packageImageUrl.indexOf('"', startPosition + 1);
            String url = this.packageImageUrl.substring(startPosition, endPosition);

            // 2.サムネイルサイズをpsサイズに変更する
            if (url.endsWith("pt.jpg")) {
                url = url.replace("pt.jpg", "ps.jpg");
            }

            return url;
        }
    }
}
