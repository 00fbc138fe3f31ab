/*
 * Runs a keyword search over purchased items, but only after the caching repository reports that
 * the local cache is DONE. When it is, fetchAllByWord loads the requested page for the word and
 * sort, and the whole list is converted to binding models for the listener. Any other status is
 * reported as an Error built from PURCHASED_CACHE_NONE. Repository errors are forwarded unchanged.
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

/**
 * ユースケース: キーワード検索
 *
 * 購入済み商品のデータが全件端末に保存されていることを前提に動く
 */
public class SearchFromPurchasedListUseCaseImpl implements SearchFromPurchasedListUseCase {

    // リポジトリ
    private PurchasedContentRepository purchasedContentRepository;
    private PurchasedCachingRepository purchasedCachingRepository;

    // 定数
    public static final String PURCHASED_CACHE_NONE = "購入済み商品のデータが全件取得されていません。全件取得してください。";

    // コンストラクタ
    public SearchFromPurchasedListUseCaseImpl(
            PurchasedContentRepository purchasedContentRepository,
            PurchasedCachingRepository purchasedCachingRepository) {
        this.purchasedContentRepository = purchasedContentRepository;
        this.purchasedCachingRepository = purchasedCachingRepository;
    }

    /**
     * Sort is taken as given here, unlike the other use cases, which map a string to Sort. word is
     * passed through to fetchAllByWord without checks.
     */
    @Override
    public void execute(
            final int page,
            final String word,
            final Sort sort,
            final int purchasedPageTotal,
            final UseCaseListener<List<PurchasedBindingModel>> listener) {
        purchasedCachingRepository.fetch(new RepositoryListener<PurchasedCachingDataModel>() {
            @Override
            public void onSuccess(PurchasedCachingDataModel result) {
                // The status gate runs on every page, not just page 1, so if the cache is not
                // DONE, later pages fail too.
                if (result.getStatus() == PurchasedCachingStatus.DONE) {
                    purchasedContentRepository.fetchAllByWord(
                            page,
                            word,
                            sort,
                            purchasedPageTotal,
                            new RepositoryListener<List<PurchasedContentDataModel>>() {
                                @Override
                                public void onSuccess(List<PurchasedContentDataModel> result) {
                                    // The full page is converted and passed on, so an empty result
                                    // reaches the listener as an empty list rather than null.
                                    listener.onSuccess(
                                            PurchasedBindingModelConverter
                                                    .convertToBindingModel(result));
                                }

                                @Override
                                public void onError(Object error) {
                                    listener.onError(error);
                                }
                            }
                    );
                } else {
                    // The Error is created with PURCHASED_CACHE_NONE and handed to the listener as
                    // a value; it is not thrown.
                    Error error = new Error(PURCHASED_CACHE_NONE);
                    listener.onError(error);
                }
            }

            @Override
            public void onError(Object error) {
                // A failure reading the caching status skips the search and is forwarded
                // unchanged.
                listener.onError(error);
            }
        });
    }
}
