/*
 * Holds the search conditions of a content list as single string fields and lists of values. The
 * fields are filled from a parameter map, refined one value at a time, and turned into either a
 * URL query string or an ordered map and its JSON. init runs in both constructors before anything
 * else, so the lists start empty rather than null and sort starts as ranking.
 */
package com.galratix.app.vplayer.entity;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.utility.StringUtil;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ContentListEntity implements Serializable, Cloneable {

    public static final String SERIALIZABLE_KEY = "content_list_serializable_key";
    private static final long serialVersionUID  = 2048809799279522293L;

    /**
     * Names read from the map in addParams and written as parameter names by getUrlParams and
     * getParams.
     */
    public static final String KEY_ARTICLE      = "article";
    public static final String KEY_SORT         = "sort";
    public static final String KEY_KEYWORD      = "keyword";
    public static final String KEY_ACTRESS      = "actress";
    public static final String KEY_HISTRION     = "histrion";
    public static final String KEY_MAKER        = "maker";
    public static final String KEY_LABEL        = "label";
    public static final String KEY_SERIES       = "series";
    public static final String KEY_DIRECTOR     = "director";
    public static final String KEY_AUTHOR       = "author";
    public static final String KEY_CID          = "cid";
    public static final String KEY_PRICE_MAX    = "price_max";
    public static final String KEY_PRICE_MIN    = "price_min";
    public static final String KEY_TRANS_TYPE   = "trans_type";
    public static final String KEY_YEAR         = "year";
    public static final String KEY_CHANNEL      = "channel";
    public static final String KEY_DEVICE       = "device";
    public static final String KEY_SUBDEVICE    = "subdevice";
    public static final String KEY_PLAY_BEGIN   = "play_begin";
    public static final String KEY_ARTICLE_ID   = "article_id";
    public static final String KEY_CAMPAIGN     = "campaign";
    public static final String KEY_DELIVERY_FLAG= "delivery_flag";
    public static final String KEY_RESERVE      = "reserve";
    public static final String KEY_SEARCHSTR    = "searchstr";
    public static final String KEY_RELEASE      = "release";
    public static final String KEY_ENABLE_FLAG  = "enable_flag";

    /**
     * The article values actress, label, maker and series equal the names of matching keys above.
     * That is what lets addParams turn an article and article_id pair into one of those keys.
     */
    public static final String VALUE_RELEASE_RECENT = "recent";
    public static final String VALUE_ARTICLE_ACTRESS = "actress";
    public static final String VALUE_ARTICLE_ACTOR = "actor";
    public static final String VALUE_ARTICLE_LABEL = "label";
    public static final String VALUE_ARTICLE_MAKER = "maker";
    public static final String VALUE_ARTICLE_SERIES = "series";
    public static final String VALUE_SORT_RANKING = "ranking";
    public static final String VALUE_SORT_DATE = "date";

    public String article;               //article; actress maker series label keyword
    public String articleId;

    public String channel;            //動画種別（チャンネル)
    public String deliveryFlag;             //配信中のみ
    public String device;             //配信デバイス

    public String sort;               //並び順
    public String priceMax;           //価格上限
    public String priceMin;           //価格下限
    public String playBegin;          //再生時間

    public String reserve;            //予約商品

    public String searchstr;          //フリーワード
    public String release;            //リリース期間

    public String contentId;          //品番

    public String transferType;
    public String year;

    /**
     * Each list is joined with commas in getUrlParams and put as a list in getParams; ngram
     * appears in neither.
     */
    private List<String> keyword;
    private List<String> actress;
    private List<String> histrion;        //コンテンツ登場人物
    private List<String> maker;
    private List<String> label;
    private List<String> series;
    private List<String> director;
    private List<String> author;
    private List<String> ngram;
    private String campaign;


    /**
     * The getters hand out the lists themselves, so changes made through them show in the query or
     * map built later.
     */
    public List<String> getKeyword() {
        return keyword;
    }

    public List<String> getActress() {
        return actress;
    }

    public List<String> getHistrion() {
        return histrion;
    }

    public List<String> getMaker() {
        return maker;
    }

    public List<String> getLabel() {
        return label;
    }

    public List<String> getSeries() {
        return series;
    }

    public List<String> getDirector() {
        return director;
    }

    public List<String> getAuthor() {
        return author;
    }

    public String getCampaign() {
        return campaign;
    }

    public List<String> getNgram() {
        return ngram;
    }

    public void setNgram(List<String> ngrams) {
        ngram = ngrams;
    }


    /**
     * init must run before addParams, because addParams appends to the lists that init creates.
     */
    public ContentListEntity() {
        init();
    }

    public ContentListEntity(Map<String, String> params) {
        init();
        addParams(params);
    }

    @Override
    public ContentListEntity clone() {
        // The condition lists are copied, so adding a keyword to the clone leaves the original as
        // it was.
        ContentListEntity entity = null;

        try {
            // super.clone copies fields shallowly, so every list must be replaced. The strings can
            // stay shared because they cannot change.
            entity = (ContentListEntity) super.clone();
            entity.keyword = new ArrayList<>(keyword);
            entity.actress = new ArrayList<>(actress);
            entity.histrion = new ArrayList<>(histrion);
            entity.maker = new ArrayList<>(maker);
            entity.label = new ArrayList<>(label);
            entity.series = new ArrayList<>(series);
            entity.director = new ArrayList<>(director);
            entity.author = new ArrayList<>(author);
            entity.ngram = new ArrayList<>(ngram);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return entity;
    }

    private void init() {
        article     = "";
        year        = "";
        articleId   = "";
        priceMin    = "";
        priceMax    = "";
        contentId   = "";
        reserve     = "";
        transferType= "";
        channel     = "";
        device      = "";
        playBegin   = "";
        sort        = VALUE_SORT_RANKING;
        deliveryFlag = "0";
        searchstr   = "";
        release     = "";
        ngram       = new ArrayList<>();
        keyword     = new ArrayList<>();
        actress     = new ArrayList<>();
        histrion    = new ArrayList<>();
        maker       = new ArrayList<>();
        label       = new ArrayList<>();
        series      = new ArrayList<>();
        director    = new ArrayList<>();
        author      = new ArrayList<>();
        campaign    = "";
    }

    /**
     * Copies each key present into its field, and appends each list key as one more entry, so
     * repeated calls add conditions instead of replacing them.
     */
    public void addParams(Map<String, String> params) {
        if (params.containsKey(KEY_ARTICLE)) {
            article = params.get(KEY_ARTICLE);
        }

        if (params.containsKey(KEY_ARTICLE_ID)) {
            articleId = params.get(KEY_ARTICLE_ID);
        }

        // article と article_id の組を article の値をキーとするパラメータに置き換える
        if (params.containsKey(KEY_ARTICLE_ID) && params.containsKey(KEY_ARTICLE)) {
            // For example, article actress with article_id 123 becomes the entry actress=123,
            // which the actress step below adds to the actress list. This changes the caller's
            // map, which must accept put and remove.
            params.put(params.get(KEY_ARTICLE), params.get(KEY_ARTICLE_ID));
            params.remove(KEY_ARTICLE_ID);
            params.remove(KEY_ARTICLE);
        }

        if (params.containsKey(KEY_SORT)) {
            sort = params.get(KEY_SORT);
        }

        if (params.containsKey(KEY_CID)) {
            contentId = params.get(KEY_CID);
        }

        if (params.containsKey(KEY_TRANS_TYPE)) {
            transferType = params.get(KEY_TRANS_TYPE);
        }

        if (params.containsKey(KEY_PRICE_MIN)) {
            priceMin = params.get(KEY_PRICE_MIN);
        }

        if (params.containsKey(KEY_PRICE_MAX)) {
            priceMax = params.get(KEY_PRICE_MAX);
        }

        if (params.containsKey(KEY_RESERVE)) {
            reserve = params.get(KEY_RESERVE);
        }

        if (params.containsKey(KEY_YEAR)) {
            year = params.get(KEY_YEAR);
        }

        if (params.containsKey(KEY_CHANNEL)) {
            channel = params.get(KEY_CHANNEL);
        }

        if (params.containsKey(KEY_DEVICE)) {
            device = params.get(KEY_DEVICE);
        }

        // Checked after device, so a subdevice value replaces a device value given in the same
        // map.
        if (params.containsKey(KEY_SUBDEVICE)) {
            device = params.get(KEY_SUBDEVICE);
        }

        if (params.containsKey(KEY_PLAY_BEGIN)) {
            playBegin = params.get(KEY_PLAY_BEGIN);
        }

        if (params.containsKey(KEY_DELIVERY_FLAG)) {
            deliveryFlag = params.get(KEY_DELIVERY_FLAG);
        }

        if (params.containsKey(KEY_SEARCHSTR)) {
            searchstr = params.get(KEY_SEARCHSTR);
        }

        if (params.containsKey(KEY_RELEASE)) {
            release = params.get(KEY_RELEASE);
        }

        if (params.containsKey(KEY_KEYWORD)) {
            String value = params.get(KEY_KEYWORD);
            keyword.add(value);
            // Adding keyword 6565 clears any earlier campaign. When campaign is in the same map,
            // the campaign step below sets it again and drops 6565 from the keywords.
            if (value.equals("6565")) {
                campaign = "";
            }
        }

        if (params.containsKey(KEY_ACTRESS)) {
            actress.add(
                    params.get(KEY_ACTRESS)
            );
        }

        if (params.containsKey(KEY_HISTRION)) {
            histrion.add(
                    params.get(KEY_HISTRION)
            );
        }

        if (params.containsKey(KEY_MAKER)) {
            maker.add(
                    params.get(KEY_MAKER)
            );
        }

        if (params.containsKey(KEY_LABEL)) {
            label.add(
                    params.get(KEY_LABEL)
            );
        }

        if (params.containsKey(KEY_SERIES)) {
            series.add(
                    params.get(KEY_SERIES)
            );
        }

        if (params.containsKey(KEY_DIRECTOR)) {
            director.add(
                    params.get(KEY_DIRECTOR)
            );
        }

        if (params.containsKey(KEY_AUTHOR)) {
            author.add(
                    params.get(KEY_AUTHOR)
            );
        }

        if (params.containsKey(KEY_CAMPAIGN)) {
            campaign = params.get(KEY_CAMPAIGN);
            // List.remove(Object) drops only the first "6565" entry.
            keyword.remove("6565");
        }

    }

    /**
     * Skips values the isEmpty check treats as empty; duplicates are kept.
     */
    public void addNgrams(String nWord) {
        if (DmmCommonUtil.isEmpty(nWord)) return;
        ngram.add(nWord);
    }

    //検索条件の追加
    public void addSearchParam(String key, String value) {
        // Only actress, person1, keyword, series, label and maker are handled; any other key is
        // ignored. A value already in the list is added again.
        switch (key) {
            case VALUE_ARTICLE_ACTRESS:
            case "person1":
                actress.add(value);
                break;
            case KEY_KEYWORD:
                keyword.add(value);
                break;
            case KEY_SERIES:
                series.add(value);
                break;
            case KEY_LABEL:
                label.add(value);
                break;
            case KEY_MAKER:
                maker.add(value);
                break;
            default:
                break;
        }
    }

    //絞り込みを落とすための削除メソッド
    public void removeSearchParam(String key, String value) {
        // List.remove(Object) drops the first equal entry only, so a value added twice needs two
        // calls, and an absent value leaves the list unchanged.
        switch (key) {
            case VALUE_ARTICLE_ACTRESS:
            case "person1":
                actress.remove(value);
                break;
            case KEY_KEYWORD:
                keyword.remove(value);
                break;
            case KEY_SERIES:
                series.remove(value);
                break;
            case KEY_LABEL:
                label.remove(value);
                break;
            case KEY_MAKER:
                maker.remove(value);
                break;
            default:
                break;
        }
    }


    //URLパラメータ文字列を生成
    public String getUrlParams() {
        // Builds the query in a fixed order: sort, device, searchstr, release, the eight name
        // lists, then campaign, with values appended as they stand. For example, sort ranking with
        // keywords a and b gives "?sort=ranking&keyword=a,b". With nothing set the result is an
        // empty string.
        List<String> params = new ArrayList<>();

        if (!DmmCommonUtil.isEmpty(sort)) {
            params.add(KEY_SORT + "=" + sort);
        }

        if (!DmmCommonUtil.isEmpty(device)) {
            params.add(KEY_DEVICE + "=" + device);
        }

        if (!DmmCommonUtil.isEmpty(searchstr)) {
            params.add(KEY_SEARCHSTR +"=" + searchstr);
        }

        if (!DmmCommonUtil.isEmpty(release)) {
            params.add(KEY_RELEASE +"=" + release);
        }

        if (!DmmCommonUtil.isEmpty(keyword)) {
            params.add(KEY_KEYWORD + "=" + StringUtil.joinToString(keyword, ","));
        }

        if (!DmmCommonUtil.isEmpty(actress)) {
            params.add(KEY_ACTRESS + "=" + StringUtil.joinToString(actress, ","));
        }

        if (!DmmCommonUtil.isEmpty(histrion)) {
            params.add(KEY_HISTRION + "=" + StringUtil.joinToString(histrion, ","));
        }

        if (!DmmCommonUtil.isEmpty(maker)) {
            params.add(KEY_MAKER + "=" + StringUtil.joinToString(maker, ","));
        }

        if (!DmmCommonUtil.isEmpty(label)) {
            params.add(KEY_LABEL + "=" + StringUtil.joinToString(label, ","));
        }

        if (!DmmCommonUtil.isEmpty(series)) {
            params.add(KEY_SERIES + "=" + StringUtil.joinToString(series, ","));
        }

        if (!DmmCommonUtil.isEmpty(director)) {
            params.add(KEY_DIRECTOR + "=" + StringUtil.joinToString(director, ","));
        }

        if (!DmmCommonUtil.isEmpty(author)) {
            params.add(KEY_AUTHOR + "=" + StringUtil.joinToString(author, ","));
        }

        if (!DmmCommonUtil.isEmpty(campaign)) {
            params.add(KEY_CAMPAIGN + "=" + campaign);
        }
        // The "?" is added only when at least one part exists.
        return (!DmmCommonUtil.isEmpty(params)) ? "?" + StringUtil.joinToString(params, "&") : "";
    }

    /**
     * Returns the JSON of getParams followed by one space, or null when getParams is empty. Since
     * init sets sort to ranking, a fresh entity gives {"sort":"ranking"} plus the space.
     */
    public String getFormatParams() {
        StringBuilder res = new StringBuilder();

        Gson gson = new Gson();
        Map<String, Object> params = getParams();
        if (!DmmCommonUtil.isEmpty(params)) {
            res.append(gson.toJson(params))
                    .append(" ");
        }


        return (!res.toString().isEmpty()) ? res.toString() : null;
    }

    /**
     * LinkedHashMap keeps insertion order: device, release, reserve, searchstr, sort, the eight
     * lists, then campaign. Unlike getUrlParams this includes reserve, and the lists go in as the
     * entity's own list objects.
     */
    public Map<String, Object> getParams() {
        Map<String, Object> params = new LinkedHashMap<>();

        if (!DmmCommonUtil.isEmpty(device)) {
            params.put(KEY_DEVICE, device);
        }

        if (!DmmCommonUtil.isEmpty(release)) {
            params.put(KEY_RELEASE, release);
        }

        if (!DmmCommonUtil.isEmpty(reserve)) {
            params.put(KEY_RESERVE, reserve);
        }

        if (!DmmCommonUtil.isEmpty(searchstr)) {
            params.put(KEY_SEARCHSTR, searchstr);
        }

        if (!DmmCommonUtil.isEmpty(sort)) {
            params.put(KEY_SORT, sort);
        }

        if (!DmmCommonUtil.isEmpty(keyword)) {
            params.put(KEY_KEYWORD, keyword);
        }

        if (!DmmCommonUtil.isEmpty(actress)) {
            params.put(KEY_ACTRESS, actress);
        }

        if (!DmmCommonUtil.isEmpty(histrion)) {
            params.put(KEY_HISTRION, histrion);
        }

        if (!DmmCommonUtil.isEmpty(maker)) {
            params.put(KEY_MAKER, maker);
        }

        if (!DmmCommonUtil.isEmpty(label)) {
            params.put(KEY_LABEL, label);
        }

        if (!DmmCommonUtil.isEmpty(series)) {
            params.put(KEY_SERIES, series);
        }

        if (!DmmCommonUtil.isEmpty(director)) {
            params.put(KEY_DIRECTOR, director);
        }

        if (!DmmCommonUtil.isEmpty(author)) {
            params.put(KEY_AUTHOR, author);
        }

        if (!DmmCommonUtil.isEmpty(campaign)) {
            params.put(KEY_CAMPAIGN, campaign);
        }

        return params;
    }

}
