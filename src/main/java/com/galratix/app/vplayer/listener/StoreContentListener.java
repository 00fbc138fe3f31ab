/*
 * Callbacks that a store content list raises toward its host. They cover item taps with or without
 * floor data, adding a favorite by product ID and thumbnail URL, a tap on the genre header, and
 * the narrow button. The narrow button hands over the narrow entity, the current list, the sort
 * type and the earlier history items. The annotations say which arguments callers must always
 * supply, and floorData in onItemClick is the only one explicitly allowed to be null.
 */
package com.galratix.app.vplayer.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galratix.app.vplayer.entity.ContentEntity;
import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.entity.fragment.narrowlist.NarrowHistoryItem;
import com.galratix.app.vplayer.entity.fragment.narrowlist.NarrowListEntity;
import com.galratix.app.vplayer.parts.store.FloorData;

import java.util.List;

/**
 * The two onClick overloads differ only in whether a FloorData comes with the tapped list entity.
 */
public interface StoreContentListener {

    /**
     * タブレットでコンテンツリストをタップ時
     *
     * @param entity コンテンツ
     */
    void onItemClick(@NonNull ContentEntity entity, @Nullable FloorData floorData);

    /**
     * コンテンツリストをタップ時
     *
     * @param listEntity フロアエンティティ
     * @param data         フロアデータ
     */
    void onClick(@NonNull ContentListEntity listEntity, @NonNull FloorData data);

    /**
     * コンテンツリストをタップ時
     *
     * @param entity フロアエンティティ
     */
    void onClick(@NonNull ContentListEntity entity);

    /**
     * お気に入りボタンタップ
     *
     * @param productId コンテンツID
     * @param imageUrl サムネイルURL
     */
    void onClickAddFavorite(String productId, String imageUrl);

    /**
     * コンテンツリストヘッダーのジャンル文字列をタップ
     */
    void onClickGenreFromContentList();

    /**
     * 絞り込みボタンタップ
     */
    void onClickNarrowButton(@NonNull NarrowListEntity narrowListEntity, @NonNull ContentListEntity entity, @NonNull String sortType, List<NarrowHistoryItem> historyItems);
}
