/*
 * Caching states with fixed int codes that PurchasedCachePreferenceEntity stores.
 * getPurchasedStatus scans all values for the code, so 2 gives FETCHING and an unmatched code such
 * as 9 falls back to NONE.
 */
package com.galratix.app.vplayer.data.datastore;

public enum PurchasedCachingStatus {

    NONE(0),
    DONE(1),
    FETCHING(2),
    FAILED(3);

    private final int id;

    PurchasedCachingStatus(final int id) {
        this.id = id;
    }

    public int getInt() {
        return this.id;
    }

    public static PurchasedCachingStatus getPurchasedStatus(final int id) {
        for (final PurchasedCachingStatus status : values()) {
            if (status.getInt() == id) {
                return status;
            }
        }

        return NONE;
    }
}
