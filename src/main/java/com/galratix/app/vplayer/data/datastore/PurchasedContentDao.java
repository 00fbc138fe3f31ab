/*
 * Contract for storing and querying PurchasedContent. It offers a count and paged listings in
 * ascending or descending order, filtered by adult and stream-pack visibility. It also covers
 * paged word search, single and bulk inserts, updates and deletes, a full clear, lookup by an int
 * id, the latest library id, and a marking query that returns FavoriteContent rather than
 * PurchasedContent.
 */
package com.galratix.app.vplayer.data.datastore;

import java.util.List;

public interface PurchasedContentDao {

    int count();

    List<PurchasedContent> fetchAllByPageByAsc(final int destination, final int pageSize, final boolean showAdult, final boolean showStreamPack);

    List<PurchasedContent> fetchAllByPageByDesc(final int destination, final int pageSize, final boolean showAdult, final boolean showStreamPack);

    /**
     * Word searches take an adult filter but no stream-pack flag, unlike the plain page listings
     * above.
     */
    List<PurchasedContent> fetchAllByWordSortByAsc(final int destination, final int pageSize, final String word, final boolean showAdult);

    List<PurchasedContent> fetchAllByWordSortByDesc(final int destination, final int pageSize, final String word, final boolean showAdult);

    void insert(final PurchasedContent entity);

    void insertAll(final List<PurchasedContent> entityList);

    void update(final PurchasedContent entity);

    void delete(final PurchasedContent entity);

    void deleteAll(final List<PurchasedContent> entityList);

    void clear();

    PurchasedContent fetchById(final int contentId);

    int fetchLatestMyLibraryId();

    List<FavoriteContent> fetchAllByMarking();
}
