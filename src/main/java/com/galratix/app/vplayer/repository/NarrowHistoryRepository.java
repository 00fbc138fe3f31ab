/*
 * Contract for the narrow-history store: write methods return nothing, and read methods deliver
 * their result through a RepositoryListener instead of a return value.
 */
package com.galratix.app.vplayer.repository;

import com.galratix.app.vplayer.entity.ContentListEntity;

public interface NarrowHistoryRepository {

  void insert(ContentListEntity contentListEntity, String floorName, String refineText, boolean lockFlag);

  void delete();

  void selectItem(String floorName, String keyword, RepositoryListener repositoryListener);

  void getCount(RepositoryListener repositoryListener);

  void selectAll(RepositoryListener repositoryListener);

  void updateLockFlag(boolean lockFlag, int id);

  void deleteOldHistory(int overDataCount);

  void updateId(String keyword, int narrowHistoryId);
}
