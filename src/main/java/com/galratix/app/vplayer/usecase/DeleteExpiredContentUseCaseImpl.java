/*
 * Checks that the local purchased cache is complete, calls delete with maxOfMyLibraryId, then
 * reloads one page and hands only its last row to the caller. Both overloads share that path. The
 * caching repository's fetch runs first, and only a DONE status leads to the delete and the page
 * query; any other status ends in onError(null). The marking overload pages with fetchAllByPage
 * and the search overload with fetchAllByWord. Errors from either repository are passed to the
 * listener unchanged.
 */
package com.galratix.app.vplayer.usecase;

import com.galratix.app.vplayer.data.datastore.PurchasedCachingStatus;
import com.galratix.app.vplayer.fragment.purchased.bindingmodel.PurchasedBindingModel;
import com.galratix.app.vplayer.repository.PurchasedCachingDataModel;
import com.galratix.app.vplayer.repository.PurchasedCachingRepository;
import com.galratix.app.vplayer.repository.PurchasedContentDataModel;
import com.galratix.app.vplayer.repository.PurchasedContentRepository;
import com.galratix.app.vplayer.repository.RepositoryListener;
import com.galratix.app.vplayer.repository.base.Sort;

import java.util.List;

public class DeleteExpiredContentUseCaseImpl implements DeleteExpiredContentUseCase {
    private PurchasedContentRepository purchasedContentRepository;
    private PurchasedCachingRepository purchasedCachingRepository;

    public DeleteExpiredContentUseCaseImpl(
            PurchasedContentRepository expiredContentRepository,
            PurchasedCachingRepository purchasedCachingRepository) {
        this.purchasedContentRepository = expiredContentRepository;
        this.purchasedCachingRepository = purchasedCachingRepository;
    }

    /**
     * Flow: caching status, then delete(maxOfMyLibraryId), then fetchAllByPage, then the last
     * element is converted. sortVal must be non-null, since equals is called on it. "asc" selects
     * Sort.ASC, and every other string, including "ASC", selects Sort.DSC.
     */
    @Override
    public void execute(
            final int page,
            final String sortVal,
            final boolean isMarking,
            final int purchasedPageTotal,
            final int maxOfMyLibraryId,
            final UseCaseListener<PurchasedBindingModel> listener) {
        purchasedCachingRepository.fetch(new RepositoryListener<PurchasedCachingDataModel>() {
            @Override
            public void onSuccess(PurchasedCachingDataModel result) {
                // The delete and reload run only when the cache status is DONE.
                if (result.getStatus() == PurchasedCachingStatus.DONE) {
                    // delete takes no listener, so no outcome is reported, and the page query
                    // below is issued as soon as this call returns.
                    purchasedContentRepository.delete(maxOfMyLibraryId);
                    purchasedContentRepository.fetchAllByPage(
                            page,
                            sortVal.equals("asc") ? Sort.ASC : Sort.DSC,
                            isMarking,
                            purchasedPageTotal,
                            new RepositoryListener<List<PurchasedContentDataModel>>() {
                                @Override
                                public void onSuccess(List<PurchasedContentDataModel> result) {
                                    // Only the last element of the page reaches the caller: for a
                                    // page of three rows, result.get(2) is converted. An empty
                                    // page yields onSuccess(null), so the listener must accept
                                    // null.
                                    if (!result.isEmpty()) {
                                        listener.onSuccess(
                                                PurchasedBindingModelConverter.convertToBindingModel(
                                                        result.get(result.size() - 1)));
                                    } else {
                                        listener.onSuccess(null);
                                    }
                                }

                                @Override
                                public void onError(Object error) {
                                    listener.onError(error);
                                }
                            });
                } else {
                    // Any status other than DONE is reported as an error with a null payload, so
                    // listeners cannot rely on a non-null error object.
                    listener.onError(null);
                }
            }

            @Override
            public void onError(Object error) {
                // A failure to read the caching status skips the delete entirely and is forwarded
                // as is.
                listener.onError(error);
            }
        });
    }

    /**
     * Follows the same sequence as the marking overload, but the reload filters by searchWord
     * through fetchAllByWord, whose argument order puts the word before the sort.
     */
    @Override
    public void execute(final int page,
            final String sortVal,
            final String searchWord,
            final int purchasedPageTotal,
            final int maxOfMyLibraryId,
            final UseCaseListener<PurchasedBindingModel> listener) {
        purchasedCachingRepository.fetch(new RepositoryListener<PurchasedCachingDataModel>() {
            @Override
            public void onSuccess(PurchasedCachingDataModel result) {
                if (result.getStatus() == PurchasedCachingStatus.DONE) {
                    purchasedContentRepository.delete(maxOfMyLibraryId);
                    purchasedContentRepository.fetchAllByWord(
                            page,
                            searchWord,
                            sortVal.equals("asc") ? Sort.ASC : Sort.DSC,
                            purchasedPageTotal,
                            new RepositoryListener<List<PurchasedContentDataModel>>() {
                                @Override
                                public void onSuccess(List<PurchasedContentDataModel> result) {
                                    // size() > 0 is the same test as the other overload's
                                    // isEmpty(). An empty search page also yields onSuccess(null).
                                    if (result.size() > 0) {
                                        listener.onSuccess(
                                                PurchasedBindingModelConverter.convertToBindingModel(
                                                        result.get(result.size() - 1)));
                                    } else {
                                        listener.onSuccess(null);
                                    }
                                }

                                @Override
                                public void onError(Object error) {
                                    listener.onError(error);
                                }
                            });
                } else {
                    listener.onError(null);
                }
            }

            @Override
            public void onError(Object error) {
                listener.onError(error);
            }
        });
    }
}
