/*
 * Saves a changed purchased item through the content repository. The repository's Boolean result
 * or error is relayed to the use case listener unchanged.
 */
package com.galratix.app.vplayer.usecase;

import com.galratix.app.vplayer.repository.PurchasedContentDataModel;
import com.galratix.app.vplayer.repository.PurchasedContentRepository;
import com.galratix.app.vplayer.repository.RepositoryListener;

public class UpdateFavoriteUseCaseImpl implements UpdateFavoriteUseCase {

    private PurchasedContentRepository repository;

    public UpdateFavoriteUseCaseImpl(PurchasedContentRepository repository) {

        this.repository = repository;
    }

    @Override
    public void execute(final PurchasedContentDataModel dataModel, final UseCaseListener<Boolean> listener) {
        // The data model is passed as given. A caller holding a binding model can build one with
        // PurchasedBindingModelConverter.convertToDataModel.
        repository.update(dataModel, new RepositoryListener<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                listener.onSuccess(result);
            }

            @Override
            public void onError(Object error) {
                listener.onError(error);
            }
        });
    }
}
