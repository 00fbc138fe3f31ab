/*
 * Loads a page of purchased items and converts each row to a PurchasedBindingModel for the
 * listener. Every path ends in fetchAllByPage with one shared repository listener, which converts
 * the whole list or forwards the error. Page 1 first reads the caching status. When that status is
 * DONE, fetchLatest asks the content repository for a pair of integers; if the two are equal, it
 * stamps the cache as DONE with the current time before loading page 1. Other pages, and page 1
 * with any other status, go straight to fetchByPage.
 */
package com.galratix.app.vplayer.usecase;

import androidx.core.util.Pair;

import com.galratix.app.vplayer.data.datastore.PurchasedCachingStatus;
import com.galratix.app.vplayer.fragment.purchased.bindingmodel.PurchasedBindingModel;
import com.galratix.app.vplayer.repository.PurchasedCachingDataModel;
import com.galratix.app.vplayer.repository.PurchasedCachingRepository;
import com.galratix.app.vplayer.repository.PurchasedContentDataModel;
import com.galratix.app.vplayer.repository.PurchasedContentRepository;
import com.galratix.app.vplayer.repository.RepositoryListener;
import com.galratix.app.vplayer.repository.base.Sort;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 購入済み商品情報を取得するユースケース
 */
public class FetchPurchasedListUseCaseImpl implements FetchPurchasedListUseCase {

    private PurchasedContentRepository purchasedContentRepository;
    private PurchasedCachingRepository purchasedCachingRepository;

    public FetchPurchasedListUseCaseImpl(
            PurchasedContentRepository purchasedContentRepository,
            PurchasedCachingRepository purchasedCachingRepository) {
        this.purchasedContentRepository = purchasedContentRepository;
        this.purchasedCachingRepository = purchasedCachingRepository;
    }

    @Override
    public void execute(final int page, final String sortValue, final boolean isMarking, final int purchasedPageTotal, final UseCaseListener<List<PurchasedBindingModel>> listener) {
        // sortValue must be non-null. "asc" maps to Sort.ASC and anything else to Sort.DSC.
        final Sort sort = sortValue.equals("asc") ? Sort.ASC : Sort.DSC;
        // Built once and reused by every branch, so all routes convert the full list the same way
        // and pass errors through unchanged.
        final RepositoryListener<List<PurchasedContentDataModel>> purchasedContentRepositoryListener = new RepositoryListener<List<PurchasedContentDataModel>>() {
            @Override
            public void onSuccess(List<PurchasedContentDataModel> result) {
                listener.onSuccess(PurchasedBindingModelConverter.convertToBindingModel(result));
            }

            @Override
            public void onError(Object error) {
                listener.onError(error);
            }
        };
        // Only the first page consults the caching status; for page 2 onward, the else branch
        // pages directly.
        if (page == 1) {
            purchasedCachingRepository.fetch(new RepositoryListener<PurchasedCachingDataModel>() {
                @Override
                public void onSuccess(PurchasedCachingDataModel result) {
                    if (result.getStatus() == PurchasedCachingStatus.DONE) {
                        fetchLatest(sort, isMarking, purchasedPageTotal, purchasedContentRepositoryListener);
                    } else {
                        // When caching is not DONE, the requested page (always 1 on this branch)
                        // is loaded without the latest-check.
                        fetchByPage(page, sort, isMarking, purchasedPageTotal, purchasedContentRepositoryListener);
                    }
                }

                @Override
                public void onError(Object error) {
                }
            });
        } else {
            fetchByPage(page, sort, isMarking, purchasedPageTotal, purchasedContentRepositoryListener);
        }
    }

    /**
     * Takes no page argument, so every route through it reloads page 1.
     */
    private void fetchLatest(
            final Sort sort,
            final boolean isMarking,
            final int purchasedPageTotal,
            final RepositoryListener<List<PurchasedContentDataModel>> repositoryListener) {
        purchasedContentRepository.fetchLatest(new RepositoryListener<Pair<Integer, Integer>>() {
            @Override
            public void onSuccess(Pair<Integer, Integer> result) {
                // A pair with a null side cannot be compared, so page 1 is loaded without touching
                // the caching record.
                if (result.first == null || result.second == null) {
                    fetchByPage(1,
                            sort,
                            isMarking,
                            purchasedPageTotal,
                            repositoryListener);
                    return;
                }
                // compareTo is used rather than ==, which on boxed Integer would compare
                // references; for example, 300 and 300 count as equal here.
                if (result.first.compareTo(result.second) == 0) {
                    Calendar calendar = Calendar.getInstance();
                    // The timestamp uses the pattern yyyy/MM/dd HH:mm and the default time zone
                    // from Calendar.getInstance. Locale.JAPAN only sets the formatting locale.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.JAPAN);
                    String updatedAt = formatter.format(calendar.getTime());
                    // The cache record is updated before the page query is issued. update takes no
                    // listener, so its outcome is not reported.
                    purchasedCachingRepository.update(PurchasedCachingStatus.DONE, updatedAt);
                    fetchByPage(
                            1,
                            sort,
                            isMarking,
                            purchasedPageTotal,
                            repositoryListener);
                }
            }

            // A failed latest-check falls back to loading page 1 rather than passing the error on.
            @Override
            public void onError(Object error) {
                fetchByPage(
                        1,
                        sort,
                        isMarking,
                        purchasedPageTotal,
                        repositoryListener);
            }
        });
    }

    /**
     * Thin wrapper over fetchAllByPage, so all branches share one call shape.
     */
    private void fetchByPage(
            int page,
            Sort sort,
            boolean isMarking,
            int purchasedPageTotal,
            RepositoryListener<List<PurchasedContentDataModel>> repositoryListener) {
        purchasedContentRepository.fetchAllByPage(
                page,
                sort,
                isMarking,
                purchasedPageTotal,
                repositoryListener);
    }
}
