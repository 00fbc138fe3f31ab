/*
 * Contract for storing the purchased caching status and the latest fetch date; fetch delivers its
 * result through a listener instead of returning it.
 */
package com.galratix.app.vplayer.repository;

import com.galratix.app.vplayer.data.datastore.PurchasedCachingStatus;

public interface PurchasedCachingRepository {

  /**
   * SharedPreferenceからデータ取得
   */
  void fetch(RepositoryListener repositoryListener);

  /**
   * SharedPreferenceへデータ保存
   */
  void update(PurchasedCachingStatus status, String fetchingDate);

  /**
   * 全てのデータをクリア
   */
  void clear();
}
