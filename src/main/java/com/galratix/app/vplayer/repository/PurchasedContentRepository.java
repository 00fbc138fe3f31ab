/*
 * Declares the data operations on purchased content: paged and word-filtered listing, lookup of
 * one purchase, the latest purchase and its reserve flag, plus update, clear, cancel and delete by
 * library ID. The fetch and update methods return nothing and deliver their results or errors
 * through a RepositoryListener.
 */
package com.galratix.app.vplayer.repository;

import com.galratix.app.download.entity.DownloadContentEntity;
import com.galratix.app.vplayer.repository.base.Sort;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public interface PurchasedContentRepository {

    /**
     * pageIndex and limit pick the page, while sort and isAsc set its order; results arrive as a
     * list of data models.
     */
    void fetchAllByPage(int pageIndex,
                        Sort sort,
                        boolean isAsc,
                        int limit,
                        RepositoryListener<List<PurchasedContentDataModel>> listener);

    void fetchAllByWord(int pageIndex,
                        String searchWord,
                        Sort sort,
                        int limit,
                        RepositoryListener<List<PurchasedContentDataModel>> listener);

    void fetchPurchaseContent(String contentId,
                              Integer platformCode,
                              String shopName,
                              String phpFuncName,
                              Integer myLibraryId,
                              final RepositoryListener<DownloadContentEntity> listener);

    /**
     * 一番新しい購入コンテンツを１件取得する
     *
     * @param listener
     */
    void fetchLatest(final RepositoryListener listener);

    /**
     * マイライブラリIDを指定して該当コンテンツの Reserve フラグを取得する
     *
     * @param shopName
     * @param listener
     */
    void fetchReserveFlagWith(String contentId,
                              int myLibraryId,
                              String shopName,
                              RepositoryListener<Boolean> listener);

    /**
     * The outcome is reported as a Boolean through the listener.
     */
    void update(final PurchasedContentDataModel contentDataModel,
                RepositoryListener<Boolean> listener);

    void clear();

    void cancel();

    void delete(int myLibraryId);
}
