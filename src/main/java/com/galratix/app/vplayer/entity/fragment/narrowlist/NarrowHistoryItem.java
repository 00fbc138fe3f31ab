/*
 * Turns the narrowing parameters held in a ContentListEntity into a flat, ordered list of
 * NarrowHistoryItem entries, each with a key, a raw value and a display title, and later undoes
 * one such entry. formatHistoryData builds the list. When the user taps an entry,
 * deleteContentListData clears or removes that one parameter on the entity, and deleteHistoryData
 * drops the matching entry from the list. Both delete methods match on searchKey and searchValue,
 * so the keys written by formatHistoryData must be the same SEARCH_KEY constants that
 * deleteContentListData branches on.
 */
package com.galratix.app.vplayer.entity.fragment.narrowlist;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.entity.ContentListEntity;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class NarrowHistoryItem implements Serializable {
    public static final String SERIALIZABLE_KEY = "narrow_history_item_list_serializable_key";

    /**
     * Parameter names used as searchKey. The eight from keyword to author are list-valued and are
     * removed one value at a time; the others are single values that are cleared outright.
     */
    private static final String SEARCH_KEY_DEVICE = "device";   // 商品タイプ
    private static final String SEARCH_KEY_RESERVE = "reserve";     // 予約商品のみ
    private static final String SEARCH_KEY_RELEASE = "release";     // 最新作・準新作
    private static final String SEARCH_KEY_SEARCHSTR = "searchstr";   // フリーワード検索
    private static final String SEARCH_KEY_KEYWORD = "keyword";     // 作品タイトル
    private static final String SEARCH_KEY_ACTRESS = "actress";     // 出演者
    private static final String SEARCH_KEY_HISTRION = "histrion";   // 声優
    private static final String SEARCH_KEY_MAKER = "maker";         // メーカー
    private static final String SEARCH_KEY_LABEL = "label";         // レーベル
    private static final String SEARCH_KEY_SERIES = "series";       // シリーズ・シリーズコード
    private static final String SEARCH_KEY_DIRECTOR = "director";   // 監督
    private static final String SEARCH_KEY_AUTHOR = "author";       // 著者
    private static final String SEARCH_KEY_CAMPAIGN = "campaign";   // キャンペーン

    /**
     * Compared against the release value; any other non-empty release is shown as 準新作.
     */
    private static final String VALUE_LATEST = "latest";
    private static final String VALUE_DEVICE_VIDEO = "video";
    private static final String VALUE_DEVICE_VR = "vr";

    /**
     * Display text for the entry; formatHistoryData sets it only for device, reserve, release and
     * searchstr entries.
     */
    public String title;
    /**
     * Parameter name, one of the SEARCH_KEY constants; deleteContentListData switches on it to
     * choose between clearing and removing.
     */
    public String searchKey;
    public String searchValue;

    public void setTitle( String keyword ) {
        title = keyword;
    }

    public String getTitle() {
        return title;
    }

    public void setSearchKey( String searchKey ) {
        this.searchKey = searchKey;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchValue( String searchValue ) {
        this.searchValue = searchValue;
    }

    public String getSearchValue() {
        return searchValue;
    }

    /**
     * 絞り込み履歴リスト用
     * @param contentListEntityData 絞り込みパラメータが入ってるAPIEntityクラスのdata
     * @return 絞り込み履歴用のリストデータ
     */
    public static List<NarrowHistoryItem> formatHistoryData( ContentListEntity contentListEntityData ) {
        // LinkedList keeps insertion order, so the history lists device, reserve, release and the
        // search word first, then each list-valued parameter in the order below, and campaign
        // last.
        List<NarrowHistoryItem> formattedList = new LinkedList<>();

        // 商品タイプ
        if ( !DmmCommonUtil.isEmpty( contentListEntityData.device ) ) {
            String deviceTitle;
            // Only vr and video get a label; any other device value maps to an empty title, and
            // the check below then makes no entry. For example, device "vr" gives an entry with
            // value "vr" and title VRのみ.
            switch (contentListEntityData.device) {
                case VALUE_DEVICE_VR: deviceTitle = "VRのみ"; break;
                case VALUE_DEVICE_VIDEO: deviceTitle = "2Dのみ"; break;
                default: deviceTitle = ""; break;
            }
            if ( !DmmCommonUtil.isEmpty( deviceTitle ) ) {
                NarrowHistoryItem narrowHistoryItem = new NarrowHistoryItem();
                narrowHistoryItem.setSearchKey( SEARCH_KEY_DEVICE );
                narrowHistoryItem.setSearchValue( contentListEntityData.device );
                narrowHistoryItem.setTitle( deviceTitle );
                formattedList.add( narrowHistoryItem );
            }
        }
        // 予約商品
        if ( !DmmCommonUtil.isEmpty( contentListEntityData.reserve ) ) {
            // The title is fixed, while the raw reserve value is kept as searchValue for matching
            // later.
            NarrowHistoryItem narrowHistoryItem = new NarrowHistoryItem();
            narrowHistoryItem.setSearchKey( SEARCH_KEY_RESERVE );
            narrowHistoryItem.setSearchValue( contentListEntityData.reserve );
            narrowHistoryItem.setTitle( "予約商品" );
            formattedList.add( narrowHistoryItem );
        }
        // 最新作・準新作
        if ( !DmmCommonUtil.isEmpty( contentListEntityData.release ) ) {
            NarrowHistoryItem narrowHistoryItem = new NarrowHistoryItem();
            narrowHistoryItem.setSearchKey( SEARCH_KEY_RELEASE );
            narrowHistoryItem.setSearchValue( contentListEntityData.release );
            // This is an exact match on "latest": release "latest" shows 最新作, and any other
            // non-empty value shows 準新作.
            narrowHistoryItem.setTitle(contentListEntityData.release.equals(VALUE_LATEST) ? "最新作" : "準新作");
            formattedList.add( narrowHistoryItem );
        }
        // 検索ワード
        if ( !DmmCommonUtil.isEmpty( contentListEntityData.searchstr ) ) {
            NarrowHistoryItem narrowHistoryItem = new NarrowHistoryItem();
            narrowHistoryItem.setSearchKey( SEARCH_KEY_SEARCHSTR );
            narrowHistoryItem.setSearchValue( contentListEntityData.searchstr );
            // The free word is also the title, so the entry shows exactly what was typed.
            narrowHistoryItem.setTitle( contentListEntityData.searchstr );
            formattedList.add( narrowHistoryItem );
        }
        // 作品タイトル
        for ( String keywordParam : contentListEntityData.getKeyword() ) {
            if ( !DmmCommonUtil.isEmpty( keywordParam ) ) {
                NarrowHistoryItem narrowHistoryItem = new NarrowHistoryItem();
                narrowHistoryItem.setSearchKey( SEARCH_KEY_KEYWORD );
                narrowHistoryItem.setSearchValue( keywordParam );
                formattedList.add(narrowHistoryItem);
            }
        }
        // 出演者
        for ( String actressParam : contentListEntityData.getActress() ) {
            if ( !DmmCommonUtil.isEmpty( actressParam ) ) {
                NarrowHistoryItem narrowHistoryItem = new NarrowHistoryItem();
                narrowHistoryItem.setSearchKey( SEARCH_KEY_ACTRESS );
                narrowHistoryItem.setSearchValue( actressParam );
                formattedList.add( narrowHistoryItem );
            }
        }
        // 声優
        for ( String histrionParam : contentListEntityData.getHistrion() ) {
            if ( !DmmCommonUtil.isEmpty( histrionParam ) ) {
                NarrowHistoryItem narrowHistoryItem = new NarrowHistoryItem();
                narrowHistoryItem.setSearchKey( SEARCH_KEY_HISTRION );
                narrowHistoryItem.setSearchValue( histrionParam );
                formattedList.add( narrowHistoryItem );
            }
        }
        // メーカー
        for ( String makerParam : contentListEntityData.getMaker() ) {
            if ( !DmmCommonUtil.isEmpty( makerParam ) ) {
                NarrowHistoryItem narrowHistoryItem = new NarrowHistoryItem();
                narrowHistoryItem.setSearchKey( SEARCH_KEY_MAKER );
                narrowHistoryItem.setSearchValue( makerParam );
                formattedList.add( narrowHistoryItem );
            }
        }
        // レーベル
        for ( String labelParam : contentListEntityData.getLabel() ) {
            if ( !DmmCommonUtil.isEmpty( labelParam ) ) {
                NarrowHistoryItem narrowHistoryItem = new NarrowHistoryItem();
                narrowHistoryItem.setSearchKey( SEARCH_KEY_LABEL );
                narrowHistoryItem.setSearchValue( labelParam );
                formattedList.add( narrowHistoryItem );
            }
        }
        // シリーズ・シリーズコード
        for ( String seriesParam : contentListEntityData.getSeries() ) {
            if ( !DmmCommonUtil.isEmpty( seriesParam ) ) {
                NarrowHistoryItem narrowHistoryItem = new NarrowHistoryItem();
                narrowHistoryItem.setSearchKey( SEARCH_KEY_SERIES );
                narrowHistoryItem.setSearchValue( seriesParam );
                formattedList.add( narrowHistoryItem );
            }
        }
        // 監督
        for ( String directorParam : contentListEntityData.getDirector() ) {
            if ( !DmmCommonUtil.isEmpty( directorParam ) ) {
                NarrowHistoryItem narrowHistoryItem = new NarrowHistoryItem();
                narrowHistoryItem.setSearchKey( SEARCH_KEY_DIRECTOR );
                narrowHistoryItem.setSearchValue( directorParam );
                formattedList.add( narrowHistoryItem );
            }
        }
        // 著者
        for ( String authorParam : contentListEntityData.getAuthor() ) {
            if ( !DmmCommonUtil.isEmpty( authorParam ) ) {
                NarrowHistoryItem narrowHistoryItem = new NarrowHistoryItem();
                narrowHistoryItem.setSearchKey( SEARCH_KEY_AUTHOR );
                narrowHistoryItem.setSearchValue( authorParam );
                formattedList.add( narrowHistoryItem );
            }
        }
        // キャンペーン
        if ( !DmmCommonUtil.isEmpty( contentListEntityData.getCampaign() ) ) {
            NarrowHistoryItem narrowHistoryItem = new NarrowHistoryItem();
            narrowHistoryItem.setSearchKey( SEARCH_KEY_CAMPAIGN );
            narrowHistoryItem.setSearchValue( contentListEntityData.getCampaign() );
            formattedList.add( narrowHistoryItem );
        }

        // An entity with no narrowing set yields an empty list, not null.
        return formattedList;
    }

    /**
     * クリックした履歴アイテムのみを除いたContentListコネクションのパラメータデータを返す
     * @param deleteHistory クリックした履歴
     * @param contentListEntityData 絞り込み時のContentListEntity
     * @return 引数:deleteHistoryを除いたContentListのパラメータデータ
     */
    public static ContentListEntity deleteContentListData( NarrowHistoryItem deleteHistory, ContentListEntity contentListEntityData, String floorName ) {
        // 絞り込みトップに戻るためのparams形式マップ
        Map<String, String> clearNarrowListMap = new LinkedHashMap<>();
        // 履歴で押下されたキーが配列型でなければ、パラメータの初期化を行う。
        if ( !deleteHistory.searchKey.equals( SEARCH_KEY_KEYWORD )
                && !deleteHistory.searchKey.equals( SEARCH_KEY_ACTRESS )
                && !deleteHistory.searchKey.equals( SEARCH_KEY_HISTRION )
                && !deleteHistory.searchKey.equals( SEARCH_KEY_MAKER )
                && !deleteHistory.searchKey.equals( SEARCH_KEY_LABEL )
                && !deleteHistory.searchKey.equals( SEARCH_KEY_SERIES )
                && !deleteHistory.searchKey.equals( SEARCH_KEY_DIRECTOR )
                && !deleteHistory.searchKey.equals( SEARCH_KEY_AUTHOR ) ) {
            // Single-valued keys are reset by sending an empty string for that parameter through
            // addParams. For example, tapping the reserve entry puts reserve -> "" into the map.
            clearNarrowListMap.put( deleteHistory.searchKey, "" );
            // Clearing device also clears subdevice, so the two are reset together.
            if ( deleteHistory.searchKey.equals( SEARCH_KEY_DEVICE ) ) {
                clearNarrowListMap.put( "subdevice", "" );
            }

            // 初期化するパラメータを反映
            if ( !DmmCommonUtil.isEmpty( clearNarrowListMap ) ) {
                contentListEntityData.addParams(clearNarrowListMap);
            }
        }

        // 配列型かそうじゃないのかで分岐
        switch ( deleteHistory.searchKey ) {
            // List-valued keys skip the reset above and remove only the tapped value, leaving
            // other values of the same key in place. For example, with actress values A and B,
            // tapping A leaves B.
            case SEARCH_KEY_KEYWORD:
            case SEARCH_KEY_ACTRESS:
            case SEARCH_KEY_HISTRION:
            case SEARCH_KEY_MAKER:
            case SEARCH_KEY_LABEL:
            case SEARCH_KEY_SERIES:
            case SEARCH_KEY_DIRECTOR:
            case SEARCH_KEY_AUTHOR:
                // 消すデータと一致する配列の要素を削除
                contentListEntityData.removeSearchParam( deleteHistory.searchKey, deleteHistory.searchValue );
                break;
        }

        // Returns the same entity instance that was passed in, after the changes above.
        return contentListEntityData;
    }

    private static boolean checkClearNgramData( boolean inspectedFlag, String searchKey, String floorName ) {
        return !inspectedFlag || !(  (floorName.equals("videoc") && searchKey.equals( SEARCH_KEY_ACTRESS ) ) || (!floorName.equals("videoc") && searchKey.equals( SEARCH_KEY_LABEL ) ) );
    }

    /**
     * 絞り込み履歴カラのリストを返す
     * @param ignoreData 削除したい絞り込み履歴の要素
     * @param formattedHistoryListData 絞り込み履歴の要素を入れてたリスト
     * @return 引数:ignoreDataを消した絞り込み履歴のリスト
     */
    public static List<NarrowHistoryItem> deleteHistoryData(NarrowHistoryItem ignoreData, List<NarrowHistoryItem> formattedHistoryListData ) {
        // An explicit Iterator lets matches be removed during the walk without a
        // ConcurrentModificationException. Every entry with equal key and value is removed, not
        // just the first one.
        Iterator<NarrowHistoryItem> itr = formattedHistoryListData.iterator();
        while ( itr.hasNext() ) {
            NarrowHistoryItem historyData = itr.next();
            // equals is called on ignoreData's fields, so its searchKey and searchValue must be
            // non-null; a null field in a list entry simply fails to match.
            if ( ignoreData.searchKey.equals(historyData.searchKey) && ignoreData.searchValue.equals(historyData.searchValue) )
                itr.remove();
        }
        // The passed list is changed in place, and the same reference is returned.
        return formattedHistoryListData;
    }

}
