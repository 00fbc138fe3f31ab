/*
 * Reads and writes the purchased caching state through PurchasedCachePreferenceEntity's static
 * helpers and holds only the Context they need. fetch runs synchronously on the calling thread and
 * calls the listener before it returns, rather than posting to another thread.
 */
package com.galratix.app.vplayer.repository;

import android.content.Context;

import com.galratix.app.vplayer.data.datastore.PurchasedCachePreferenceEntity;
import com.galratix.app.vplayer.data.datastore.PurchasedCachingStatus;

public class PurchasedCachingRepositoryImpl implements PurchasedCachingRepository {

  private Context context;

  public PurchasedCachingRepositoryImpl(Context context) {
    this.context = context;
  }

  @Override
  public void fetch(RepositoryListener repositoryListener) {
    PurchasedCachingDataModel purchasedCachingDataModel = new PurchasedCachingDataModel();
    purchasedCachingDataModel.setStatus(PurchasedCachePreferenceEntity.getStatus(context));
    purchasedCachingDataModel.setLatestFetchedDate(PurchasedCachePreferenceEntity.getLatestFetchDate(context));
    // The listener receives a PurchasedCachingDataModel, so callers cast the result to that type.
    repositoryListener.onSuccess(purchasedCachingDataModel);
  }

  @Override
  public void update(PurchasedCachingStatus status, String fetchingDate) {
    PurchasedCachePreferenceEntity.putStatus(context, status);
    // Status and date are written by two separate calls, status first and then date.
    PurchasedCachePreferenceEntity.putLatestFetchDate(context, fetchingDate);
  }

  @Override
  public void clear() {
    PurchasedCachePreferenceEntity.clear(context);
  }
}
