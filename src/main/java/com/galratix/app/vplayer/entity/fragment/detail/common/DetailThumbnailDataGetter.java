package com.galratix.app.vplayer.entity.fragment.detail.common;

import java.util.List;

//作品詳細画面のサムネイル外の追加データ取得のインタフェース
public interface DetailThumbnailDataGetter {

    // サイズLのサムネイル画像を取得
    List<String> getLargeThumbnailList();

    // 普通に取得して良いサムネイル画像
    List<String> getVisibleItemsForThumbnailList();

    // パッケージフラグ立って取得方法を変えるサムネイル画像
    List<String> getInvisibleItemsForThumbnailList();

    // サムネイルの説明文取得用のリソース
    String getThumbnailDescriptionRes();

}
