/*
 * Prepares the work information block of the video detail screen from a detail response. The
 * constructor reads everything once into final fields and replaces missing data, content and
 * products with defaults. The getters turn those fields into display values and fall back to the
 * no-data text, or to the shared default map and pair, when a value is absent. Dates and resource
 * strings are formatted in the getters through the stored Context, which must stay usable while
 * they are called.
 */
package com.galratix.app.vplayer.entity.fragment.detail.normal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.util.Pair;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.entity.NaviMap;
import com.galratix.app.vplayer.entity.connection.digital.GetDigitalDetailEntity;
import com.galratix.app.vplayer.entity.connection.util.GetDigitalDetailEntityUtil;
import com.galratix.app.vplayer.utility.ContentsUtil;
import com.galratix.app.vplayer.utility.StringUtil;
import com.galratix.app.vplayer.utility.TimeUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

// 動画詳細の作品情報ViewModel
public class DetailNormalContentsInfoViewModel {
    public final String shopName;

    private final String liveBegin;
    private final boolean isStageLiveContentFlag;
    private final String supportedDevices;
    private final String playTime;
    private final String hdPlayTime;
    private final boolean isReservedContents;
    private final String deliveryBegin;

    /**
     * series, maker and label stay null unless the response has both the object and a non-empty
     * name; their getters then return mDefaultPair.
     */
    private final Pair<String, String> series;
    private final Pair<String, String> maker;
    private final Pair<String, String> label;
    /**
     * The person maps are keyed by id and keep response order; a repeated id keeps its first
     * position but takes the later name.
     */
    private final Map<String, String> actresses = new LinkedHashMap<>();
    private final Map<String, String> actors = new LinkedHashMap<>();
    private final Map<String, String> directors = new LinkedHashMap<>();
    private final String contentTypeData;
    private final String recommendViewingType;
    /**
     * Maps a genre id, or an id or year taken from the genre's url, to a pair of display name and
     * search type.
     */
    private final Map<String, Pair<String, String>> genres = new LinkedHashMap<>();
    private final String mNoData;
    /**
     * mDefaultMap and mDefaultPair are single instances shared by every getter call that has no
     * data to return.
     */
    private final Map<String, String> mDefaultMap;
    private final Pair<String, String> mDefaultPair;
    private Context mContext;

    // コンストラクタ
    public DetailNormalContentsInfoViewModel(Context pContext, GetDigitalDetailEntity pDetailEntity) {
        mContext = pContext;
        // mNoData must be set before getNoDataMap runs, because that map stores it as its only
        // value.
        mNoData = pContext.getString(R.string.digital_detail_nodata);
        mDefaultMap = getNoDataMap();
        // The default pair has a null id and the no-data text as its label.
        mDefaultPair = new Pair<>(null, mNoData);

        // Dataオブジェクトの取得
        GetDigitalDetailEntity.Data data =
                DmmCommonUtil.isEmpty(pDetailEntity.data) ?
                        pDetailEntity.new Data()
                        : pDetailEntity.data;
        // Contentオブジェクトの取得
        GetDigitalDetailEntity.Content content =
                DmmCommonUtil.isEmpty(data.content) ?
                        pDetailEntity.new Content()
                        : data.content;
        // Productsの取得
        LinkedHashMap<String, GetDigitalDetailEntity.Product> products =
                DmmCommonUtil.isEmpty(data.products) ?
                        new LinkedHashMap<String, GetDigitalDetailEntity.Product>()
                        : data.products;

        // ショップ名
        shopName = content.shop;

        // 配信開始日時
        liveBegin = data.liveBegin;

        // 生中継作品か？
        isStageLiveContentFlag = data.isStageLiveContent();

        // 対応機種情報
        supportedDevices = (!DmmCommonUtil.isEmpty(data.device)) ? data.device : mNoData;

        // 再生時間
        playTime = convertIntegerToStringIfNeeded(data.playTime);

        // 再生時間(高画質)
        hdPlayTime = convertIntegerToStringIfNeeded(data.hdPlayTime);

        // 配信開始日時もしくは発売日
        // 予約作品か
        final boolean reservedFlag = !DmmCommonUtil.isEmpty(data.reserve) && data.reserve.reserveFlag;
        // A title counts as reserved only when the reserve flag is set and an approximate release
        // date exists; a reserved title without approxReleaseDate takes the playBegin, then begin,
        // path like any other.
        if (reservedFlag && !DmmCommonUtil.isEmpty(data.approxReleaseDate)) {
            isReservedContents = true;
            deliveryBegin = data.approxReleaseDate;
        } else {
            isReservedContents = false;
            deliveryBegin = !DmmCommonUtil.isEmpty(data.playBegin) ? data.playBegin : data.begin;
        }

        // シリーズ
        series = (!DmmCommonUtil.isEmpty(data.series) && !DmmCommonUtil.isEmpty(data.series.name)) ?
                new Pair<>(data.series.id, data.series.name) : null;

        // メーカー
        maker = (!DmmCommonUtil.isEmpty(data.maker) && !DmmCommonUtil.isEmpty(data.maker.name)) ?
                new Pair<>(data.maker.id, data.maker.name) : null;

        // レーベル
        label = (!DmmCommonUtil.isEmpty(data.label) && !DmmCommonUtil.isEmpty(data.label.name)) ?
                new Pair<>(data.label.id, data.label.name) : null;

        // コンテンツタイプ
        contentTypeData = content.contentType;

        // 女優
        if (!DmmCommonUtil.isEmpty(data.actresses)) {
            // Null entries are skipped, and an actress without a name is still listed under her id
            // with the no-data text.
            for (GetDigitalDetailEntity.Actress actress : data.actresses) {
                if (DmmCommonUtil.isEmpty(actress)) {
                    continue;
                }
                final String name;
                if (!DmmCommonUtil.isEmpty(actress) && !DmmCommonUtil.isEmpty(actress.name)) {
                    name = actress.name;
                } else {
                    name = mNoData;
                }
                actresses.put(actress.id, name);
            }
        }

        // 男優
        if (!DmmCommonUtil.isEmpty(data.actors)) {
            // Same rules as for actresses: null entries are skipped and a missing name becomes the
            // no-data text.
            for (GetDigitalDetailEntity.Actor actor : data.actors) {
                if (DmmCommonUtil.isEmpty(actor)) {
                    continue;
                }
                final String name;
                if (!DmmCommonUtil.isEmpty(actor) && !DmmCommonUtil.isEmpty(actor.name)) {
                    name = actor.name;
                } else {
                    name = mNoData;
                }
                actors.put(actor.id, name);
            }
        }

        // 監督
        if (!DmmCommonUtil.isEmpty(data.directors)) {
            // Same rules as for actresses, applied to directors.
            for (GetDigitalDetailEntity.Director director : data.directors) {
                if (DmmCommonUtil.isEmpty(director)) {
                    continue;
                }
                final String name;
                if (!DmmCommonUtil.isEmpty(director) && !DmmCommonUtil.isEmpty(director.name)) {
                    name = director.name;
                } else {
                    name = mNoData;
                }
                directors.put(director.id, name);
            }
        }

        // 推奨視聴方法 (VRの時のみ)
        String recommendedViewingType = null;
        // Only VR content gets a recommended viewing type: the first product in response order
        // with a non-empty value wins and later products are ignored.
        if (GetDigitalDetailEntityUtil.isVrContent(content.contentType)) {
            for (String recommendedId : products.keySet()) {
                final GetDigitalDetailEntity.Product product = products.get(recommendedId);
                if (!DmmCommonUtil.isEmpty(product)
                        && !DmmCommonUtil.isEmpty(product.recommendedViewingType)) {
                    recommendedViewingType = product.recommendedViewingType;
                    break;
                }
            }
        }
        this.recommendViewingType = recommendedViewingType;

        // ジャンルタグ
        if (DmmCommonUtil.isEmpty(data.keywords)) {
            // This early return ends the constructor, so the genre step has to stay last; anything
            // placed after it would be skipped for titles without keywords.
            return;
        }
        for (GetDigitalDetailEntity.Keyword keyword : data.keywords) {
            // ジャンル名
            final String name;
            if (!DmmCommonUtil.isEmpty(keyword.name)) {
                name = keyword.name;
            } else {
                name = mNoData;
            }
            // A keyword with an id is stored as a plain keyword search. Otherwise the id parameter
            // of its url becomes the key, or failing that its year parameter, with the url's type
            // parameter as the search type. A keyword with neither parameter is left out.
            if (!DmmCommonUtil.isEmpty(keyword.id)) {
                genres.put(keyword.id, new Pair<>(name, "keyword"));
            } else {
                NaviMap naviMap = StringUtil.url2NaviMap(keyword.url);
                String type;
                if (naviMap.params.containsKey("id")) {
                    type = naviMap.params.get("id");
                    genres.put(type, new Pair<>(name, naviMap.params.get("type")));
                } else if (naviMap.params.containsKey("year")) {
                    type = naviMap.params.get("year");
                    genres.put(type, new Pair<>(name, naviMap.params.get("type")));
                }
            }
        }
    }

    /**
     * True when at least one actress was stored, which tells callers whether getActressesOrActors
     * is returning actresses.
     */
    public boolean hasActress() {
        return !DmmCommonUtil.isEmpty(actresses);
    }

    // アクトレスとアクターのどちらかをMapにして返す
    public Map<String, String> getActressesOrActors() {
        // Returns the internal map itself, not a copy. Actors are used only when there are no
        // actresses, and the shared mDefaultMap (empty key to the no-data text) when neither
        // exists.
        if (!DmmCommonUtil.isEmpty(actresses)) {
            return actresses;
        }

        if (!DmmCommonUtil.isEmpty(actors)) {
            return actors;
        }

        return mDefaultMap;
    }

    // ディレクターを返す。存在しない場合はデータなしを返す
    public Map<String, String> getDirectors() {
        return !DmmCommonUtil.isEmpty(directors) ? directors : mDefaultMap;
    }

    // シリーズを返す。存在しない場合はデータなしを返す
    public Pair<String, String> getSeries() {
        return !DmmCommonUtil.isEmpty(series) ? series : mDefaultPair;
    }

    // メーカーを返す。存在しない場合はデータなしを返す
    public Pair<String, String> getMaker() {
        return !DmmCommonUtil.isEmpty(maker) ? maker : mDefaultPair;
    }

    // レーベルを返す。存在しない場合はデータなしを返す
    public Pair<String, String> getLabel() {
        return !DmmCommonUtil.isEmpty(label) ? label : mDefaultPair;
    }

    // コンテンツタイプを返す ※パノラマ、3D ※返さない場合もある
    @Nullable
    public String getContentType() {
        // No recommended type, which covers all non-VR content, gives null; panorama gives the
        // panorama label and every other value the 3D label.
        if (DmmCommonUtil.isEmpty(recommendViewingType)) {
            return null;
        }

        if (GetDigitalDetailEntityUtil.RecommendedViewingType.PANORAMA.equals(recommendViewingType)) {
            return getStringFromResource(R.string.digital_detail_panorama);
        } else {
            return getStringFromResource(R.string.digital_detail_3d);
        }
    }

    // ジャンルを返す
    public Map<String, Pair<String, String>> getGenres() {
        // Empty genres give a fresh one-entry map, with the empty key mapped to the no-data label
        // and a null type.
        if (DmmCommonUtil.isEmpty(genres)) {
            Map<String, Pair<String, String>> map = new HashMap<>();
            map.put("", new Pair<>(mNoData, null));
            return map;
        }
        return genres;
    }

    // 配信開始日時もしくは発売日を返す
    @NonNull
    public String getDeliveryBegin() {
        // 生中継作品は中継期間表記
        if (isStageLiveContentFlag) {
            // A stage live title without liveBegin falls through to the no-data text and never
            // uses deliveryBegin.
            if (!DmmCommonUtil.isEmpty(liveBegin)) {
                // フォーマット: yyyy/MM/dd
                return getStringFromResource(R.string.digital_detail_stage_live_streaming_span,
                        TimeUtil.dateConvertSlashFormat(liveBegin));
            }
        } else if (!DmmCommonUtil.isEmpty(deliveryBegin)) {
            // 予約作品の表記処理
            if (isReservedContents) {
                // ストリーミング開始
                return getStringFromResource(R.string.digital_detail_reserve_streaming_begin,
                        deliveryBegin);
            } else {
                // Non-reserved dates go through the ContentsUtil conversion instead of a resource
                // template.
                return ContentsUtil.convertExpireStr(ContentsUtil.convertDate(deliveryBegin));
            }
        }

        return mNoData;
    }

    // 再生時間を返す
    @NonNull
    public String getPlayTime() {
        // A play time of 120 shows as 120 followed by the minute unit; a zero, negative or missing
        // time was stored as null and shows the no-data text.
        return DmmCommonUtil.isEmpty(playTime) ? mNoData : playTime + mContext.getString(R.string.digital_detail_minute);
    }

    // 対応機種情報を返す
    @NonNull
    public String getSupportedDevices() {
        // supportedDevices already holds the no-data text when the response had no device value.
        return !DmmCommonUtil.isEmpty(supportedDevices) ? supportedDevices : mNoData;
    }

    // 整数型からString型へ
    @Nullable
    private String convertIntegerToStringIfNeeded(Integer data) {
        // Null, zero and negative values all become null, so the getters show the no-data text for
        // them.
        return (DmmCommonUtil.isEmpty(data) || data <= 0) ? null : String.valueOf(data);
    }

    /**
     * Builds the one-entry map, from the empty key to the no-data text, that stands in for empty
     * person lists.
     */
    private Map<String, String> getNoDataMap() {
        Map<String, String> map = new HashMap<>() ;
        map.put("", mNoData);
        return map;
    }

    /**
     * string.xmlから文字列を取得する
     *
     * @param pResourcesId 文字列のリソースID
     * @return resourcesId に対応する文字列
     */
    private String getStringFromResource(@StringRes int pResourcesId, Object... pArgs) {
        // pArgs are passed on as format arguments, as the stage live and reserved date templates
        // need.
        return mContext.getResources().getString(pResourcesId, pArgs);
    }

}
