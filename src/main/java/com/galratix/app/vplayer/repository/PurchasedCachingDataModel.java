/*
 * Holds the purchased caching status and the latest fetch date as a plain mutable pair;
 * PurchasedCachingRepositoryImpl.fetch fills both before handing it to the listener.
 */
package com.galratix.app.vplayer.repository;

import com.galratix.app.vplayer.data.datastore.PurchasedCachingStatus;

public class PurchasedCachingDataModel {

  private PurchasedCachingStatus status;
  private String latestFetchedDate;

  public PurchasedCachingStatus getStatus() {
    return status;
  }

  public void setStatus(PurchasedCachingStatus status) {
    this.status = status;
  }

  public String getLatestFetchedDate() {
    return latestFetchedDate;
  }

  public void setLatestFetchedDate(String latestFetchedDate) {
    this.latestFetchedDate = latestFetchedDate;
  }
}
